/*
 * Serializable holder for a push payload: a room, an integer mold, message text and a live URL,
 * each with a getter and setter.
 */
package com.norroza.secret_chat.home.values;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and any field
 * change alters it.
 */
public class PushValues implements Serializable {
    private String room;
    private int mold;//模块类型
    private String messsage;
    private String live_url;

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public int getMold() {
        return mold;
    }

    public void setMold(int mold) {
        this.mold = mold;
    }

    public String getMesssage() {
        return messsage;
    }

    public void setMesssage(String messsage) {
        this.messsage = messsage;
    }
}
