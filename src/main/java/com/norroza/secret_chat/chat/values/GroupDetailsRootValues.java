package com.norroza.secret_chat.chat.values;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper for a group's detail object and its member list. Serializing it only
 * works if those contained objects can be serialized too.
 */
public class GroupDetailsRootValues implements Serializable {

    private GroupDetailValues detail;
    private List<GroupMemberValues> list;

    public GroupDetailValues getDetail() {
        return detail;
    }

    public void setDetail(GroupDetailValues detail) {
        this.detail = detail;
    }

    public List<GroupMemberValues> getList() {
        return list;
    }

    public void setList(List<GroupMemberValues> list) {
        this.list = list;
    }
}
