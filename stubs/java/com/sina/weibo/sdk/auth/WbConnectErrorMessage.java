/*
 * Stand-in for the Weibo SDK's sign-in failure, com.sina.weibo.sdk.auth.WbConnectErrorMessage
 * (error code and message).
 */
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {

    private final String errorCode;
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
