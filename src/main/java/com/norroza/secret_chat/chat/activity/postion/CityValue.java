/*
 * Bean for one city: JSON fills area, shortname and pinyin, and the indexing library reads and
 * writes through the IndexableEntity methods. Those methods reuse existing fields, so the index
 * field is shortname itself and the computed pinyin lands in pinyin.
 */
package com.norroza.secret_chat.chat.activity.postion;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One city of assets/area.json: its code (area), short name and pinyin. The city list indexes it by
 * its short name and hands back that name's pinyin. Serializable: it is returned as the "city"
 * extra.
 */
public class CityValue implements Serializable, IndexableEntity {

    private String area;
    private String shortname;
    private String pinyin;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return shortname;
    }

    /**
     * Setting the index field replaces the short name the list shows.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.shortname = indexField;
    }

    /**
     * Overwrites any pinyin the JSON supplied with the library's value.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
