/*
 * A one-method callback that takes and returns nothing, so implementers keep their own paging
 * state.
 */
package com.peldetix.customer.listener;

/**
 * 下拉加载更多的回调接口
 */
public interface OnBottomListener {
	void onBottom();
}
