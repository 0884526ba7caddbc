/*
 * Serializable name and phone pair with plain getters and setters; no format is checked, so the
 * phone is whatever text was set.
 */
package com.norroza.secret_chat.mine.values;

import java.io.Serializable;

/**
 * One customer service contact.
 */
public class KefuValues implements Serializable {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
