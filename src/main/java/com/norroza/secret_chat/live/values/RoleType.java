/*
 * Chat room roles, each tied to a fixed integer from 0 to 6 that getValue returns.
 */
package com.norroza.secret_chat.live.values;

public enum RoleType {
    //退出
    QUIT(0),
    //主持人
    HOST(1),
    //男
    MALEGUST(2),
    //女
    FEMALEGUST(3),
    //动捕老师
    MOTIONTEACHER(4),
    //副课
    HELPER(5),
    //VIEWER
    VIEWER(6);

    private int mValue;

    RoleType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
