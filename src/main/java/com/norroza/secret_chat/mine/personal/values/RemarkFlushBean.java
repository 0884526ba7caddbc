/*
 * Holds a public int type code and a remark string.
 */
package com.norroza.secret_chat.mine.personal.values;

public class RemarkFlushBean {

    public int type;
    public String remark;

    public RemarkFlushBean(int type, String remark) {
        this.type = type;
        this.remark = remark;

    }
}
