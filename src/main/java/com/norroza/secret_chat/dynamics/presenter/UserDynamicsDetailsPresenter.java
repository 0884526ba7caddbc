/*
 * Loads the details of one dynamic and sends follow, praise and comment requests through HttpApi,
 * passing each result to the contract view. All four methods follow one pattern: call an HttpApi
 * method with the caller's map, subscribe with a BaseSubscriber, and register that subscriber
 * through addSubscribe. Each callback checks mView first and drops the response when no view is
 * set. Loading details gives the view the parsed DynamicsDetailsRootValues. The three actions give
 * it only the server's message text on success and the error text on failure. None of the methods
 * reads state that another one sets.
 */
package com.norroza.secret_chat.dynamics.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.dynamics.contract.UserDynamicsDetailsContract;
import com.norroza.secret_chat.dynamics.values.DynamicsDetailsRootValues;

import java.util.Map;

import javax.inject.Inject;

public class UserDynamicsDetailsPresenter extends RxPresenter<UserDynamicsDetailsContract.View> implements UserDynamicsDetailsContract.Presenter {

    /**
     * Built by UserDynamicsDetailsPresenter_Factory, which supplies the Activity and the HttpApi.
     */
    @Inject
    public UserDynamicsDetailsPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getUserDynamicsDetails(Map<String, Object> map) {
        // The response is typed as ResultData of DynamicsDetailsRootValues, and result.getData()
        // goes to the view without any check, so the view must cope with whatever the data field
        // holds.
        addSubscribe(mHttpApi.getUserDynamicsIndexDetails(map)
                .subscribeWith(new BaseSubscriber<ResultData<DynamicsDetailsRootValues>>() {

                    @Override
                    public void onSuccess(ResultData<DynamicsDetailsRootValues> result) {
                        if (mView == null) {
                            return;
                        }
                        mView.getUserDynamicsDetailsSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // Only errorMessage is forwarded. message and code stay inside this
                        // subscriber.
                        mView.getUserDynamicsDetailsFail(errorMessage);
                    }
                }));
    }

    /**
     * Calls userFocusOrCancelFocus, so one endpoint serves both follow and unfollow. This method
     * passes no flag of its own, so the choice rests with map or the server.
     */
    @Override
    public void userFocusOtherUser(Map<String, Object> map) {
        addSubscribe(mHttpApi.userFocusOrCancelFocus(map)
                .subscribeWith(new BaseSubscriber<ResultData>() {

                    @Override
                    public void onSuccess(ResultData result) {
                        if (mView == null) {
                            return;
                        }
                        mView.userFocusOtherUserSuccess(result.getMessage());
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

    /**
     * Same request and callbacks as userPriseOrCancelDynamics in DynamicsSameCityListPresenter, so
     * a change to the praise flow in one likely needs the same change in the other.
     */
    @Override
    public void userPriseOrCancelDynamics(Map<String, Object> map) {
        addSubscribe(mHttpApi.userPriseOrCancelDynamics(map)
                .subscribeWith(new BaseSubscriber<ResultData>() {

                    @Override
                    public void onSuccess(ResultData result) {
                        if (mView == null) {
                            return;
                        }
                        mView.userPriseOrCancelDynamicsSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.userPriseOrCancelDynamicsFail(errorMessage);
                    }
                }));
    }

    @Override
    public void userCommentDynamics(Map<String, Object> map) {
        // On success the view gets only result.getMessage(), not comment data from the response.
        addSubscribe(mHttpApi.userCommentDynamics(map)
                .subscribeWith(new BaseSubscriber<ResultData>() {

                    @Override
                    public void onSuccess(ResultData result) {
                        if (mView == null) {
                            return;
                        }
                        mView.userCommentDynamicsSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        // Responses that arrive with no view set are dropped, so a comment the
                        // server accepted can go unreported in that case.
                        if (mView == null) {
                            return;
                        }
                        mView.userCommentDynamicsFail(errorMessage);
                    }
                }));
    }
}
