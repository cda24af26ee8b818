/*
 * Declares submitComment with the same parameters as ISubmitCommentServer's version, minus the
 * stars argument.
 */
package com.peldetix.customer.server;

import java.util.Map;

public interface ISubmitSecondCommentServer {
    void submitComment(String spuid,String skuid,String orderid,String content,Map<String,String> map);
}
