/*
 * Serializable pair of strings naming a stored file. The setters do no checks, so either part may
 * be null.
 */
package com.peldetix.customer.model.bean;

import java.io.Serializable;

/**
 * A stored file: its id and extension (see TextUtils.buildPicPath).
 */
public class ImageBean implements Serializable {
    /**
     * A fixed serial version keeps serialized copies readable as long as the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String ext;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
