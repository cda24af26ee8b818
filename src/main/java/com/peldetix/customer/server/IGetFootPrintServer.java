/*
 * Declares getFootPrint, passing pageIndex and count as strings rather than numbers.
 */
package com.peldetix.customer.server;

public interface IGetFootPrintServer {
    void getFootPrint(String pageIndex,String count);
}
