/*
 * Fetches three lists for the user, received praises, received comments and received follows, each
 * through its own HttpApi method with the caller's map. Each method subscribes with a
 * BaseSubscriber and registers it through addSubscribe, and every callback drops the response when
 * mView is null. Success hands the ResultDataList to a callback that matches the list, while all
 * three failures go to getUserDynamicsMessageFail with only the error text. The three methods
 * share no state here, so any subset can be requested at once.
 */
package com.norroza.secret_chat.dynamics.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.dynamics.contract.UserDynamicsMessageContract;

import java.util.Map;

import javax.inject.Inject;

public class UserDynamicsMessagePresenter extends RxPresenter<UserDynamicsMessageContract.View> implements UserDynamicsMessageContract.Presenter {

    /**
     * Built by UserDynamicsMessagePresenter_Factory, which supplies the Activity and the HttpApi.
     */
    @Inject
    public UserDynamicsMessagePresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getUserReceivePraiseList(Map<String, Object> map) {
        // The praise list comes back as ResultDataList, and result.getData() is forwarded
        // unchecked to the praise-specific success callback.
        addSubscribe(mHttpApi.getUserReceivePraiseList(map)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

                    @Override
                    public void onSuccess(ResultData<ResultDataList> result) {
                        if (mView == null) {
                            return;
                        }
                        mView.getUserReceivePraiseListSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // Shared failure callback. The view gets only errorMessage and cannot tell
                        // from this call which list failed.
                        mView.getUserDynamicsMessageFail(errorMessage);
                    }
                }));
    }

    @Override
    public void getUserReceiveCommentsList(Map<String, Object> map) {
        // Same flow as the praise list, but success goes to getUserReceiveCommentsListSuccess.
        addSubscribe(mHttpApi.getUserReceiveCommentsList(map)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

                    @Override
                    public void onSuccess(ResultData<ResultDataList> result) {
                        if (mView == null) {
                            return;
                        }
                        mView.getUserReceiveCommentsListSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // This is the same failure callback the praise list uses, so a view that
                        // shows a separate error state for each list has to track which requests
                        // are still pending.
                        mView.getUserDynamicsMessageFail(errorMessage);
                    }
                }));
    }

    @Override
    public void getUserReceiveFocusList(Map<String, Object> map) {
        // Same flow again, with success routed to getUserReceiveFocusListSuccess.
        addSubscribe(mHttpApi.getUserReceiveFocusList(map)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

                    @Override
                    public void onSuccess(ResultData<ResultDataList> result) {
                        if (mView == null) {
                            return;
                        }
                        mView.getUserReceiveFocusListSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.getUserDynamicsMessageFail(errorMessage);
                    }
                }));
    }
}
