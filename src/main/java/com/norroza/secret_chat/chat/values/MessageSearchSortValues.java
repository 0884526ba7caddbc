/*
 * Groups search result items under one title and holds two lists of them. The setters store the
 * given list reference without copying it, so a caller's later edits to that list show here, and
 * each getter returns null until its list is set.
 */
package com.norroza.secret_chat.chat.values;

import java.io.Serializable;
import java.util.List;

public class MessageSearchSortValues implements Serializable {

    private String title;
    private List<MessageSearchItemValues> dataList;
    private List<MessageSearchItemValues> tempDataList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MessageSearchItemValues> getDataList() {
        return dataList;
    }

    public void setDataList(List<MessageSearchItemValues> dataList) {
        this.dataList = dataList;
    }

    public List<MessageSearchItemValues> getTempDataList() {
        return tempDataList;
    }

    public void setTempDataList(List<MessageSearchItemValues> tempDataList) {
        this.tempDataList = tempDataList;
    }
}
