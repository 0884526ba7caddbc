/*
 * Holds one notice from the user's dynamics messages, with getters and setters only. It carries
 * just the sender's name and avatar, a title and a time.
 */
package com.norroza.secret_chat.dynamics.values;

/**
 * One notice about the user's dynamics (a like or a comment); content_id is the dynamic's id,
 * create_time is in seconds.
 */
public class DynamicsMessageValues {

    private int content_id;
    private String name;
    private String avatar;
    private String title;
    /**
     * Seconds, so a millisecond clock value must be divided by 1000 before comparing; for example,
     * 2,000,000 ms is 2,000 s.
     */
    private long create_time;

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
