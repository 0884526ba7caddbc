/*
 * Carries one public int type code, given at construction.
 */
package com.norroza.secret_chat.mine.personal.values;

public class UserDetailsFlushBean {

    public int type;

    public UserDetailsFlushBean(int type) {
        this.type = type;
    }
}
