/*
 * Mirrors one page of the review-pending reply. The outer type holds the paging count and the
 * list; each CommonOrderBean ties an order and a merchant to one Item, and each Item carries its
 * picture reference and spec values. The fields are only read through getters, with no setters, so
 * their values come from deserializing the reply. A key missing from the reply leaves its field
 * null, or 0 for count.
 */
package com.peldetix.customer.model;

import java.util.List;

/**
 * A page of ec/posts/pending: the total count and the bought items awaiting review.
 */
public class BigCommonOrderBean {
    /**
     * Total across all pages, not the size of list, so list may hold fewer entries than this.
     */
    private int count;
    private List<CommonOrderBean> list;

    public int getCount() {
        return count;
    }

    public List<CommonOrderBean> getList() {
        return list;
    }

    /**
     * A bought item awaiting review. The ids are Strings because the screens pass them on as String
     * extras.
     */
    public static class CommonOrderBean {
        private String orderID;
        private String merchantID;
        private Item item;

        public String getOrderID() {
            return orderID;
        }

        public String getMerchantID() {
            return merchantID;
        }

        public Item getItem() {
            return item;
        }

        /**
         * Price and inventory stay Strings, as the reply sends them, so they must be parsed before
         * any arithmetic.
         */
        public static class Item {
            private String id;
            private String name;
            private String salesPrice;
            private String inventory;
            private Image image;
            private List<Specs> specs;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSalesPrice() {
                return salesPrice;
            }

            public String getInventory() {
                return inventory;
            }

            public Image getImage() {
                return image;
            }

            public List<Specs> getSpecs() {
                return specs;
            }

            /**
             * A picture given as an id and a file extension, not as a full address.
             */
            public static class Image {
                private String id;
                private String ext;

                public String getId() {
                    return id;
                }

                public String getExt() {
                    return ext;
                }
            }

            /**
             * One spec value of the item; an item may carry several, each its own entry.
             */
            public static class Specs {
                private String value;

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
