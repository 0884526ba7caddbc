/*
 * Holds an int type and a remark in public fields set by the constructor.
 */
package com.norroza.secret_chat.mine.values;

public class FlushBeanValues  {
    public int type;
    public String remark;

    public FlushBeanValues(int type, String remark) {
        this.type = type;
        this.remark = remark;
    }
}
