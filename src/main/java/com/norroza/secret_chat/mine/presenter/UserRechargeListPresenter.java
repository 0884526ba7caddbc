/*
 * Fetches a user's recharge history list through HttpApi's userRechargeHistoryList and hands
 * either the result or the error text to the attached view. The single method subscribes a
 * BaseSubscriber to the request stream and registers it through addSubscribe from RxPresenter. The
 * callbacks run later and do nothing if mView is null at that point.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserRechargeListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserRechargeListPresenter extends RxPresenter<UserRechargeListContract.View> implements UserRechargeListContract.Presenter {
    @Inject
    public UserRechargeListPresenter(Activity activity, HttpApi httpApi) {
        super(activity, httpApi);
    }

    @Override
    public void getUserRechargeList(Map<String, Object> params) {
        addSubscribe(mHttpApi.userRechargeHistoryList(params).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

            @Override
            public void onSuccess(ResultData<ResultDataList> data) {
                // mView may be null by the time the asynchronous reply arrives; returning here
                // prevents a NullPointerException.
                if (mView == null) {
                    return;
                }
                // Only the ResultDataList payload reaches the view; the status and message of the
                // wrapper are dropped.
                mView.getUserRechargeListSuccess(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // Only errorMessage reaches the view; the throwable, message and code are
                // discarded.
                mView.getUserRechargeListFail(errorMessage);
            }
        }));
    }
}
