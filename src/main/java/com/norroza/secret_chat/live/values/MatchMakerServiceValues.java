/*
 * Holds one matchmaker service offer as plain data: a getter and setter per field, no checks, and
 * only String fields, which Java serialization writes as they are.
 */
package com.norroza.secret_chat.live.values;

import java.io.Serializable;

/**
 * A matchmaker's service offer: price, content, number of sessions and length. Serializable: it
 * travels as the "redWomanServiceValues" extra.
 */
public class MatchMakerServiceValues implements Serializable {

    /**
     * Price, count and length are all strings; a caller needing numbers must parse them and handle
     * null or non-numeric text.
     */
    private String service_money;
    private String service_content;
    private String service_num;
    private String service_time;

    public String getService_money() {
        return service_money;
    }

    public void setService_money(String service_money) {
        this.service_money = service_money;
    }

    public String getService_content() {
        return service_content;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }

    public String getService_num() {
        return service_num;
    }

    public void setService_num(String service_num) {
        this.service_num = service_num;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }
}
