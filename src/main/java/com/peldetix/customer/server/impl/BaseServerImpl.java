package com.peldetix.customer.server.impl;

import com.peldetix.customer.base.IBasePresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the subscriptions of a server's requests so that the screen can drop them together.
 */
public class BaseServerImpl implements IBasePresenter {

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void unsubcrible() {
        mCompositeSubscription.clear();
    }
}
