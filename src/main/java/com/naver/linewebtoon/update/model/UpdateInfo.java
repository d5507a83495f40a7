/*
 * A mutable bean with no logic of its own: each field is only stored and returned by its getter
 * and setter, and each starts as zero, false or null until set, so url and the texts may be null
 * when read.
 */
package com.naver.linewebtoon.update.model;

/**
 * The client version the server offers: its code, whether it is a required update, and the
 * package to download with its title, notes and size.
 */
public class UpdateInfo {
    private int versionCode;
    private boolean forceUpdate;
    private String title;
    private String description;
    private String url;
    /**
     * Kept as text, so its unit and format come as set; nothing here turns it into a number.
     */
    private String size;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
