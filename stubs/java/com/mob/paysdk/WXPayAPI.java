/*
 * Stand-in for MobPay's WeChat Pay channel, com.mob.paysdk.WXPayAPI. Billing is not available
 * here: pay() charges nothing and always ends unpaid, reporting a failed PayResult to the
 * listener's onPayEnd (posted to the main thread, as the SDK reports after returning).
 */
package com.mob.paysdk;

import android.os.Handler;
import android.os.Looper;

public class WXPayAPI implements MobPayAPI {

    public <T extends PayOrder> void pay(final T order, final OnPayListener<T> listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPayEnd(new PayResult(PayResult.PAYCODE_ERROR,
                        "payment is not available: no MobPay service in this build"), order, WXPayAPI.this);
            }
        });
    }
}
