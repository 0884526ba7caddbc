/*
 * Holds one chat_token string behind a plain getter and setter.
 */
package com.norroza.secret_chat.home.values;

public class UserTokenBean {
    String chat_token;

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }
}
