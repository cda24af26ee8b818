/*
 * Resets stored login state and disconnects RongIM; the two variants differ only in whether the
 * saved token is cleared.
 */
package com.peldetix.customer.uitls;

import io.rong.imkit.RongIM;

public class LogoutUtil{
	public static void logout(){
		SharedUtils.getInstance().setLoginFlag(false);
		SharedUtils.getInstance().setUserHeader("");
		SharedUtils.getInstance().setRongToken("");
		SharedUtils.getInstance().setToken("");
		SharedUtils.getInstance().setSID("");
		RongIM.getInstance().logout();
	}
	/**
	 * Unlike logout, leaves the saved token in place.
	 */
	public static void clearInfo() {
		SharedUtils.getInstance().setLoginFlag(false);
		SharedUtils.getInstance().setUserHeader("");
		SharedUtils.getInstance().setRongToken("");
		SharedUtils.getInstance().setSID("");
		RongIM.getInstance().logout();
	}
}
