/*
 * Declares pay, a void call that takes a single code string.
 */
package com.peldetix.customer.server;

public interface IOrderPayServer {
    void pay(String code);
}
