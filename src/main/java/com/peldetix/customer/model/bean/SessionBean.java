/*
 * Read-only session reply; getUser returns the nested User, whose name, mobile and portrait
 * ImageBean may each be null when the reply omits them.
 */
package com.peldetix.customer.model.bean;

/**
 * The reply of user/session: the signed-in user.
 */
public class SessionBean {
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        private String name;
        private String mobile;
        private ImageBean portraitImage;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public ImageBean getPortraitImage() {
            return portraitImage;
        }
    }
}
