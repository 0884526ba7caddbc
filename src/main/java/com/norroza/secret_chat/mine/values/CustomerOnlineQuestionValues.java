/*
 * Serializable pair of question title and answer text, so an instance can be put into an Intent or
 * Bundle as a whole; both fields may be null.
 */
package com.norroza.secret_chat.mine.values;

import java.io.Serializable;

/**
 * One common question of the customer service page and its answer.
 */
public class CustomerOnlineQuestionValues implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
