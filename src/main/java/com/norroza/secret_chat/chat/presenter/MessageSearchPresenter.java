/*
 * Runs a message search for the attached view: getMessageSearchList sends the caller's parameter
 * map through HttpApi.getMessageSearchList and subscribes with a BaseSubscriber. That subscriber
 * forwards either the unwrapped payload or the error text to the view. Both callbacks first check
 * mView, so a response that arrives when no view is set is dropped without a call. The resulting
 * disposable is handed to the inherited addSubscribe.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.MessageSearchContract;
import com.norroza.secret_chat.chat.values.MessageSearchValues;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class MessageSearchPresenter extends RxPresenter<MessageSearchContract.View> implements MessageSearchContract.Presenter {
    @Inject
    public MessageSearchPresenter(Activity ctx, HttpApi mHttpApi) {
        super(ctx, mHttpApi);
    }

    @Override
    public void getMessageSearchList(Map<String, Object> map) {
        // The map is forwarded unchanged and is not validated here. subscribeWith returns the
        // BaseSubscriber itself, so that object is the Disposable kept below.
        Disposable disposable = mHttpApi.getMessageSearchList(map)
                .subscribeWith(new BaseSubscriber<ResultData<MessageSearchValues>>() {
                    @Override
                    public void onSuccess(ResultData<MessageSearchValues> data) {
                        // A null view means none is set when the response arrives; returning early
                        // avoids a NullPointerException from a late callback.
                        if (mView == null) {
                            return;
                        }
                        // Only data.getData() is passed on, and the wrapper's other fields are
                        // ignored; a null payload reaches the view as null.
                        mView.getMessageSearchListSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // Only the message text reaches the view; the throwable and code are not
                        // passed on.
                        mView.getMessageSearchListFailed(errorMessage);
                    }
                });
        // Passing the disposable to addSubscribe is the only place this class keeps a handle on
        // the running request.
        addSubscribe(disposable);
    }

}
