/*
 * Request bean: who asked (id, name, avatar), the roses attached, where the request stands
 * (status) and when it was made (create_time).
 */
package com.norroza.secret_chat.chat.values;

/**
 * One friend request. status: 0 pending, 1 agreed, 2 refused; rose is the number of roses given
 * with it; create_time is in seconds.
 */
public class UserFriendApplyValues {

    private int id;
    private String name;
    private String avatar;
    private int rose;
    /**
     * The default 0 means a newly built object reads as pending until a value is set.
     */
    private int status;
    /**
     * Multiply by 1000 for millisecond time APIs: 1,700,000,000 s becomes 1,700,000,000,000 ms.
     */
    private long create_time;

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

    public int getRose() {
        return rose;
    }

    public void setRose(int rose) {
        this.rose = rose;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
