/*
 * Declares getIntegrationLog, taking a long id and an int page.
 */
package com.peldetix.customer.server;

public interface IGetIntegrationLogServer {
    void getIntegrationLog(long id,int page);
}
