package com.peldetix.customer.adapter;

/**
 * Named only as the type of PinJiaDisplayActivity's commentsDisplayAdapter field, which nothing
 * assigns or reads; the code tells nothing more of it.
 */
public class CommentsDisplayAdapter {
}
