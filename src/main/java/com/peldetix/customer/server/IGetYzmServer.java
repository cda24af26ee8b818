/*
 * Declares getYzm, a void call taking one phone string.
 */
package com.peldetix.customer.server;

public interface IGetYzmServer {
    void getYzm(String phone);
}
