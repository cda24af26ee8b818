/*
 * Holds two double amounts, cost and free_at, through getters and setters; both read 0.0 until
 * set.
 */
package com.peldetix.customer.model;

/**
 * 下单
 */

public class OrderMeta {

	private double cost;
	private double free_at;

	public double getFree_at() {
		return free_at;
	}

	public void setFree_at(double free_at) {
		this.free_at = free_at;
	}

	public double getCost() {
		return cost;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}
}
