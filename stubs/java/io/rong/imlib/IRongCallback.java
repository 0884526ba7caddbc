/* Stand-in for the unserved RongCloud IM SDK (io.rong.imlib.IRongCallback): only the members the app calls. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    /** Send result: onAttached once the message is stored, then onSuccess or onError. */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
