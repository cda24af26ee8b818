/*
 * Models one order's detail reply. The money amounts are Strings, pointsDeduction is a long and
 * createAt is a list of integers. The nested Invoice carries only the invoice type, and each
 * MyOrderItem line holds a quantity and the sku or combo bought. The getters return the fields as
 * deserialized, with no conversion.
 */
package com.peldetix.customer.model;

import com.peldetix.customer.model.bean.AddressBean;
import java.util.List;

/**
 * The reply of product/order: one order with its address, invoice, prices and lines. The amounts
 * are kept as the server writes them.
 */
public class OrderDetailBean {
    private String id;
    private String status;
    private String couponDiscount;
    /**
     * Numeric, unlike the other amounts, so a missing key reads as 0 rather than null.
     */
    private long pointsDeduction;
    private String deliveryCost;
    private String payment;
    private String comments;
    private Invoice invoice;
    private AddressBean deliveryAddress;
    /**
     * The creation date as a list of integers rather than one string, so it needs joining before
     * display.
     */
    private List<Integer> createAt;
    private List<MyOrderItem> items;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public long getPointsDeduction() {
        return pointsDeduction;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public String getPayment() {
        return payment;
    }

    public String getComments() {
        return comments;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public AddressBean getDeliveryAddress() {
        return deliveryAddress;
    }

    public List<Integer> getCreateAt() {
        return createAt;
    }

    public List<MyOrderItem> getItems() {
        return items;
    }

    public static class Invoice {
        private String type;

        public String getType() {
            return type;
        }
    }
}
