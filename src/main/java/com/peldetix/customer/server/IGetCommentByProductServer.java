/*
 * Declares getCommentedByProduct, a void call taking one productId string.
 */
package com.peldetix.customer.server;

public interface IGetCommentByProductServer {
    void getCommentedByProduct(String productId);
}
