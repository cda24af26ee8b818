package com.peldetix.customer.model.bean;

import java.util.List;

/**
 * A product review: the score (a number as text), the reviewer, the review, an optional follow-up
 * and the shop's reply.
 */
public class ProductCommentBean {
    private String score;
    private User user;
    private Post post;
    private Post additionalPost;
    private Post reply;

    public String getScore() {
        return score;
    }

    public User getUser() {
        return user;
    }

    public Post getPost() {
        return post;
    }

    public Post getAdditionalPost() {
        return additionalPost;
    }

    public Post getReply() {
        return reply;
    }

    /**
     * The reviewer.
     */
    public static class User {
        private String name;
        private Image portraitImage;

        public String getName() {
            return name;
        }

        public Image getPortraitImage() {
            return portraitImage;
        }

        public static class Image {
            private String id;
            private String ext;

            public String getId() {
                return id;
            }

            public String getExt() {
                return ext;
            }
        }
    }

    /**
     * The text, time ([y, M, d, H, m(, s)]) and pictures of a review, follow-up or reply.
     */
    public static class Post {
        private String post;
        private String[] postCreateAt;
        private List<ImageBean> postImages;

        public String getPost() {
            return post;
        }

        public String[] getPostCreateAt() {
            return postCreateAt;
        }

        public List<ImageBean> getPostImages() {
            return postImages;
        }
    }
}
