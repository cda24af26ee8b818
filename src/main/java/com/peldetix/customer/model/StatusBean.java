/*
 * Serializable pair of public string fields, time and status, with no behaviour.
 */
package com.peldetix.customer.model;

import java.io.Serializable;

/**
 * 订单状态
 */

public class StatusBean implements Serializable {

	private static final long serialVersionUID = 5557590223532891584L;

	public String time;
	public String status;

}
