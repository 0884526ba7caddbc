/*
 * Presenter that sends two HTTP requests and relays each result to the attached view: one loads a
 * user's details, the other toggles focus on another user. Each method passes the caller's map
 * unchanged to an HttpApi call and subscribes a BaseSubscriber to it. It registers that
 * subscription through addSubscribe from RxPresenter. Success and failure both end in view
 * callbacks, and each callback first checks that mView is not null.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.PersonalHomePageContract;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.Map;

import javax.inject.Inject;

public class PersonalHomePagePresenter extends RxPresenter<PersonalHomePageContract.View> implements PersonalHomePageContract.Presenter {

    /**
     * The Activity and HttpApi go straight to RxPresenter, which supplies the mHttpApi field used
     * by both methods below.
     */
    @Inject
    public PersonalHomePagePresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getUserDetails(Map<String, Object> map) {
        addSubscribe(mHttpApi.getUserInformation(map).subscribeWith(new BaseSubscriber<ResultData<UserDetailsValues>>() {
            @Override
            public void onSuccess(ResultData<UserDetailsValues> userDetailsValuesResultData) {
                // A null mView drops the reply instead of throwing NullPointerException.
                if (mView == null)return;
                mView.getUserDetailsSuccess(userDetailsValuesResultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null)return;
                // Only errorMessage reaches the view. The throwable, message and code are discarded
                // here.
                mView.getUserDetailsFail(errorMessage);
            }
        }));
    }

    @Override
    public void userFocusOtherUser(Map<String, Object> map) {
        addSubscribe(mHttpApi.userFocusOrCancelFocus(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData resultData) {
                if (mView == null)return;
                // The success path passes on the server's message text rather than a data payload,
                // unlike getUserDetails.
                mView.userFocusOtherUserSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null)return;
                mView.userFocusOtherUserFail(errorMessage);
            }
        }));
    }
}
