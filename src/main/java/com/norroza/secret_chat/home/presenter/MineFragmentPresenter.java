/*
 * Fetches the user's details and reports the outcome to the attached view. getUserDetails passes
 * the caller's params map to HttpApi.getUserInformation, subscribes a BaseSubscriber, and hands
 * the subscription to addSubscribe from RxPresenter. The subscriber then calls the view's success
 * or failure method. Both callbacks check mView first, so a result that arrives while no view is
 * set is dropped.
 */
package com.norroza.secret_chat.home.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.home.contract.MineFragmentContract;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.Map;

import javax.inject.Inject;

public class MineFragmentPresenter extends RxPresenter<MineFragmentContract.View> implements MineFragmentContract.Presenter {

    @Inject
    public MineFragmentPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void getUserDetails(Map<String, Object> params) {
        addSubscribe(mHttpApi.getUserInformation(params)
                .subscribeWith(new BaseSubscriber<ResultData<UserDetailsValues>>() {
                    @Override
                    public void onSuccess(ResultData<UserDetailsValues> result) {
                        if (mView == null) {
                            return;
                        }
                        // The view gets only the UserDetailsValues payload, not the ResultData
                        // wrapper around it.
                        mView.getUserDetailsSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // Only the server message is forwarded; the throwable, message and
                        // response code stay here.
                        mView.getUserDetailsFail(errorMessage);
                    }
                })
        );
    }
}
