/*
 * Stand-in for MobPay's payment outcome, com.mob.paysdk.PayResult. The stand-in only ever makes a
 * failed one (nothing is paid).
 */
package com.mob.paysdk;

public class PayResult {

    public static final int PAYCODE_ERROR = -1;

    private final int payCode;
    private final String payMessage;

    PayResult(int payCode, String payMessage) {
        this.payCode = payCode;
        this.payMessage = payMessage;
    }

    @Override
    public String toString() {
        return payCode + ": " + payMessage;
    }
}
