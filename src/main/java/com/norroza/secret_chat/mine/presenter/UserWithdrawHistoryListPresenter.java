/*
 * Requests the user's withdrawal history from the HTTP API and routes the outcome to the attached
 * view. userWithdrawHistoryList passes the query map to mHttpApi, subscribes a BaseSubscriber and
 * hands that subscription to addSubscribe. The subscriber's onSuccess or onFailure then calls back
 * into mView, and each callback first checks that mView is not null.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserWithdrawHistoryListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserWithdrawHistoryListPresenter extends RxPresenter<UserWithdrawHistoryListContract.View>
                                            implements UserWithdrawHistoryListContract.Presenter{

    @Inject
    public UserWithdrawHistoryListPresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void userWithdrawHistoryList(Map<String, Object> map) {
        // The map is forwarded unchanged, and this presenter adds no keys of its own.
        addSubscribe(mHttpApi.userWithdrawHistoryList(map)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList> t) {
                        // When mView is null the result is dropped, so a response that arrives
                        // while no view is attached is ignored.
                        if (mView == null) return;
                        mView.getUserWithdrawListSuccess(t.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) return;
                        // Only errorMessage reaches the view; message and code are not passed on.
                        mView.getUserWithdrawListFail(errorMessage);
                    }
                }));
    }
}
