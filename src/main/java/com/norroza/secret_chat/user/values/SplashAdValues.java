/*
 * Single-field bean; cover is null until set and is not checked here.
 */
package com.norroza.secret_chat.user.values;

/**
 * One splash advertisement: the image URL shown on the start screen.
 */
public class SplashAdValues {

    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
