/*
 * Declares clearPrint, a void call with no parameters, for implementers to supply.
 */
package com.peldetix.customer.server;

public interface ClearPrintServer {
    void clearPrint();
}
