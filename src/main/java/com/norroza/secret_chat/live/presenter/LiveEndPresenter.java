/*
 * Fetches a recommendation for the screen shown when a live session ends and reports it to the
 * LiveEndContract view. getObtainRecommend sends the request map through the injected HttpApi and
 * hands the resulting subscription to addSubscribe. The subscriber then sends either the
 * RecommendLive data or an error text to one of two view callbacks.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.live.contract.LiveEndContract;
import com.norroza.secret_chat.live.values.RecommendLive;

import java.util.Map;

import javax.inject.Inject;

public class LiveEndPresenter extends RxPresenter<LiveEndContract.View> implements LiveEndContract.Presenter {

    @Inject
    public LiveEndPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void getObtainRecommend(Map<String, Object> params) {
        addSubscribe(mHttpApi.getObtainRecommend(params)
                .subscribeWith(new BaseSubscriber<ResultData<RecommendLive>>() {
                    @Override
                    public void onSuccess(ResultData<RecommendLive> recommendLiveResultData) {
                        // mView can be null when the response arrives, so the handler returns
                        // without touching the view in that case.
                        if (mView == null) {
                            return;
                        }
                        // Only code 0 counts as success. A response with code 1, for example, goes
                        // to getObtainRecommendFail with the server message and its data is
                        // ignored.
                        if (recommendLiveResultData.getCode() == 0) {
                            mView.getObtainRecommendSuccess(recommendLiveResultData.getData());
                        } else {
                            mView.getObtainRecommendFail(recommendLiveResultData.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // Only errorMessage reaches the view; message and code are not used.
                        mView.getObtainRecommendFail(errorMessage);
                    }
                }));
    }
}
