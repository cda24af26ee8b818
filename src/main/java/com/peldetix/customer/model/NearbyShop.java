package com.peldetix.customer.model;

import java.util.List;

/**
 * A pharmacy near the user (pharmacies/locate): where it is, its opening hours and its stock of
 * the wanted products.
 */
public class NearbyShop {
    private String name;
    private String latitude;
    private String longitude;
    private String[] openTime;
    private String[] closeTime;
    private List<Item> items;

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String[] getOpenTime() {
        return openTime;
    }

    public String[] getCloseTime() {
        return closeTime;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * A wanted product the pharmacy has in stock.
     */
    public static class Item {
        private String name;
        private String inventory;
        private List<Spec> specs;

        public String getName() {
            return name;
        }

        public String getInventory() {
            return inventory;
        }

        public List<Spec> getSpecs() {
            return specs;
        }

        public static class Spec {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
