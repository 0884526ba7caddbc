/*
 * Sends user feedback through mHttpApi.userFeedBack as a single request. It subscribes with a
 * BaseSubscriber that is registered via addSubscribe from RxPresenter. It reports the server's
 * message or errorMessage to the view, but only if a view is still attached.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.setting.contract.UserFeedBackContract;

import java.util.Map;

import javax.inject.Inject;

public class UserFeedBackPresenter extends RxPresenter<UserFeedBackContract.View> implements UserFeedBackContract.Presenter {

    @Inject
    public UserFeedBackPresenter(Activity mContext, HttpApi mHttpApi) {

        super(mContext, mHttpApi);

    }

    @Override
    public void postUserFeedBack(Map<String, Object> data) {

        // The feedback map is passed unchanged, so any content or length checks are left to the
        // caller and the server.
        addSubscribe(mHttpApi.userFeedBack(data).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {

                // Drops the success result when no view is attached.
                if (mView == null) return;

                mView.postUserFeedBackSuccess(t.getMessage());

            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {

                // Only errorMessage is shown. The code and throwable are ignored.
                if (mView == null) return;

                mView.postUserFeedBackFail(errorMessage);

            }
        }));
    }

}
