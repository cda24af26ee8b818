/*
 * Declares getVideo, taking content, videoName and videoType strings and returning nothing.
 */
package com.peldetix.customer.server;

public interface IGetVideoServer {
    void getVideo(String content, String videoName, String videoType);
}
