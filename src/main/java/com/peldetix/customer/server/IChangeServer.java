/*
 * Declares change, a void call taking type, phone and code as strings.
 */
package com.peldetix.customer.server;

public interface IChangeServer {
    void change(String type,String phone,String code);
}
