/*
 * Stand-in for MobSDK's com.mob.MobApplication (the MobTech SDK is not available here).
 * A plain Application: the real one registers the app with MobSDK on start; there is no MobSDK to
 * register with, so ShareSDK sharing/sign-in and MobPay report themselves as unavailable instead.
 */
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
