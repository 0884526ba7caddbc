/*
 * Loads a user's consumption history through HttpApi and hands it to the attached view. The one
 * method forwards the caller's map and subscribes a BaseSubscriber to the request. It registers
 * that subscription through addSubscribe. On success the view receives the list payload, and on
 * failure the errorMessage text.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserConsumeListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserConsumeListPresenter extends RxPresenter<UserConsumeListContract.View> implements UserConsumeListContract.Presenter {


    @Inject
    public UserConsumeListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getUserConsumeList(Map<String, Object> map) {
        // The reply is typed ResultData<ResultDataList>, so the view receives the list wrapper
        // exactly as getData() returns it.
        addSubscribe(mHttpApi.userBalancePurseHistoryList(map).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList> resultDataListResultData) {
                // A null mView means no view is set, and the reply is dropped instead of throwing
                // NullPointerException.
                if (mView == null)return;
                mView.getUserConsumeListSuccess(resultDataListResultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null)return;
                // Only errorMessage is reported. The throwable and code are not forwarded.
                mView.getUserConsumeListFail(errorMessage);
            }
        }));
    }
}
