/*
 * Two calls every presenter must offer: attachView hands it the view, and detachView drops it.
 */
package com.norroza.secret_chat.base;

public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();
}
