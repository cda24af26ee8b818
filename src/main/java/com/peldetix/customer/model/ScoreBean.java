package com.peldetix.customer.model;

/**
 * The user's points (pay/points): the balance and the part of it that is frozen.
 */
public class ScoreBean {
    private double balance;
    private double frozenBalance;

    public double getBalance() {
        return balance;
    }

    public double getFrozenBalance() {
        return frozenBalance;
    }
}
