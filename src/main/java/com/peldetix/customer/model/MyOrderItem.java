package com.peldetix.customer.model;

import com.peldetix.customer.model.bean.ComProductBean;
import com.peldetix.customer.model.bean.ImageBean;
import java.util.List;

/**
 * One line of an order: the quantity and the item bought.
 */
public class MyOrderItem {
    private String quantity;
    private Item item;

    public String getQuantity() {
        return quantity;
    }

    public Item getItem() {
        return item;
    }

    /**
     * The sku or combo ("combo") bought; a combo lists its skus.
     */
    public static class Item {
        private String type;
        private String name;
        private String salesPrice;
        private boolean onShelf;
        private ImageBean image;
        private List<ComProductBean> skus;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getSalesPrice() {
            return salesPrice;
        }

        public boolean isOnShelf() {
            return onShelf;
        }

        public ImageBean getImage() {
            return image;
        }

        public List<ComProductBean> getSkus() {
            return skus;
        }
    }
}
