/*
 * Declares submitOrder, taking all of its parameters as a string-to-string map.
 */
package com.peldetix.customer.server;

import java.util.Map;

public interface ISubmitOrderServer {
    void submitOrder(Map<String,String> params);
}
