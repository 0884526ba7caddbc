/*
 * Holds one barrage line for the xdanmuku library, whose Model it extends, through plain getters
 * and setters with no checks. Every field stays null or 0 until its setter runs, and type takes
 * ChatroomBarrage's kind unchanged.
 */
package com.norroza.secret_chat.live.danmu;

import android.net.Uri;

import com.orzangleli.xdanmuku.Model;

/** One barrage line of the live room: who sent it (name, portrait), the text and its kind. */
public class DanmuEntity extends Model {
    private String content;
    private Uri portrait;
    private String name;
    /** The barrage's kind (ChatroomBarrage.getType()), 0 plain. */
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Uri getPortrait() {
        return portrait;
    }

    public void setPortrait(Uri portrait) {
        this.portrait = portrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
