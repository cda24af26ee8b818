package com.peldetix.customer.model;

import com.peldetix.customer.model.bean.ImageBean;

/**
 * A health section: its name and cover picture.
 */
public class IconBean {
    private String id;
    private String name;
    private ImageBean cover;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImageBean getCover() {
        return cover;
    }
}
