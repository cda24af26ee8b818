package com.peldetix.customer.model.bean;

/**
 * The "error" object of a failed reply.
 */
public class ErrorBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
