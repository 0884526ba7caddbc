/*
 * Loads the list of users someone follows and sends follow requests through HttpApi, delivering
 * the outcomes to the attached view. Each method passes its parameter map to an HttpApi call,
 * subscribes a BaseSubscriber and registers it via addSubscribe from RxPresenter.
 * userFocusOtherUser issues the same userFocusOrCancelFocus request as UserFansListPresenter does.
 * It also reports through view callbacks of the same names.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserFocusListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserFocusListPresenter extends RxPresenter<UserFocusListContract.View> implements UserFocusListContract.Presenter {
    @Inject
    public UserFocusListPresenter(Activity activity, HttpApi httpApi) {
        super(activity, httpApi);
    }

    @Override
    public void getUserFocusList(Map<String, Object> params) {
        addSubscribe(mHttpApi.userFocusList(params).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

            @Override
            public void onSuccess(ResultData<ResultDataList> data) {
                // The reply is asynchronous and mView may be null by then; without this return the
                // next line would throw a NullPointerException.
                if (mView == null) {
                    return;
                }
                // Forwards only the ResultDataList payload and discards the ResultData wrapper
                // around it.
                mView.getUserFocusListSuccess(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // Only errorMessage reaches the view; the throwable, message and code are
                // discarded.
                mView.getUserFocusListFail(errorMessage);
            }
        }));
    }

    @Override
    public void userFocusOtherUser(Map<String, Object> params) {
        // The raw ResultData type is used since only the message string of the reply is passed on.
        addSubscribe(mHttpApi.userFocusOrCancelFocus(params).subscribeWith(new BaseSubscriber<ResultData>() {

            @Override
            public void onSuccess(ResultData data) {
                if (mView == null) {
                    return;
                }
                // The view gets the reply's message text only, so no updated focus list comes back
                // from this call.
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
