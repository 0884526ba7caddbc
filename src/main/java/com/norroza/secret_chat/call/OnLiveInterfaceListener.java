/*
 * Callback run after a click in a custom view, given the clicked id.
 */
package com.norroza.secret_chat.call;

/**
 * 自定义view接口回调
 */
public interface OnLiveInterfaceListener {
    void onClickAfter(int id);
}
