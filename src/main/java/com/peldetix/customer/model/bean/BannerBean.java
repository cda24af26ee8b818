package com.peldetix.customer.model.bean;

/**
 * An advertisement material (banner, notice, product card): module ("event", "info", "product")
 * and moduleID say what it opens, link is the event page.
 */
public class BannerBean {
    private String id;
    private String title;
    private String summary;
    private String module;
    private String moduleID;
    private String link;
    private String[] startAt;
    private ImageBean image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getModule() {
        return module;
    }

    public String getModuleID() {
        return moduleID;
    }

    public String getLink() {
        return link;
    }

    public String[] getStartAt() {
        return startAt;
    }

    public ImageBean getImage() {
        return image;
    }
}
