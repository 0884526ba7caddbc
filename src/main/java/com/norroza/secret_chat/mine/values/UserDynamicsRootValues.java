/*
 * Groups one year's posts: year is kept as text, and list holds that year's UserDynamicsValues and
 * is null until set.
 */
package com.norroza.secret_chat.mine.values;

import java.util.List;

/**
 * The dynamics of one year.
 */
public class UserDynamicsRootValues {

    private String year;
    private List<UserDynamicsValues> list;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<UserDynamicsValues> getList() {
        return list;
    }

    public void setList(List<UserDynamicsValues> list) {
        this.list = list;
    }
}
