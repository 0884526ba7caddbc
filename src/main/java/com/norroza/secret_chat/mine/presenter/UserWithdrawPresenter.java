/*
 * Submits a withdrawal request through the HTTP API and reports the outcome to the attached view.
 * userWithdraw sends the caller's map to mHttpApi.userWithdraw and subscribes a BaseSubscriber
 * that is registered through addSubscribe. Its callbacks call mView only while mView is non-null.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserWithdrawContract;

import java.util.Map;

import javax.inject.Inject;

public class UserWithdrawPresenter extends RxPresenter<UserWithdrawContract.View>
                                            implements UserWithdrawContract.Presenter{

    @Inject
    public UserWithdrawPresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void userWithdraw(Map<String, Object> map) {
        addSubscribe(mHttpApi.userWithdraw(map)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData t) {
                        if (mView == null) return;
                        mView.userWithdrawSuccess(t.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) return;
                        mView.userWithdrawFail(errorMessage);
                    }
                }));
    }
}
