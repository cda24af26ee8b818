/*
 * Pairs a ComBean with the numeric id of an order; orderId reads 0 until it is set.
 */
package com.peldetix.customer.model;

import com.peldetix.customer.model.bean.ComBean;

public class OrderComItemVO {
	private ComBean com;
	private long orderId;

	public ComBean getCom() {
		return com;
	}

	public void setCom(ComBean com) {
		this.com = com;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
}
