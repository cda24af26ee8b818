/*
 * Stand-in for MobPay's order, com.mob.paysdk.PayOrder: order number, amount in fen, subject and
 * body. Kept only to be handed back to the listener: the stand-in never charges it.
 */
package com.mob.paysdk;

public class PayOrder {

    private String orderNo;
    private int amount;
    private String subject;
    private String body;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
