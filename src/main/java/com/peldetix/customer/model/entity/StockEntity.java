package com.peldetix.customer.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.peldetix.customer.model.ComboUnitBean;
import java.util.List;

/**
 * The rows of the cart list.
 */
public class StockEntity {

    /**
     * A cart row. Item type 1 is a cart header (title), 2 a sku, 3 a combo (units, comboPrice,
     * oldPrice), 4 the empty-cart row (title). id is the cart entry (null on header and empty rows),
     * goodId the sku or combo, state 1 online and 2 offline.
     */
    public static class StockInfo implements MultiItemEntity {

        private final int itemType;
        public String id;
        public String goodId;
        public String name;
        public String num;
        public String price;
        public String cover;
        public String typeStr;
        public String payType;
        public String productID;
        public String specs;
        public String title;
        public boolean check;
        public boolean type;
        public boolean onShelf;
        public int state;
        public double comboPrice;
        public double oldPrice;
        public List<ComboUnitBean> units;

        public StockInfo(int itemType) {
            this.itemType = itemType;
        }

        public StockInfo(int itemType, String title) {
            this.itemType = itemType;
            this.title = title;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
