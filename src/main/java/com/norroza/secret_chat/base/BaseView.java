package com.norroza.secret_chat.base;

/**
 * Marker of the views that a presenter talks to.
 */
public interface BaseView {
}
