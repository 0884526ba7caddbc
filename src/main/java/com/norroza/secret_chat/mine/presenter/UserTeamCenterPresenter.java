/*
 * Loads team-center data for the current user and reports it to the attached view.
 * getUserTeamCenter sends the caller's parameter map through the inherited HttpApi and registers
 * the resulting subscription with the inherited addSubscribe. A BaseSubscriber then delivers
 * either the unwrapped data or an error message to the view.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserTeamCenterContract;
import com.norroza.secret_chat.mine.values.UserTeamCenterValues;

import java.util.Map;

import javax.inject.Inject;

public class UserTeamCenterPresenter extends RxPresenter<UserTeamCenterContract.View> implements UserTeamCenterContract.Presenter {

    @Inject
    public UserTeamCenterPresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void getUserTeamCenter(Map<String, Object> param) {
        addSubscribe(mHttpApi.getUserTeamCenter(param).subscribeWith(new BaseSubscriber<ResultData<UserTeamCenterValues>>() {
            @Override
            public void onSuccess(ResultData<UserTeamCenterValues> t) {
                // mView may be null by the time the response arrives. Returning early drops the
                // result instead of calling through a null reference.
                if (mView == null) return;
                mView.getUserTeamCenterSuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                // Only errorMessage reaches the view. The throwable, message and code are
                // discarded.
                if (mView == null) return;
                mView.getUserTeamCenterFail(errorMessage);
            }
        }));
    }

}
