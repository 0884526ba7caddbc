/*
 * Implements the password-login contract on RxPresenter. Login, detail lookup and status update
 * each start one HttpApi request, and the subscriber for it is passed to addSubscribe. Each
 * callback returns early when mView is null and otherwise passes the payload or errorMessage to
 * the matching View method.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.contract.LoginForPswContract;
import com.norroza.secret_chat.user.values.LoginData;

import java.util.Map;

import javax.inject.Inject;

public class LoginForPswPresenter extends RxPresenter<LoginForPswContract.View> implements LoginForPswContract.Presenter{

    @Inject
    public LoginForPswPresenter(Activity context, HttpApi mHttpApi) {
        super(context, mHttpApi);
    }

    //密码登录
    @Override
    public void userLoginForPsw(Map<String, Object> map) {
        // The map goes to HttpApi unchanged; this presenter adds no parameters of its own.
        addSubscribe(mHttpApi.userLoginForPsw(map).subscribeWith(new BaseSubscriber<ResultData<LoginData>>() {
            @Override
            public void onSuccess(ResultData<LoginData> data) {
                // Skips the callback if no view is set, so late responses do nothing.
                if(mView == null)return;
                // The View receives the LoginData from the response body, not its message.
                mView.userLoginForPswSuccess(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null)return;
                // Only errorMessage is forwarded; code and throwable are dropped, unlike the WX
                // login in the mobile-code presenter.
                mView.userLoginForPswFail(errorMessage);
            }
        }));
    }

    //获取用户信息
    @Override
    public void getUserDetails(Map<String, Object> map) {
        // Calls getUserInformation, which returns UserDetailsValues as the payload.
        addSubscribe(mHttpApi.getUserInformation(map).subscribeWith(new BaseSubscriber<ResultData<UserDetailsValues>>() {
            @Override
            public void onSuccess(ResultData<UserDetailsValues> data) {
                if (mView == null)return;
                mView.getUserDetailsSuccess(data.getData());
            }
            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null)return;
                mView.getUserDetailsFail(errorMessage);
            }
        }));
    }

    //修改用户状态：离开后台，在线
    @Override
    public void updateUserStatus(Map<String, Object> map) {
        // The response is typed as a raw ResultData, because only its message is read.
        addSubscribe(mHttpApi.updateUserStatus(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                if(mView == null)return;
                // Success passes the server's message string rather than any payload.
                mView.updateUserStatusSuccess(data.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null)return;
                mView.updateUserStatusFail(errorMessage);
            }
        }));
    }
}
