/*
 * Bean for one shop option: an id, a count and a text price, plus a selected flag that the screen
 * sets.
 */
package com.norroza.secret_chat.mine.values;

/**
 * One price option of the rose or VIP shop: number of roses or days for money (a decimal text).
 */
public class RoseOrVipRechargeOptionsValues {

    private int id;
    private String money;
    private int number;
    /**
     * selected is not part of the price data; it starts false and only setSelected changes it.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
