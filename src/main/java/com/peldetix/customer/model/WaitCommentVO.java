/*
 * Holds what a pending-review row shows: name, price and quantity as text, plus the picture, all
 * read-only and filled from the reply.
 */
package com.peldetix.customer.model;

import com.peldetix.customer.model.bean.ImageBean;

/**
 * A bought item waiting for a review.
 */
public class WaitCommentVO {
    private String name;
    private String salesPrice;
    private String quantity;
    private ImageBean image;

    public String getName() {
        return name;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public ImageBean getImage() {
        return image;
    }
}
