/*
 * Connects a view to five server calls: rose recharge options, rose recharge, the pay password
 * check, payment and user details. Each method forwards the caller's map to one HttpApi call,
 * subscribes with a BaseSubscriber and registers it through addSubscribe. Results are dropped
 * while mView is null. Otherwise success hands over a payload and failure hands over only
 * errorMessage. The payloads differ: the options call passes the whole ResultDataList, the
 * recharge call casts its data to String, the password check and payment pass untyped data, and
 * the details call passes a UserDetailsValues.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserRoseContract;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.Map;

import javax.inject.Inject;

public class UserRosePresenter extends RxPresenter<UserRoseContract.View> implements UserRoseContract.Presenter {

    @Inject
    public UserRosePresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void getRoseRechargeOptionsList(Map<String, Object> params) {
        // The raw-typed ResultDataList goes to the view whole; it is not unwrapped with getList().
        addSubscribe(mHttpApi.getRoseOrVipRechargeOptions(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList> resultData) {
                        if (mView == null) {
                            return;
                        }

                        mView.getRoseRechargeOptionsListSuccess(resultData.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        mView.getRoseRechargeOptionsListFail(errorMessage);
                    }
                }));
    }

    @Override
    public void userRoseRecharge(Map<String, Object> params) {
        addSubscribe(mHttpApi.userRoseRecharge(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData resultData) {
                        if (mView == null) {
                            return;
                        }

                        // The data is cast to String. A payload of any other type makes this line
                        // throw ClassCastException inside onSuccess, while a null payload passes
                        // through as null.
                        mView.userRoseRechargeSuccess((String) resultData.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        mView.userRoseRechargeFail(errorMessage);
                    }
                }));
    }

    @Override
    public void checkUserPayPsw(Map<String, Object> params) {
        addSubscribe(mHttpApi.checkUserPayPsw(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData resultData) {
                        if (mView == null) {
                            return;
                        }

                        // ResultData is raw, so getData() is a plain Object, and the view has to
                        // interpret the result of the check.
                        mView.checkUserPayPswSuccess(resultData.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        mView.checkUserPayPswFail(errorMessage);
                    }
                }));
    }

    @Override
    public void userPay(Map<String, Object> params) {
        addSubscribe(mHttpApi.userPay(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData resultData) {
                        if (mView == null) {
                            return;
                        }

                        // As with the password check, the data is forwarded untyped.
                        mView.userPaySuccess(resultData.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        mView.userPayFail(errorMessage);
                    }
                }));
    }

    @Override
    public void getUserDetails(Map<String, Object> params) {
        addSubscribe(mHttpApi.getUserInformation(params)
                .subscribeWith(new BaseSubscriber<ResultData<UserDetailsValues>>() {
                    @Override
                    public void onSuccess(ResultData<UserDetailsValues> resultData) {
                        if (mView == null) {
                            return;
                        }

                        // The UserDetailsValues object is handed over whole, as returned from
                        // getUserInformation.
                        mView.getUserDetailsSuccess(resultData.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        // In every method here, failure forwards only errorMessage; the throwable,
                        // message and code are dropped.
                        mView.getUserDetailsFail(errorMessage);
                    }
                }));
    }
}
