/*
 * Loads the user's VIP recharge history and reports it to the attached view.
 * getUserVipRechargeList calls the userVipRechargeHistoryList endpoint with the caller's parameter
 * map and registers the subscription with addSubscribe. It then forwards either the data or an
 * error message.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserVipRechargeListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserVipRechargeListPresenter extends RxPresenter<UserVipRechargeListContract.View> implements UserVipRechargeListContract.Presenter{

    @Inject
    public UserVipRechargeListPresenter(Activity context, HttpApi api){
        super(context,api);
    }

    @Override
    public void getUserVipRechargeList(Map<String, Object> param) {
        // The method name differs from the endpoint it calls, and the request actually issued is
        // the history list.
        addSubscribe(mHttpApi.userVipRechargeHistoryList(param).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList> t) {
                if (mView == null) return;
                // The raw ResultDataList wrapper is passed as is, and the view unwraps its
                // entries.
                mView.getUserVipRechargeListSuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) return;
                // A detached view drops the result. Failure passes only errorMessage.
                mView.getUserVipRechargeListFail(errorMessage);
            }
        }));
    }
}
