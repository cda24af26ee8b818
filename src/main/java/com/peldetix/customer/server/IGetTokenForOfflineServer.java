/*
 * Declares getTokenForOffline, taking all of its parameters as a string-to-string map.
 */
package com.peldetix.customer.server;

import java.util.Map;

public interface IGetTokenForOfflineServer {
    void getTokenForOffline(Map<String,String> map);
}
