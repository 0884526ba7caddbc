/*
 * Sends dating data to the server and tells the LiveContract view whether the call went through.
 * recordDatingData subscribes to HttpApi.recordDatingData and registers the subscription with
 * addSubscribe. Success passes the response message to the view, and failure passes the error
 * message.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.live.contract.LiveContract;

import java.util.Map;

import javax.inject.Inject;

public class LivePresenter extends RxPresenter<LiveContract.View> implements LiveContract.Presenter {

    @Inject
    public LivePresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void recordDatingData(Map<String, Object> params) {
        addSubscribe(mHttpApi.recordDatingData(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData result) {
                        // The early return keeps a null mView from being called. The response code
                        // is never checked here, so any response that reaches onSuccess is
                        // reported as success.
                        if (mView == null) {
                            return;
                        }
                        mView.recordDatingDataSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.recordDatingDataFail(errorMessage);
                    }
                }));
    }
}
