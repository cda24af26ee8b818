package com.peldetix.customer.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A health article in a list. The adapters choose the row layout by position, so every article
 * has item type 0.
 */
public class HealthTopicBean implements MultiItemEntity {
    private String id;
    private String sectionName;
    private String title;
    private String summary;
    private String[] createAt;
    private ImageBean cover;

    public String getId() {
        return id;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String[] getCreateAt() {
        return createAt;
    }

    public ImageBean getCover() {
        return cover;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
