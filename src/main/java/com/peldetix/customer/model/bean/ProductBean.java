/*
 * Read-only product as parsed from a reply; with no setters, only reflection fills the fields.
 * Prices and sales volume stay text, so callers must parse them before any arithmetic and may meet
 * null or malformed values.
 */
package com.peldetix.customer.model.bean;

/**
 * A product: prices as the server writes them, whether the user keeps it as a favourite and
 * whether it needs a prescription.
 */
public class ProductBean {
    private String id;
    private String name;
    private String description;
    private String brandName;
    /**
     * Both prices are strings as the server writes them, so comparing them as text does not order
     * them by value: "9" sorts after "10".
     */
    private String minSalesPrice;
    private String maxSalesPrice;
    private String salesVolume;
    /**
     * Both flags stay false when the reply leaves them out.
     */
    private boolean favorite;
    private boolean prescription;
    private ImageBean image;
    private ImageBean brandLogoImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getMinSalesPrice() {
        return minSalesPrice;
    }

    public String getMaxSalesPrice() {
        return maxSalesPrice;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isPrescription() {
        return prescription;
    }

    public ImageBean getImage() {
        return image;
    }

    public ImageBean getBrandLogoImage() {
        return brandLogoImage;
    }
}
