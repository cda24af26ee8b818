package com.peldetix.customer.listener;

/**
 * 加载更多监听
 *
 */
public interface OnLoadMoreLisener {
	/**
	 * 加载开始
	 */
	void onLoadStart();

	/**
	 * 加载结束
	 */
	void onLoadFinish();
}
