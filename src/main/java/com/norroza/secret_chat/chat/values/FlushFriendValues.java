/*
 * Bundles an int type code with a remark; both fields are public and can be reassigned after
 * construction.
 */
package com.norroza.secret_chat.chat.values;

public class FlushFriendValues {

    public int type;
    public String remark;

    public FlushFriendValues(int type, String remark) {
        this.type = type;
        this.remark = remark;
    }
}
