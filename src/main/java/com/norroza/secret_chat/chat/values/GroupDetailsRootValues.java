package com.norroza.secret_chat.chat.values;

import com.norroza.secret_chat.dynamics.values.DynamicsDetailsCommentValues;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper for a detail object and a comment list. Serializing it only works if those
 * contained objects can be serialized too.
 */
public class GroupDetailsRootValues implements Serializable {

    private GroupDetailValues detail;
    private List<DynamicsDetailsCommentValues> list;

    public GroupDetailValues getDetail() {
        return detail;
    }

    public void setDetail(GroupDetailValues detail) {
        this.detail = detail;
    }

    public List<DynamicsDetailsCommentValues> getList() {
        return list;
    }

    public void setList(List<DynamicsDetailsCommentValues> list) {
        this.list = list;
    }
}
