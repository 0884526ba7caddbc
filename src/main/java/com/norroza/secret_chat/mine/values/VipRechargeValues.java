/*
 * Carries one purchase or recharge record as a plain bean with getters and setters and no logic.
 */
package com.norroza.secret_chat.mine.values;

/**
 * One VIP purchase or wallet recharge record. Times are seconds.
 */
public class VipRechargeValues {

    private String title;
    private String payway;
    /**
     * money is kept as a String, so the amount is shown as given and never parsed here.
     */
    private String money;
    private int number;
    /**
     * number and status are ints that read 0 when never set; their values are not checked here.
     */
    private int status;
    /**
     * paytime and create_time hold seconds, so they must be multiplied by 1000 before going to
     * APIs that take milliseconds, such as java.util.Date.
     */
    private long paytime;
    private long create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public long getPaytime() {
        return paytime;
    }

    public void setPaytime(long paytime) {
        this.paytime = paytime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
