/*
 * Plain bean for one wallet record, with getters and setters only and no checks on any value.
 */
package com.norroza.secret_chat.mine.values;

/**
 * One wallet consumption record: operate 1 is a spending (shown with "-"), other values an income.
 */
public class ConsumeValues {

    private String content;
    /**
     * The money is kept as text, so nothing is rounded here; any arithmetic has to parse it first.
     */
    private String money;
    private int operate;
    private int status;
    /**
     * A long, so a time count beyond the int range still fits; this class does not fix the unit.
     */
    private long create_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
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
