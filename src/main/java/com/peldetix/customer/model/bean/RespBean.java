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

    public void setSuccess(T success) {
        this.success = success;
    }

    public JsonElement getMeta() {
        return meta;
    }

    public void setMeta(JsonElement meta) {
        this.meta = meta;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }
}
