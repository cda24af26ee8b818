/*
 * Stand-in for MobPay's payment channel type, com.mob.paysdk.MobPayAPI (the channel handed back to
 * OnPayListener).
 */
package com.mob.paysdk;

public interface MobPayAPI {
}
