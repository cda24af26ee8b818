package com.peldetix.customer.model;

import java.util.List;

/**
 * A page of ec/posts/evaluated: the total count and the reviewed items.
 */
public class BigCommentedOrderBean {
    private int count;
    private List<CommentedOrderBean> list;

    public int getCount() {
        return count;
    }

    public List<CommentedOrderBean> getList() {
        return list;
    }

    /**
     * A reviewed item; additionalPost tells whether the follow-up review was written.
     */
    public static class CommentedOrderBean extends BigCommonOrderBean.CommonOrderBean {
        private String postID;
        private boolean additionalPost;

        public String getPostID() {
            return postID;
        }

        public boolean isAdditionalPost() {
            return additionalPost;
        }
    }
}
