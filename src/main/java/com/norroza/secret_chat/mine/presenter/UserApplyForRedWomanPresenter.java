/*
 * Sends an application request through HttpApi and reports the result to the attached view. The
 * one method passes the caller's map to the request, subscribes a BaseSubscriber and registers it
 * through addSubscribe. A success gives the view the server's message string, and a failure gives
 * it the errorMessage text.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserApplyForRedWomanContract;

import java.util.Map;

import javax.inject.Inject;

public class UserApplyForRedWomanPresenter extends RxPresenter<UserApplyForRedWomanContract.View> implements UserApplyForRedWomanContract.Presenter {

    @Inject
    public UserApplyForRedWomanPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userApplyForRedWoman(Map<String, Object> map) {
        addSubscribe(mHttpApi.userApplyForEmotionalTeacher(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData resultData) {
                // Returns early on a null mView, so a late reply is dropped instead of throwing.
                if (mView == null)return;
                // The message text, not a data payload, is what the view receives.
                mView.userApplyForRedWomanSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null)return;
                // The view sees only errorMessage. The throwable, code and message stay inside this
                // subscriber.
                mView.userApplyForRedWomanFail(errorMessage);
            }
        }));
    }
}
