/*
 * Loads the home page dynamics list and sends userPriseOrCancelDynamics requests through HttpApi,
 * passing each outcome to the attached view. The list is fetched with getDynamicsIndexList. The
 * presenter adds nothing to params, so the caller's map alone determines which dynamics come back.
 * Both methods subscribe a BaseSubscriber and register it through addSubscribe from RxPresenter.
 * Both callbacks return early when mView is null.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserHomePageDynamicsListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserHomePageDynamicsListPresenter extends RxPresenter<UserHomePageDynamicsListContract.View> implements UserHomePageDynamicsListContract.Presenter {
    @Inject
    public UserHomePageDynamicsListPresenter(Activity activity, HttpApi httpApi) {
        super(activity, httpApi);
    }

    @Override
    public void getUserHomePageDynamicsList(Map<String, Object> params) {
        addSubscribe(mHttpApi.getDynamicsIndexList(params).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

            @Override
            public void onSuccess(ResultData<ResultDataList> data) {
                    // mView may be null when the asynchronous reply arrives; returning prevents a
                    // NullPointerException.
                    if (mView == null) {
                        return;
                    }
                    // Only the ResultDataList payload is handed to the view; the rest of the
                    // wrapper is discarded.
                    mView.getUserHomePageDynamicsListSuccess(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // Only errorMessage reaches the view; the throwable, message and code are
                // discarded.
                mView.getUserHomePageDynamicsListFail(errorMessage);
            }
        }));
    }

    @Override
    public void userPriseOrCancelDynamics(Map<String, Object> params) {
        // params is passed through unchanged to the HttpApi call of the same name.
        addSubscribe(mHttpApi.userPriseOrCancelDynamics(params).subscribeWith(new BaseSubscriber<ResultData>() {

            @Override
            public void onSuccess(ResultData data) {
                if (mView == null) {
                    return;
                }
                // The view receives the server's message text rather than an updated dynamic.
                mView.userPriseOrCancelDynamicsSuccess(data.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                // The same null guard applies on failure, so a failed request with no view
                // attached is silently dropped.
                if (mView == null) {
                    return;
                }
                mView.userPriseOrCancelDynamicsFail(errorMessage);
            }
        }));
    }
}
