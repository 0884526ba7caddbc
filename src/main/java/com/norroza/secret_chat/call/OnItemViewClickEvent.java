/*
 * Callback that receives the position of a clicked item in a custom view.
 */
package com.norroza.secret_chat.call;

/**
 * 自定义View 事件回调
 */
public interface OnItemViewClickEvent {
    void clickEvent(int position);
}
