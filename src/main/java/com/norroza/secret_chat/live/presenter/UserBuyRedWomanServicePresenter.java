/*
 * Drives the purchase flow for the RedWoman service and reports each step's result to its view.
 * All three methods follow one pattern: send the caller's parameter map through an HttpApi call,
 * subscribe a BaseSubscriber, register it through addSubscribe, and skip the callbacks' work when
 * mView is null. buyRedWomanService gives the view an OrderValues, while checkUserPayPsw and
 * userPay pass along whatever data the untyped response holds. Nothing here enforces an order
 * among the calls; any sequencing is left to the view.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.live.contract.UserBuyRedWomanServiceContract;
import com.norroza.secret_chat.mine.values.OrderValues;

import java.util.Map;

import javax.inject.Inject;

public class UserBuyRedWomanServicePresenter extends RxPresenter<UserBuyRedWomanServiceContract.View> implements UserBuyRedWomanServiceContract.Presenter {

    @Inject
    public UserBuyRedWomanServicePresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void buyRedWomanService(Map<String, Object> map) {
        addSubscribe(mHttpApi.buyRedWomanService(map).subscribeWith(new BaseSubscriber<ResultData<OrderValues>>() {
            @Override
            public void onSuccess(ResultData<OrderValues> resultData) {
                if(mView == null){
                    return;
                }
                mView.buyRedWomanServiceSuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                // Only errorMessage reaches the view; the other failure details are discarded.
                mView.buyRedWomanServiceFail(errorMessage);
            }
        }));
    }

    /**
     * The response uses the raw ResultData type, so the data passed to checkUserPayPswSuccess is
     * not checked against any element type.
     */
    @Override
    public void checkUserPayPsw(Map<String, Object> map) {
        addSubscribe(mHttpApi.checkUserPayPsw(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null){
                    return;
                }
                mView.checkUserPayPswSuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                mView.checkUserPayPswFail(errorMessage);
            }
        }));
    }

    /**
     * Handled the same untyped way as checkUserPayPsw. The view receives the data object, not the
     * message that the raw-typed calls in LiveShowPresenter pass on.
     */
    @Override
    public void userPay(Map<String, Object> map) {
        addSubscribe(mHttpApi.userPay(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null){
                    return;
                }
                mView.userPaySuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                mView.userPayFail(errorMessage);
            }
        }));
    }
}
