/*
 * Declares getInvoice, a void call with no parameters, for implementers to supply.
 */
package com.peldetix.customer.server;

public interface IGetInvoiceServer {
    void getInvoice();
}
