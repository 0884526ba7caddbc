/*
 * Same shape as FlushFriendValues: an int type code plus a remark, both set by the constructor.
 */
package com.norroza.secret_chat.chat.values;

public class FlushGroupValues {

    public int type;
    public String remark;

    public FlushGroupValues(int type, String remark) {
        this.type = type;
        this.remark = remark;
    }
}
