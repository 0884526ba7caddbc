/*
 * Callback that reports which alert choice was clicked, as an int id.
 */
package com.norroza.secret_chat.call;

/**
 * 自定义Alert事件回调
 */
public interface OnAlertEventListener {
    void clickEvent(int id);
}
