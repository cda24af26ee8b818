/*
 * Declares otherBind, taking key, openId, nickName, headImgUrl and unionId as strings.
 */
package com.peldetix.customer.server;

public interface IOtherBindServer {
    void otherBind(String key, String openId, String nickName, String headImgUrl, String unionId);
}
