/*
 * Declares genaralQRCode, taking all of its parameters as a string-to-string map.
 */
package com.peldetix.customer.server;

import java.util.Map;

public interface IGenaralQRCodeServer {
    void genaralQRCode(Map<String,String> map);
}
