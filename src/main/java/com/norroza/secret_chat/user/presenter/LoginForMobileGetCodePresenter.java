/*
 * Implements the mobile-code login contract on top of RxPresenter. Each method starts one HttpApi
 * request, subscribes a BaseSubscriber to it and passes the subscriber to addSubscribe. Every
 * callback first checks mView, then hands the View either the response payload or the error
 * message. The presenter gets its Activity and HttpApi through injection.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.contract.LoginForMobileGetCodeContract;
import com.norroza.secret_chat.user.values.LoginData;

import java.util.Map;

import javax.inject.Inject;

public class LoginForMobileGetCodePresenter extends RxPresenter<LoginForMobileGetCodeContract.View> implements LoginForMobileGetCodeContract.Presenter{

    @Inject
    public LoginForMobileGetCodePresenter(Activity context, HttpApi mHttpApi) {
        super(context, mHttpApi);
    }

    @Override
    public void userGetMobileCode(Map<String, Object> map) {
        // subscribeWith returns the same subscriber, so the object given to addSubscribe is the
        // one that receives the response.
        addSubscribe(mHttpApi.sendSms(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                // A response that arrives while mView is null is dropped here instead of causing a
                // NullPointerException.
                if(mView==null) return;
                // Only the server's message text is passed on; the rest of the SMS response is not
                // used.
                mView.userGetMobileCodeSuccess(data.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView==null) return;
                // Of the failure details, only errorMessage reaches the View; throwable, message
                // and code are ignored here.
                mView.userGetMobileCodeFail(errorMessage);
            }
        }));
    }

    @Override
    public void userLoginForWX(Map<String, Object> map) {
        addSubscribe(mHttpApi.userLoginForWx(map).subscribeWith(new BaseSubscriber<ResultData<LoginData>>() {
            @Override
            public void onSuccess(ResultData<LoginData> data) {
                if(mView == null) return;
                // Passes the LoginData payload, not the message, so the View receives whatever
                // getData returns.
                mView.userLoginForWXSuccess( data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView==null) return;
                // The WX failure forwards the error code as well, so the View can act on the code
                // and not only on the text.
                mView.userLoginForWXFail(code,errorMessage);
            }
        }));
    }

    //获取用户信息
    @Override
    public void getUserDetails(Map<String, Object> map) {
        addSubscribe(mHttpApi.getUserInformation(map).subscribeWith(new BaseSubscriber<ResultData<UserDetailsValues>>() {
            @Override
            public void onSuccess(ResultData<UserDetailsValues> data) {
                if (mView == null)return;
                // On success the View gets the UserDetailsValues payload from the response.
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
        addSubscribe(mHttpApi.updateUserStatus(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                if(mView == null)return;
                // Success for the status update reports the server's message, the same as the SMS
                // request.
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
