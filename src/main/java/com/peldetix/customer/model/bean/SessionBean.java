package com.peldetix.customer.model.bean;

/**
 * The reply of user/session: the signed-in user.
 */
public class SessionBean {
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User {
        private String name;
        private String mobile;
        private ImageBean portraitImage;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public ImageBean getPortraitImage() {
            return portraitImage;
        }

        public void setPortraitImage(ImageBean portraitImage) {
            this.portraitImage = portraitImage;
        }
    }
}
