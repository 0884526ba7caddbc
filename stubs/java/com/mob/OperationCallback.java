/* Stand-in for the unserved MobSDK library (com.mob): only the members the app calls. */
package com.mob;

/** Told how an operation of {@link MobSDK} ended. */
public interface OperationCallback<T> {
    void onComplete(T result);

    void onFailure(Throwable error);
}
