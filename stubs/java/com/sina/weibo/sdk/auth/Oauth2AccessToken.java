/*
 * Stand-in for the Weibo SDK's access token, com.sina.weibo.sdk.auth.Oauth2AccessToken: the token
 * and its expiry; valid while the token is non-empty and the expiry lies ahead. The stand-in
 * sign-in never issues one.
 */
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {

    private final String token;
    private final long expiresTime;

    /** expiresIn is the lifetime in seconds. */
    public Oauth2AccessToken(String token, String expiresIn) {
        this.token = token;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        expiresTime = System.currentTimeMillis() + seconds * 1000;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public boolean isSessionValid() {
        return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
    }
}
