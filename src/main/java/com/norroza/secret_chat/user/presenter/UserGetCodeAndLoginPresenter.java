/*
 * Drives a screen that requests an SMS code, logs in by mobile number and code, then fetches the
 * user's details and updates their status. Each public method passes its params map unchanged to
 * one HttpApi call, subscribes with a BaseSubscriber and hands the subscription to addSubscribe
 * from RxPresenter. Replies come back through that subscriber's onSuccess or onFailure, which
 * forward to the matching success or fail method on mView. The methods share no state beyond
 * mHttpApi and mView, and nothing here forces an order between them, such as sending the code
 * before logging in.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.contract.UserGetCodeAndLoginContract;
import com.norroza.secret_chat.user.values.LoginData;

import java.util.Map;

import javax.inject.Inject;

public class UserGetCodeAndLoginPresenter extends RxPresenter<UserGetCodeAndLoginContract.View> implements UserGetCodeAndLoginContract.Presenter {

    @Inject
    public UserGetCodeAndLoginPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userGetMobileCode(Map<String, Object> params) {
        // The params map goes to sendSms as is, and no key is checked here. On success the view
        // gets data.getMessage(), the server's message text, because this call carries no typed
        // payload.
        addSubscribe(mHttpApi.sendSms(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                // A reply can arrive while mView is null. Returning here drops it instead of
                // throwing a NullPointerException, and every callback in this class uses the same
                // guard.
                if (mView == null) {
                    return;
                }
                mView.userGetMobileCodeSuccess(data.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // Only errorMessage goes to the view; the throwable, message and code are not
                // passed on.
                mView.userGetMobileCodeFail(errorMessage);
            }
        }));
    }

    @Override
    public void updateUserStatus(Map<String, Object> params) {
        // Like sendSms, this call is typed as a raw ResultData with no payload, so success reports
        // only the message text.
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

    @Override
    public void userGetCodeAndLogin(Map<String, Object> params) {
        // Login is typed as ResultData<LoginData>, so onSuccess can pass the unwrapped payload to
        // the view.
        addSubscribe(mHttpApi.userLoginForMobile(params).subscribeWith(new BaseSubscriber<ResultData<LoginData>>() {
            @Override
            public void onSuccess(ResultData<LoginData> data) {
                if (mView == null) {
                    return;
                }
                // Only the LoginData payload reaches the view; the wrapper's message text is not
                // passed on.
                mView.userGetCodeAndLoginSuccess(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.userGetCodeAndLoginFail(errorMessage);
            }
        }));
    }

    @Override
    public void getUserDetails(Map<String, Object> params) {
        // Same flow as login, but against getUserInformation, with a UserDetailsValues payload
        // that the view gets on success.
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

}
