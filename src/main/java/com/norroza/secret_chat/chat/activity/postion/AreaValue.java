/*
 * Plain holder filled from parsed JSON: shortname names the area and sub holds its cities as
 * CityValue entries; both are null until set.
 */
package com.norroza.secret_chat.chat.activity.postion;

import java.util.List;

/**
 * One area of assets/area.json: its short name and the cities under it.
 */
public class AreaValue {

    private String shortname;
    private List<CityValue> sub;

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public List<CityValue> getSub() {
        return sub;
    }

    public void setSub(List<CityValue> sub) {
        this.sub = sub;
    }
}
