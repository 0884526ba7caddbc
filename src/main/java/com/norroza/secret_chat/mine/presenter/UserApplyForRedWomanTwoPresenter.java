/*
 * Drives three HTTP steps of a paid application: creating a recharge order, checking the user's
 * payment password, and paying. Each public method sends the caller's map through its own HttpApi
 * call and registers the subscription with addSubscribe. It reports the result to a matching pair
 * of view callbacks. This class keeps no state between the three methods and does not enforce any
 * order between them.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserApplyForRedWomanTwoContract;
import com.norroza.secret_chat.mine.values.OrderValues;

import java.util.Map;

import javax.inject.Inject;

public class UserApplyForRedWomanTwoPresenter extends RxPresenter<UserApplyForRedWomanTwoContract.View> implements UserApplyForRedWomanTwoContract.Presenter {

    @Inject
    public UserApplyForRedWomanTwoPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userApplyForRedWomanRecharge(Map<String, Object> map) {
        // The order request is typed to return an OrderValues payload, and getData() passes it on
        // whole.
        addSubscribe(mHttpApi.userApplyForRedWoman(map).subscribeWith(new BaseSubscriber<ResultData<OrderValues>>() {
            @Override
            public void onSuccess(ResultData<OrderValues> resultData) {
                if (mView == null)return;
                mView.userApplyForRedWomanRechargeSuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                // Each callback in this class returns early when mView is null, dropping replies
                // that arrive with no view set.
                if (mView == null)return;
                mView.userApplyForRedWomanRechargeFail(errorMessage);
            }
        }));
    }

    @Override
    public void checkUserPayPsw(Map<String, Object> map) {
        addSubscribe(mHttpApi.checkUserPayPsw(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData resultData) {
                if (mView == null)return;
                // ResultData is raw here, so getData() is handed on with no type argument, and the
                // view gets the data payload rather than the message.
                mView.checkUserPayPswSuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null)return;
                mView.checkUserPayPswFail(errorMessage);
            }
        }));
    }

    @Override
    public void userPay(Map<String, Object> map) {
        addSubscribe(mHttpApi.userPay(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData resultData) {
                if (mView == null)return;
                // As with the password check, the data payload, not the message, reaches the view.
                mView.userPaySuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null)return;
                mView.userPayFail(errorMessage);
            }
        }));
    }
}
