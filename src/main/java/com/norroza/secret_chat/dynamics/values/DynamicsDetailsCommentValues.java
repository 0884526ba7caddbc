/*
 * Holds one comment under a dynamic, with its replies nested as
 * DynamicsDetailsCommentReplayValues; it has getters and setters only. DynamicsDetailsRootValues
 * lists these comments. Being Serializable, the comment and its replies can be passed in an Intent
 * or Bundle, provided the reply list itself is Serializable, as ArrayList is.
 */
package com.norroza.secret_chat.dynamics.values;

import java.io.Serializable;
import java.util.List;

/**
 * One comment of a dynamic and its replies; praise is 1 when the viewer liked it.
 */
public class DynamicsDetailsCommentValues implements Serializable {

    private int id;
    private String name;
    private String avatar;
    private String content;
    /**
     * praise and praise_count are independent fields, so liking a comment means setting praise to
     * 1 and also raising praise_count yourself, for example from 7 to 8.
     */
    private int praise;
    private int praise_count;
    private long create_time;
    /**
     * Null until setReply is called; getReply returns this same list, not a copy, so changes to it
     * change this comment.
     */
    private List<DynamicsDetailsCommentReplayValues> reply;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public List<DynamicsDetailsCommentReplayValues> getReply() {
        return reply;
    }

    public void setReply(List<DynamicsDetailsCommentReplayValues> reply) {
        this.reply = reply;
    }
}
