package com.peldetix.customer.model;

import com.peldetix.customer.model.bean.ProductCommentBean;
import java.util.List;

/**
 * A page of a product's reviews.
 */
public class CommentListBean {
    private List<ProductCommentBean> list;

    public List<ProductCommentBean> getList() {
        return list;
    }
}
