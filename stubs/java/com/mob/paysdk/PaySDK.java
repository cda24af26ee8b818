/*
 * Stand-in for MobPay's entry point, com.mob.paysdk.PaySDK: makes the payment channel asked for.
 * Only the WeChat Pay channel exists here, and it always answers unpaid (see WXPayAPI).
 */
package com.mob.paysdk;

public class PaySDK {

    public static <T extends MobPayAPI> T createMobPayAPI(Class<T> type) {
        if (type != WXPayAPI.class) {
            throw new IllegalArgumentException("no such payment channel: " + type.getName());
        }
        return type.cast(new WXPayAPI());
    }
}
