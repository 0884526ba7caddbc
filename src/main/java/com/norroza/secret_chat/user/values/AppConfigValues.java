/*
 * Single-field bean; content is null until set, which UserUpdateInformationActivityTwo checks
 * before loading it.
 */
package com.norroza.secret_chat.user.values;

/**
 * Answer of the app-config call: the HTML text of the page asked for (user protocol, commission
 * rules, application notes), shown in a WebView by the screens that ask for it.
 */
public class AppConfigValues {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
