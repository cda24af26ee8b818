package com.peldetix.customer.model;

import java.util.List;

/**
 * A page of the user's coupons.
 */
public class CouponBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One coupon: its value, what it applies to (module "product" with the product id in moduleID;
     * deductionRule "each_item" counts per unit) and its acquire and expiry dates as [y, M, d, ...].
     */
    public static class ListBean {
        private String id;
        private String name;
        private String description;
        private int value;
        private String module;
        private String moduleID;
        private String deductionRule;
        private List<Integer> acquireAt;
        private List<Integer> expireAt;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getValue() {
            return value;
        }

        public String getModule() {
            return module;
        }

        public String getModuleID() {
            return moduleID;
        }

        public String getDeductionRule() {
            return deductionRule;
        }

        public List<Integer> getAcquireAt() {
            return acquireAt;
        }

        public List<Integer> getExpireAt() {
            return expireAt;
        }
    }
}
