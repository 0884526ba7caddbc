/*
 * Plain bean for one rose record, shaped like ConsumeValues but with a rose count instead of a
 * money text.
 */
package com.norroza.secret_chat.mine.values;

/**
 * One rose record: operate 1 is a spending (shown with "-"), other values an income.
 */
public class RoseRechargeValues {

    private String content;
    private int operate;
    /**
     * An int count; the "-" shown for a spending comes from operate, so this number need not be
     * negative.
     */
    private int number;
    private int status;
    /**
     * A long time value; this class does not fix its unit.
     */
    private long create_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
