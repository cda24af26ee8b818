/*
 * Declares saveInvoice, taking receiver, type and title as strings.
 */
package com.peldetix.customer.server;

public interface ISaveInvoiceServer {
    void saveInvoice(String receiver,String type, String title);
}
