/*
 * Loads the user's service orders through one HttpApi call and passes the resulting rows to the
 * view. The subscription is registered with addSubscribe from RxPresenter, and both callbacks do
 * nothing while mView is null.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserServiceOrderListContract;
import com.norroza.secret_chat.mine.values.UserServiceOrderValues;

import java.util.Map;

import javax.inject.Inject;

public class UserServiceOrderListPresenter extends RxPresenter<UserServiceOrderListContract.View> implements
        UserServiceOrderListContract.Presenter {

    @Inject
    public UserServiceOrderListPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void getUserServiceList(Map<String, Object> params) {
        // The rows come out of two wrappers, first getData() and then getList(), so the view
        // receives only the list of UserServiceOrderValues.
        addSubscribe(mHttpApi.getUserServiceList(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<UserServiceOrderValues>>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList<UserServiceOrderValues>> resultData) {
                        // A response that arrives after the view is gone is dropped.
                        if (mView == null) {
                            return;
                        }

                        mView.getUserServiceListSuccess(resultData.getData().getList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        // The view gets just errorMessage. The message, the code and the Throwable
                        // are not forwarded.
                        mView.getUserServiceListFail(errorMessage);
                    }
                }));
    }
}
