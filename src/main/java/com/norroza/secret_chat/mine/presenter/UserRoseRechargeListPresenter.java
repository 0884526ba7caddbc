/*
 * Fetches the rose recharge history through a single HttpApi call. On success it passes the
 * raw-typed ResultDataList to the view whole, and on failure it passes only errorMessage. Both
 * callbacks skip the view while mView is null, and the subscription is handed to addSubscribe from
 * RxPresenter.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserRoseRechargeListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserRoseRechargeListPresenter extends RxPresenter<UserRoseRechargeListContract.View>
        implements UserRoseRechargeListContract.Presenter {

    @Inject
    public UserRoseRechargeListPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void getUserRoseRechargeList(Map<String, Object> params) {
        // The params map goes to the request unchanged, so any keys the caller put in are sent as
        // they are.
        addSubscribe(mHttpApi.userRoseRechargeHistoryList(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList> resultData) {
                        // A response that arrives after the view is gone is ignored.
                        if (mView == null) {
                            return;
                        }

                        // There is no getList() step here, unlike UserServiceOrderListPresenter;
                        // the view unpacks the list itself.
                        mView.getUserRoseRechargeListSuccess(resultData.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        mView.getUserRoseRechargeListFail(errorMessage);
                    }
                }));
    }
}
