/*
 * Loads a user's fans list and sends userFocusOrCancelFocus requests through HttpApi, forwarding
 * the results to the attached view. Each method passes the caller's map to an HttpApi call and
 * subscribes a BaseSubscriber to the reply stream. The subscriber is then registered through
 * addSubscribe from RxPresenter. The callbacks run later and share one guard: nothing reaches the
 * view while mView is null.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserFansListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserFansListPresenter extends RxPresenter<UserFansListContract.View> implements UserFansListContract.Presenter {
    @Inject
    public UserFansListPresenter(Activity activity, HttpApi httpApi) {
        super(activity, httpApi);
    }

    @Override
    public void getUserFansList(Map<String, Object> params) {
        addSubscribe(mHttpApi.userFansList(params).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

            @Override
            public void onSuccess(ResultData<ResultDataList> data) {
                    // mView can be null when the asynchronous reply arrives; returning here avoids
                    // a NullPointerException.
                    if (mView == null) {
                        return;
                    }
                    // Only the ResultDataList payload is forwarded; the other fields of the
                    // ResultData wrapper are dropped.
                    mView.getUserFansListSuccess(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // Only errorMessage reaches the view; the throwable, message and code are
                // discarded.
                mView.getUserFansListFail(errorMessage);
            }
        }));
    }

    @Override
    public void userFocusOtherUser(Map<String, Object> params) {
        // This method decides nothing about the request itself; params goes unchanged to
        // userFocusOrCancelFocus, so the outcome depends only on what the caller put in the map.
        addSubscribe(mHttpApi.userFocusOrCancelFocus(params).subscribeWith(new BaseSubscriber<ResultData>() {

            @Override
            public void onSuccess(ResultData data) {
                if (mView == null) {
                    return;
                }
                // Success reports the reply's message text, not data, so the fans list shown by
                // the view is not refreshed by this callback.
                mView.userFocusOtherUserSuccess(data.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.userFocusOtherUserFail(errorMessage);
            }
        }));
    }
}
