package com.peldetix.customer.model;

import java.util.List;

/**
 * A page of ec/posts/evaluated: the total count and the reviewed items.
 */
public class BigCommentedOrderBean {
    private int count;
    private List<CommentedOrderBean> list;

    public int getCount() {
        return count;
    }

    public List<CommentedOrderBean> getList() {
        return list;
    }

    /**
     * A reviewed item; additionalPost tells whether the follow-up review was written.
     */
    public static class CommentedOrderBean {
        private String postID;
        private boolean additionalPost;
        private String orderID;
        private String merchantID;
        private Item item;

        public String getPostID() {
            return postID;
        }

        public boolean isAdditionalPost() {
            return additionalPost;
        }

        public String getOrderID() {
            return orderID;
        }

        public String getMerchantID() {
            return merchantID;
        }

        public Item getItem() {
            return item;
        }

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

            public static class Specs {
                private String value;

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
