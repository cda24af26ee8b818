/*
 * Declares getDoctInfo, a void call taking one doctId string.
 */
package com.peldetix.customer.server;

public interface IGetDoctInfoServer {
    void getDoctInfo(String doctId);
}
