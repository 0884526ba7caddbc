/*
 * Handles wallet recharge and payment for the attached view. userWalletRecharge calls the
 * userRecharge endpoint and userPay calls the userPay endpoint, each with the caller's parameter
 * map. Both subscriptions go through addSubscribe, and each result reaches the view through its
 * own success or fail callback.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserWalletRechargeContract;

import java.util.Map;

import javax.inject.Inject;

public class UserWalletRechargePresenter extends RxPresenter<UserWalletRechargeContract.View> implements UserWalletRechargeContract.Presenter {

    @Inject
    public UserWalletRechargePresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void userWalletRecharge(Map<String, Object> param) {
        addSubscribe(mHttpApi.userRecharge(param).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                // Both success and failure skip the view when mView is null, so responses that
                // arrive after it is gone are dropped.
                if (mView == null) return;
                // The recharge payload must be a String. Any other type fails this cast with a
                // ClassCastException.
                mView.userWalletRechargeSuccess((String) t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) return;
                mView.userWalletRechargeFail(errorMessage);
            }
        }));
    }

    @Override
    public void userPay(Map<String, Object> param) {
        addSubscribe(mHttpApi.userPay(param).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                if (mView == null) return;
                // Unlike the recharge result, the payment result is passed on uncast as a plain
                // Object.
                mView.userPaySuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) return;
                // Only errorMessage reaches the view on failure.
                mView.userPayFail(errorMessage);
            }
        }));
    }


}
