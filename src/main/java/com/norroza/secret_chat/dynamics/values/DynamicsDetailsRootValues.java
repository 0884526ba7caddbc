/*
 * Pairs one dynamic's DynamicsDetailsValues with a list of DynamicsDetailsCommentValues. Both are
 * null until set, and getList returns the stored list itself, not a copy.
 */
package com.norroza.secret_chat.dynamics.values;

import java.util.List;

/**
 * A dynamic's details and a page of its comments.
 */
public class DynamicsDetailsRootValues {

    private DynamicsDetailsValues detail;
    private List<DynamicsDetailsCommentValues> list;

    public DynamicsDetailsValues getDetail() {
        return detail;
    }

    public void setDetail(DynamicsDetailsValues detail) {
        this.detail = detail;
    }

    public List<DynamicsDetailsCommentValues> getList() {
        return list;
    }

    public void setList(List<DynamicsDetailsCommentValues> list) {
        this.list = list;
    }
}
