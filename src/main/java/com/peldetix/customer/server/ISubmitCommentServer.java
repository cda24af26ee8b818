/*
 * Declares submitComment, taking spuid, skuid, orderid, content and stars as strings, plus a
 * string map.
 */
package com.peldetix.customer.server;

import java.util.Map;

public interface ISubmitCommentServer {
    void submitComment(String spuid,String skuid,String orderid,String content,String stars,Map<String,String> map);
}
