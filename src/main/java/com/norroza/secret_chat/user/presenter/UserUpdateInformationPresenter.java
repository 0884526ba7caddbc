/*
 * Sends a map of profile-update parameters through the injected HTTP API and reports the result to
 * whatever view is attached. The constructor hands the Activity and HttpApi to RxPresenter, and
 * userUpdateInformation starts the request. Its subscriber then passes either the server's message
 * or the error message to the view.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.user.contract.UserUpdateInformationContract;

import java.util.Map;

import javax.inject.Inject;

public class UserUpdateInformationPresenter extends RxPresenter<UserUpdateInformationContract.View> implements UserUpdateInformationContract.Presenter {

    @Inject
    public UserUpdateInformationPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void userUpdateInformation(Map<String, Object> params) {
        // The subscription returned by subscribeWith is handed to addSubscribe rather than
        // discarded.
        addSubscribe(mHttpApi.userUpdateInformation(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData ret) {
                // Returns early when no view is attached, so a response that arrives late is
                // dropped.
                if (mView == null) return;
                mView.userUpdateInformationSuccess(ret.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) return;
                // Only the error message reaches the view; the throwable, message and
                // code are dropped.
                mView.userUpdateInformationFail(errorMessage);
            }
        }));
    }
}
