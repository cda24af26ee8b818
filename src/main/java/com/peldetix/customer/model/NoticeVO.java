/*
 * Every field is set one by one through setters rather than parsed from a reply. The list row
 * reads the fields back, and module and moduleID choose what a tap opens. url is the one field
 * that can be set but has no getter.
 */
package com.peldetix.customer.model;

/**
 * A notice row, made from a BannerBean: module and moduleID say what a tap opens.
 */
public class NoticeVO {
    private String id;
    private String title;
    private String content;
    /**
     * A single String, whereas BannerBean keeps its start as a String array, so that array has to
     * be turned into text before it can be stored here.
     */
    private String time;
    private String link;
    private String module;
    private String moduleID;
    /**
     * Has a setter but no getter in this class, so a value stored here cannot be read back through
     * it.
     */
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
