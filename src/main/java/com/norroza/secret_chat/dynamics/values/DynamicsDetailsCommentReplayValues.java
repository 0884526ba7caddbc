/*
 * Holds one reply under a comment, with a getter and setter per field and no logic;
 * DynamicsDetailsCommentValues keeps a list of these. Being Serializable, it can travel in an
 * Intent extra or a Bundle.
 */
package com.norroza.secret_chat.dynamics.values;

import java.io.Serializable;

/**
 * One reply to a comment: top_id is the comment replied to, reply_name the user answered;
 * is_author is 1 when the dynamic's author wrote it.
 */
public class DynamicsDetailsCommentReplayValues implements Serializable {

    private int id;
    private int top_id;
    /**
     * Used as a flag, but nothing here limits it to 0 or 1, and the setter accepts any int.
     */
    private int is_author;
    private String name;
    private String avatar;
    private String reply_name;
    private String content;
    /**
     * praise and praise_count are set independently, and changing one never updates the other. A
     * like therefore has to set both, for example praise 0 to 1 together with praise_count 4 to 5.
     */
    private int praise;
    private int praise_count;
    /**
     * Stored as a long, unlike the int fields; nothing here converts or checks it.
     */
    private long create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTop_id() {
        return top_id;
    }

    public void setTop_id(int top_id) {
        this.top_id = top_id;
    }

    public int getIs_author() {
        return is_author;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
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

    public String getReply_name() {
        return reply_name;
    }

    public void setReply_name(String reply_name) {
        this.reply_name = reply_name;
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
}
