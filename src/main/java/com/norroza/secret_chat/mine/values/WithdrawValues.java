/*
 * Plain bean for one withdrawal record, filled through its setters and read through its getters,
 * with no logic.
 */
package com.norroza.secret_chat.mine.values;

/**
 * One withdrawal record.
 */
public class WithdrawValues {

    private String name;
    private String payway;
    /**
     * money is a String shown as given; status is an int that reads 0 when never set, and
     * create_time is stored with no unit conversion.
     */
    private String money;
    private int status;
    private long create_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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
