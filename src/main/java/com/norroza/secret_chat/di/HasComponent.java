/*
 * Lets a holder hand its dependency component, of type C, to callers.
 */
package com.norroza.secret_chat.di;

public interface HasComponent<C> {
    /**
     * 获取实例
     */
    C getComponent();
}
