/*
 * Pairs one typed item list with a separate untyped banner list; both stay null until set, so
 * readers check before iterating.
 */
package com.norroza.secret_chat.base;

import java.util.List;

/**
 * A page of a list answer; the index answer carries its banners beside the list.
 */
public class ResultDataList<T> {

    private List<T> list;
    /**
     * Raw List, so each banner element needs a cast where it is read.
     */
    private List banner;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List getBanner() {
        return banner;
    }

    public void setBanner(List banner) {
        this.banner = banner;
    }
}
