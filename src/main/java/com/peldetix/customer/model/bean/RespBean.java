package com.peldetix.customer.model.bean;

import com.google.gson.JsonElement;

/**
 * A server reply {"success": T, "meta": {...}, "error": {"message": ...}}. meta is kept as JSON
 * (its toString prints it back as JSON text).
 */
public class RespBean<T> {
    private T success;
    private JsonElement meta;
    private ErrorBean error;

    public T getSuccess() {
        return success;
    }

    public JsonElement getMeta() {
        return meta;
    }

    public ErrorBean getError() {
        return error;
    }
}
