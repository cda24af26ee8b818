/*
 * Wraps one page of viewed products as a list; each InnerBean gives the id, name, lowest price and
 * picture that a footprint row needs.
 */
package com.peldetix.customer.model;

import com.peldetix.customer.model.bean.ImageBean;
import java.util.List;

/**
 * A page of the user's footprints (products viewed).
 */
public class FootPrintBean {
    private List<InnerBean> list;

    public List<InnerBean> getList() {
        return list;
    }

    /**
     * A product the user looked at.
     */
    public static class InnerBean {
        private String id;
        private String name;
        /**
         * Kept as text, as sent, so it must be parsed before comparing or summing.
         */
        private String minSalesPrice;
        private ImageBean image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMinSalesPrice() {
            return minSalesPrice;
        }

        public ImageBean getImage() {
            return image;
        }
    }
}
