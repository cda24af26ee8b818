/*
 * Declares getApkVersion, a void call with no parameters, for implementers to fulfil.
 */
package com.peldetix.customer.server;

public interface IApkVersionServer {
    void getApkVersion();
}
