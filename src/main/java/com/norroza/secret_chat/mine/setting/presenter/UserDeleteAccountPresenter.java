/*
 * Drives the account-deletion screen. It can request an SMS code through sendSms and then submit
 * the deletion through userCancelAccount, both via mHttpApi from RxPresenter. Each stream is
 * subscribed with a BaseSubscriber and registered with addSubscribe. A result reaches the view
 * only while mView is set: success passes the server message and failure passes errorMessage. The
 * two calls do not depend on each other here, so the order is left to the view and the server.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.setting.contract.UserDeleteAccountContract;

import java.util.Map;

import javax.inject.Inject;

public class UserDeleteAccountPresenter extends RxPresenter<UserDeleteAccountContract.View> implements UserDeleteAccountContract.Presenter {

    @Inject
    public UserDeleteAccountPresenter(Activity mContext, HttpApi mHttpApi) {

        super(mContext, mHttpApi);

    }


    @Override
    public void userGetMobileCode(Map<String, Object> data) {

        // Uses the same sendSms endpoint as the pay-password screen, and the caller's map decides
        // what the server is asked for.
        addSubscribe(mHttpApi.sendSms(data).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {

                // Skips the callback once the view is gone, so a slow response cannot reach a
                // detached screen.
                if (mView == null) return;

                mView.userGetMobileCodeSuccess(t.getMessage());

            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {

                if (mView == null) return;

                mView.userGetMobileCodeFail(errorMessage);

            }
        }));

    }

    @Override
    public void userDeleteAccount(Map<String, Object> data) {

        // Deletion is sent to userCancelAccount, and the map is forwarded unchanged.
        addSubscribe(mHttpApi.userCancelAccount(data).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {

                // The success message comes from ResultData.getMessage and is passed as given,
                // even if it is empty.
                if (mView == null) return;

                mView.userDeleteAccountSuccess(t.getMessage());

            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {

                // Only errorMessage reaches the view. The failure code is not exposed to
                // it.
                if (mView == null) return;

                mView.userDeleteAccountFail(errorMessage);

            }
        }));

    }

}
