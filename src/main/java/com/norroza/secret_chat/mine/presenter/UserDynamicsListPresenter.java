/*
 * Fetches a user's dynamics list and deletes dynamics through HttpApi, and passes each outcome to
 * the attached view. Both operations take the same path. The caller's map goes to an HttpApi call,
 * a BaseSubscriber is subscribed to the returned stream, and that subscriber is registered through
 * addSubscribe from RxPresenter. The results arrive later through onSuccess or onFailure. Each
 * callback first checks mView, the view field inherited from RxPresenter.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserDynamicsListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserDynamicsListPresenter extends RxPresenter<UserDynamicsListContract.View> implements UserDynamicsListContract.Presenter {
    /**
     * Activity and HttpApi are injected and handed straight to RxPresenter; both requests below
     * read mHttpApi from that base class.
     */
    @Inject
    public UserDynamicsListPresenter(Activity activity, HttpApi httpApi) {
        super(activity, httpApi);
    }

    @Override
    public void getUserDynamicsList(Map<String, Object> params) {
        // params is forwarded unchanged, so its keys and values are entirely the caller's.
        // subscribeWith returns the same subscriber it was given, which is what lets the
        // subscriber be handed to addSubscribe.
        addSubscribe(mHttpApi.userDynamicsList(params).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

            @Override
            public void onSuccess(ResultData<ResultDataList> data) {
                    // The reply comes back asynchronously and the view reference may be null by
                    // then; returning here avoids a NullPointerException on the next line.
                    if (mView == null) {
                        return;
                    }
                    mView.getUserDynamicsListSuccess(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // Only errorMessage reaches the view; the throwable, message and code are
                // discarded.
                mView.getUserDynamicsListFail(errorMessage);
            }
        }));
    }


    @Override
    public void userDeleteDynamics(Map<String, Object> params) {
        // The raw ResultData type is enough here because only getMessage() is read from the reply.
        addSubscribe(mHttpApi.userDeleteDynamicsList(params).subscribeWith(new BaseSubscriber<ResultData>() {

            @Override
            public void onSuccess(ResultData data) {
                if (mView == null) {
                    return;
                }
                // The view receives the reply's message text rather than any payload, so no
                // updated list comes back from a delete.
                mView.userDeleteDynamicsSuccess(data.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.userDeleteDynamicsFail(errorMessage);
            }
        }));
    }
}
