/*
 * Plain bean with three string fields and their getters and setters. Nothing is validated or
 * parsed, so cover, title and url each stay null until set and are handed out exactly as stored.
 */
package com.norroza.secret_chat.index.values;

/**
 * One banner of the index page: its picture (cover, an image URL), its title and the web page it
 * opens.
 */
public class BannerValues {

    private String cover;
    private String title;
    private String url;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
