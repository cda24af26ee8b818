/*
 * Declares requestOrderList, taking all of its parameters as a string-to-string map.
 */
package com.peldetix.customer.server;

import java.util.Map;

public interface IRequestOrderListServer {
    void requestOrderList(Map<String,String> params);
}
