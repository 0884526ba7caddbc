/*
 * Fetches the user's online customer details through HttpApi and passes them to the attached view.
 * The one method forwards the caller's map and subscribes a BaseSubscriber to the request. It
 * registers the subscription with addSubscribe. On success the view gets the CustomerValues
 * payload, and on failure the errorMessage text.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserCustomerOnlineContract;
import com.norroza.secret_chat.mine.values.CustomerValues;

import java.util.Map;

import javax.inject.Inject;

public class UserCustomerOnlinePresenter extends RxPresenter<UserCustomerOnlineContract.View> implements UserCustomerOnlineContract.Presenter {

    @Inject
    public UserCustomerOnlinePresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getUserCustomerOnline(Map<String, Object> map) {
        // The reply is typed ResultData<CustomerValues>, and getData() passes that object to the
        // view unchanged.
        addSubscribe(mHttpApi.getUserCustomerOnline(map).subscribeWith(new BaseSubscriber<ResultData<CustomerValues>>() {
            @Override
            public void onSuccess(ResultData<CustomerValues> customerValuesResultData) {
                // Returns early when mView is null, so a late reply does not throw
                // NullPointerException.
                if (mView == null)return;
                mView.getUserCustomerOnlineSuccess(customerValuesResultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null)return;
                // The failure path exposes only errorMessage to the view. The code and message are
                // discarded.
                mView.getUserCustomerOnlineFail(errorMessage);
            }
        }));
    }
}
