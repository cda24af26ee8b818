/*
 * Read-only contact group: a numeric id, which stays 0 if absent, and a name.
 */
package com.peldetix.customer.model.bean;

/**
 * A contact group.
 */
public class RongGroupBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
