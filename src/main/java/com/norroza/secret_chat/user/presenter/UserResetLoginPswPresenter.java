/*
 * Drives a password screen: it resets the login password, logs in with a password, fetches user
 * details and updates the user's status. Each method forwards its params map to one HttpApi call,
 * registers the subscription through addSubscribe, and routes the reply to a success or fail
 * method on mView. The methods share only mHttpApi and mView and impose no call order, so the view
 * decides, for example, whether to fetch details after a successful login.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.contract.UserResetLoginPswContract;
import com.norroza.secret_chat.user.values.LoginData;

import java.util.Map;

import javax.inject.Inject;

public class UserResetLoginPswPresenter extends RxPresenter<UserResetLoginPswContract.View> implements UserResetLoginPswContract.Presenter {

    @Inject
    public UserResetLoginPswPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userResetLoginPsw(Map<String, Object> params) {
        // The reset reply has no typed payload, so success forwards only the server's message
        // text.
        addSubscribe(mHttpApi.userResetLoginPsw(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                // Each callback in this class returns early when mView is null, which drops the
                // reply instead of throwing.
                if (mView == null) {
                    return;
                }
                mView.userResetLoginPswSuccess(data.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.userResetLoginPswFail(errorMessage);
            }
        }));
    }

    @Override
    public void userLoginForPsw(Map<String, Object> params) {
        // Password login is typed as ResultData<LoginData>, so the view gets the unwrapped
        // LoginData, as with the mobile-code login in UserGetCodeAndLoginPresenter.
        addSubscribe(mHttpApi.userLoginForPsw(params).subscribeWith(new BaseSubscriber<ResultData<LoginData>>() {
            @Override
            public void onSuccess(ResultData<LoginData> data) {
                if (mView == null) {
                    return;
                }
                mView.userLoginForPswSuccess(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // The throwable, message and code are dropped; the view sees only errorMessage.
                mView.userLoginForPswFail(errorMessage);
            }
        }));
    }

    @Override
    public void getUserDetails(Map<String, Object> params) {
        // Fetches the profile through getUserInformation and hands the UserDetailsValues payload
        // to the view on success.
        addSubscribe(mHttpApi.getUserInformation(params).subscribeWith(new BaseSubscriber<ResultData<UserDetailsValues>>() {
            @Override
            public void onSuccess(ResultData<UserDetailsValues> data) {
                if (mView == null) {
                    return;
                }
                mView.getUserDetailsSuccess(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.getUserDetailsFail(errorMessage);
            }
        }));
    }

    @Override
    public void updateUserStatus(Map<String, Object> params) {
        // Status update also uses a raw ResultData, so the view gets message text on success and
        // errorMessage on failure.
        addSubscribe(mHttpApi.updateUserStatus(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                if (mView == null) {
                    return;
                }
                mView.updateUserStatusSuccess(data.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.updateUserStatusFail(errorMessage);
            }
        }));
    }

}
