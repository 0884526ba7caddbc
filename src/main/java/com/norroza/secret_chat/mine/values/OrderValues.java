/*
 * Serializable pair of strings, a pay way and an order number. Both are null until set, and the
 * getters and setters do no checks.
 */
package com.norroza.secret_chat.mine.values;

import java.io.Serializable;

public class OrderValues implements Serializable {

    private String payway;
    private String orderno;

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
}
