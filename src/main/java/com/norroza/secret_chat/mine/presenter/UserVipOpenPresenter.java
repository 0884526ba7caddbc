/*
 * Drives VIP recharge with four independent server calls: loading recharge options, checking the
 * payment password, creating a VIP recharge and paying. Each method sends its parameter map
 * through the inherited HttpApi, registers the subscription with addSubscribe, and maps the
 * outcome to a matching success or fail callback on the view. The methods share no state beyond
 * the inherited view and API, and nothing here enforces an order between them.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserVipOpenContract;

import java.util.Map;

import javax.inject.Inject;

public class UserVipOpenPresenter extends RxPresenter<UserVipOpenContract.View> implements UserVipOpenContract.Presenter {

    @Inject
    public UserVipOpenPresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void getVipRechargeOptionsList(Map<String, Object> param) {
        // The options come from getRoseOrVipRechargeOptions. ResultDataList is used raw, so the
        // view receives the list wrapper untyped rather than the entries inside it.
        addSubscribe(mHttpApi.getRoseOrVipRechargeOptions(param).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList> t) {
                if (mView == null) return;
                mView.getVipRechargeOptionsListSuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) return;
                mView.getVipRechargeOptionsListFail(errorMessage);
            }
        }));
    }

    @Override
    public void checkUserPayPsw(Map<String, Object> param) {
        addSubscribe(mHttpApi.checkUserPayPsw(param).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                if (mView == null) return;
                // ResultData is raw here, so getData() yields a plain Object that the view must
                // interpret itself.
                mView.checkUserPayPswSuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) return;
                mView.checkUserPayPswFail(errorMessage);
            }
        }));
    }

    @Override
    public void userVipRecharge(Map<String, Object> param) {
        addSubscribe(mHttpApi.userVipRecharge(param).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                if (mView == null) return;
                // The payload must be a String. Any other type fails this cast with a
                // ClassCastException inside onSuccess.
                mView.userVipRechargeSuccess((String) t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) return;
                mView.userVipRechargeFail(errorMessage);
            }
        }));
    }

    @Override
    public void userPay(Map<String, Object> param) {
        addSubscribe(mHttpApi.userPay(param).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                if (mView == null) return;
                // As with the password check, the payment result is passed on as an untyped
                // Object.
                mView.userPaySuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) return;
                // On every failure path above, only errorMessage is kept and the message and code
                // are dropped.
                mView.userPayFail(errorMessage);
            }
        }));
    }
}
