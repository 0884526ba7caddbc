/*
 * Fetches the recent focus list through userRecentFocusList and hands either the ResultDataList
 * payload or the error text to the view. The request subscription is registered through
 * addSubscribe, and both callbacks return early when mView is null.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.UserRecentFocusListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserRecentFocusListPresenter extends RxPresenter<UserRecentFocusListContract.View> implements UserRecentFocusListContract.Presenter{
    @Inject
    public UserRecentFocusListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    /**
     * params goes through untouched, so every request key is the caller's to set.
     */
    @Override
    public void getUserRecentFocusList(Map<String, Object> params) {
        addSubscribe(mHttpApi.userRecentFocusList(params).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>(){
            @Override
            public void onSuccess(ResultData<ResultDataList> resultData) {
                if(mView == null) return;
                // getData() is forwarded as is, with no null or empty check here.
                mView.getUserRecentFocusListSuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                // Only errorMessage is passed on; message, throwable and code stay here.
                mView.getUserRecentFocusListFail(errorMessage);
            }
        }));
    }
}
