/*
 * Abstract base whose single hook lets subclasses release their request helpers.
 */
package com.peldetix.customer.server.biz;

public abstract class BaseBizServer {
    public abstract void unsubcrible();
}
