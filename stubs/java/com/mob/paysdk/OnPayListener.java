/*
 * Stand-in for MobPay's payment listener, com.mob.paysdk.OnPayListener. The stand-in channel never
 * obtains a payment ticket, so it calls only onPayEnd, with a failed result.
 */
package com.mob.paysdk;

public interface OnPayListener<T extends PayOrder> {

    /** Called with the payment ticket before paying; true stops the SDK from paying. */
    boolean onWillPay(String ticketId, T order, MobPayAPI api);

    void onPayEnd(PayResult payResult, T order, MobPayAPI api);
}
