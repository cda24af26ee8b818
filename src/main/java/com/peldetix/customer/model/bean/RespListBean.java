package com.peldetix.customer.model.bean;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * A server reply whose "success" is a JSON array of T.
 */
public class RespListBean<T> {
    private List<T> success;
    private JsonElement meta;
    private ErrorBean error;

    public List<T> getSuccess() {
        return success;
    }

    public JsonElement getMeta() {
        return meta;
    }

    public ErrorBean getError() {
        return error;
    }
}
