/*
 * Callback receiving a click's event id, item position and untyped data object.
 */
package com.norroza.secret_chat.call;

/**
 * 自定义View 事件回调（带位置和数据）
 */
public interface OnItemViewClickMixEvent {
    void clickEvent(int id, int position, Object object);
}
