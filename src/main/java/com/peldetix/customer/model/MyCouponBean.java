package com.peldetix.customer.model;

/**
 * A coupon offered to collect. The coupon-collecting list has no data source yet, so it carries
 * nothing.
 */
public class MyCouponBean {
}
