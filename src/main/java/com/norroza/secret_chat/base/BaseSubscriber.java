/*
 * A DisposableSubscriber whose subclasses write only onSuccess and onFailure; completion does
 * nothing.
 */
package com.norroza.secret_chat.base;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Hands a ResultData whose code is a success (200, or 0) to onSuccess, and any other code to
 * onFailure with the server's message as its last argument; a failed request goes there too, with
 * code -1 and the error's message.
 */
public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable throwable, String message, int code, String errorMessage);

    @Override
    public void onNext(T t) {
        // Values that are not ResultData skip the check and always reach onSuccess.
        if (t instanceof ResultData) {
            ResultData<?> result = (ResultData<?>) t;
            // For example, a ResultData with code 401 calls onFailure(null, message, 401,
            // message), while codes 200 and 0 fall through to onSuccess.
            if (result.getCode() != 200 && result.getCode() != 0) {
                onFailure(null, result.getMessage(), result.getCode(), result.getMessage());
                return;
            }
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable throwable) {
        // A throwable with no message gets a fixed default text, so onFailure's message is never
        // null on this path.
        String message = throwable.getMessage() == null ? "网络连接失败" : throwable.getMessage();
        onFailure(throwable, message, -1, message);
    }

    @Override
    public void onComplete() {
    }
}
