/*
 * Sends a request to change the user's nickname in a group and reports the outcome to the view.
 * The presenter takes the Activity and HttpApi and hands them to RxPresenter. The request goes
 * through mHttpApi and its subscription is registered with addSubscribe. BaseSubscriber then
 * routes the response to onSuccess or onFailure, which forward it to the view's success or fail
 * method.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.UserChangeNickNameInGroupContract;

import java.util.Map;

import javax.inject.Inject;

public class UserChangeNickNameInGroupPresenter extends RxPresenter<UserChangeNickNameInGroupContract.View> implements UserChangeNickNameInGroupContract.Presenter{
    @Inject
    public UserChangeNickNameInGroupPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    /**
     * The caller builds the whole request in params; the map goes to userChangeNickNameInGroup as
     * given, with no checks or added keys here.
     */
    @Override
    public void postChangeNickNameInGroup(Map<String, Object> params) {
        addSubscribe(mHttpApi.userChangeNickNameInGroup(params).subscribeWith(new BaseSubscriber<ResultData>(){
            @Override
            public void onSuccess(ResultData resultData) {
                // When mView is null as the response arrives, the result is dropped instead of
                // being dereferenced; the same guard opens the failure path.
                if(mView == null) return;
                mView.postChangeNickNameInGroupSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                // Only errorMessage reaches the view; message, throwable and code are
                // not passed on.
                mView.postChangeNickNameInGroupFail(errorMessage);
            }
        }));
    }
}
