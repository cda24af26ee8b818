package com.peldetix.customer.model.bean;

import java.util.List;

/**
 * A points log entry: when, why (triggerBy), the operation (deposit, unfreeze, deduct, freeze)
 * and the amount. Parsed with fastjson, hence the setters.
 */
public class WalletBean {
    private List<Integer> createAt;
    private String triggerBy;
    private String operation;
    private String amount;

    public List<Integer> getCreateAt() {
        return createAt;
    }

    public void setCreateAt(List<Integer> createAt) {
        this.createAt = createAt;
    }

    public String getTriggerBy() {
        return triggerBy;
    }

    public void setTriggerBy(String triggerBy) {
        this.triggerBy = triggerBy;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
