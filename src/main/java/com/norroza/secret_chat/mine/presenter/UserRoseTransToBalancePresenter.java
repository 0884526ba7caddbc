/*
 * Sends a transfer of roses to the balance through one HttpApi call. The view receives the
 * server's message text on success or errorMessage on failure. While mView is null both outcomes
 * are dropped, and the subscription is handed to addSubscribe from RxPresenter.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserRoseTransToBalanceContract;

import java.util.Map;

import javax.inject.Inject;

public class UserRoseTransToBalancePresenter extends RxPresenter<UserRoseTransToBalanceContract.View> implements
        UserRoseTransToBalanceContract.Presenter{

    @Inject
    public UserRoseTransToBalancePresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void userRoseTransToBalance(Map<String, Object> params) {
        // ResultData is raw and its data is never read; only getMessage() reaches the view.
        addSubscribe(mHttpApi.roseTransferToBalance(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData resultData) {
                        if (mView == null) {
                            return;
                        }

                        mView.userRoseTransToBalanceSuccess(resultData.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        // A failure that arrives after the view is gone is ignored.
                        if (mView == null) {
                            return;
                        }

                        mView.userRoseTransToBalanceFail(errorMessage);
                    }
                }));
    }
}
