/*
 * Declares healthArtical, a void call taking one artilId string.
 */
package com.peldetix.customer.server;

public interface IHealthArticalServer {
    void healthArtical(String artilId);
}
