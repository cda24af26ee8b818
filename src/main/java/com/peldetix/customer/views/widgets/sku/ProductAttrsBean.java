/*
 * Holds the spec picker's data as a plain tree of getters and setters: a list of attribute rows,
 * and a list of stock products that each carry their own list of values, one per spec key. Nothing
 * here checks the lists or links them to each other. Every list field is null until its setter is
 * called. Each setter stores the list reference it is given, so later changes the caller makes to
 * that list show through the getter.
 */
package com.peldetix.customer.views.widgets.sku;

import java.util.List;

/**
 * The spec picker's data: the attribute rows (one per spec key, with its distinct values) and
 * the stock products (one per SKU, with the spec values it has).
 */
public class ProductAttrsBean {

    /**
     * The attribute rows, in the order the setter received them.
     */
    private List<AttributesBean> attributes;
    /**
     * The SKUs; each one lists its own values, so its data does not depend on the row order above.
     */
    private List<StockProductBean> stockProduct;

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesBean> attributes) {
        this.attributes = attributes;
    }

    public List<StockProductBean> getStockProduct() {
        return stockProduct;
    }

    public void setStockProduct(List<StockProductBean> stockProduct) {
        this.stockProduct = stockProduct;
    }

    /** One attribute row: the spec key's id and name and its values. */
    public static class AttributesBean {
        /**
         * The spec key's id; it is 0 until set, because Java defaults an int field to 0.
         */
        private int tabID;
        private String tabName;
        /**
         * The value strings offered in this row, kept in the list order they were set in.
         */
        private List<String> attributesItem;

        public int getTabID() {
            return tabID;
        }

        public void setTabID(int tabID) {
            this.tabID = tabID;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public List<String> getAttributesItem() {
            return attributesItem;
        }

        public void setAttributesItem(List<String> attributesItem) {
            this.attributesItem = attributesItem;
        }
    }

    /** One SKU: its id, name, price, stock, cover and its value for each spec key. */
    public static class StockProductBean {
        /**
         * The SKU id; it is 0 until set.
         */
        private int productSKUID;
        private String productName;
        /**
         * The price is held as a double, so it is 0.0 until set.
         */
        private double productPrice;
        /**
         * The stock is kept as text, not as a number.
         */
        private String inventory;
        private String productCover;
        /**
         * The SKU's spec values, one entry for each key, matched to a key by tabID.
         */
        private List<ProductInfoBean> productInfo;

        public void setProductSKUID(int productSKUID) {
            this.productSKUID = productSKUID;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getProductCover() {
            return productCover;
        }

        public void setProductCover(String productCover) {
            this.productCover = productCover;
        }

        public List<ProductInfoBean> getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(List<ProductInfoBean> productInfo) {
            this.productInfo = productInfo;
        }

        /** The SKU's value for one spec key. */
        public static class ProductInfoBean {
            /**
             * The spec key this value belongs to; it is 0 until set, like AttributesBean.tabID.
             */
            private int tabID;
            private String tabName;
            /**
             * The SKU's value text for that key.
             */
            private String tabValue;

            public int getTabID() {
                return tabID;
            }

            public void setTabID(int tabID) {
                this.tabID = tabID;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }

            public String getTabValue() {
                return tabValue;
            }

            public void setTabValue(String tabValue) {
                this.tabValue = tabValue;
            }
        }
    }
}
