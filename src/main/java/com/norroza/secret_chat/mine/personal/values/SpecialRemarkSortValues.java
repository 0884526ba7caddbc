package com.norroza.secret_chat.mine.personal.values;

import java.util.List;

/**
 * A named group of labels.
 */
public class SpecialRemarkSortValues {

    private String sortName;
    private List<SpecialRemarkValues> remarkList;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public List<SpecialRemarkValues> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<SpecialRemarkValues> remarkList) {
        this.remarkList = remarkList;
    }
}
