/*
 * Submits a user's application through HttpApi and reports the outcome to the attached view. The
 * one method forwards the caller's map, subscribes a BaseSubscriber and registers it with
 * addSubscribe. On success the view gets the server's message string, and on failure only
 * errorMessage.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserApplyForEmotionalTeacherContract;

import java.util.Map;

import javax.inject.Inject;

public class UserApplyForEmotionalTeacherPresenter extends RxPresenter<UserApplyForEmotionalTeacherContract.View> implements UserApplyForEmotionalTeacherContract.Presenter {

    @Inject
    public UserApplyForEmotionalTeacherPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userApplyForEmotionalTeacher(Map<String, Object> map) {
        // The request map is sent exactly as the caller built it, and no keys are added or checked
        // here.
        addSubscribe(mHttpApi.userApplyForEmotionalTeacher(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData resultData) {
                // Skips delivery when mView is null, so a reply that arrives with no view set does
                // not throw.
                if (mView == null)return;
                mView.userApplyForEmotionalTeacherSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null)return;
                // Only errorMessage is forwarded. The code and message are not
                // exposed to the view.
                mView.userApplyForEmotionalTeacherFail(errorMessage);
            }
        }));
    }
}
