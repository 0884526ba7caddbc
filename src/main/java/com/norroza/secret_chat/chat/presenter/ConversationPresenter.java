/*
 * Sends four requests from the conversation screen to HttpApi (getUserInformation, userAddFriend,
 * userFocusOrCancelFocus and userAddBlack) and reports each outcome to the view through a matching
 * success or fail method. Every method wraps its API call in a BaseSubscriber and hands the
 * resulting subscription to addSubscribe from RxPresenter. Each callback checks mView first and
 * returns when it is null, so a response that arrives while no view is set is dropped. On success,
 * the user-details call passes the response data, while the other three pass only the server
 * message.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.ConversationContract;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.Map;

import javax.inject.Inject;

public class ConversationPresenter extends RxPresenter<ConversationContract.View> implements ConversationContract.Presenter {

    /**
     * Dagger builds this presenter through ConversationPresenter_Factory, which supplies the
     * Activity and HttpApi that are handed straight to RxPresenter.
     */
    @Inject
    public ConversationPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getUserDetails(Map<String, Object> params) {
        // The params map goes to getUserInformation unchanged, and no keys are checked or added
        // here.
        addSubscribe(mHttpApi.getUserInformation(params).subscribeWith(new BaseSubscriber<ResultData<UserDetailsValues>>() {
            @Override
            public void onSuccess(ResultData<UserDetailsValues> t) {
                if(mView == null) return;
                // t.getData() is passed on as it is, so a response with no data reaches
                // getUserDetailsSuccess as null.
                mView.getUserDetailsSuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                // Only errorMessage reaches the view; throwable, message and code are not
                // forwarded.
                mView.getUserDetailsFail(errorMessage);
            }
        }));
    }

    @Override
    public void userAddFriend(Map<String, Object> params) {
        addSubscribe(mHttpApi.userAddFriend(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                if(mView == null) return;
                // Only the message of the response is used, and any data it carries is ignored.
                mView.userAddFriendSuccess(t.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.userAddFriendFail(errorMessage);
            }
        }));
    }

    @Override
    public void userFocusOtherUser(Map<String, Object> params) {
        addSubscribe(mHttpApi.userFocusOrCancelFocus(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                if(mView == null) return;
                mView.userFocusOtherUserSuccess(t.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.userFocusOtherUserFail(errorMessage);
            }
        }));
    }

    @Override
    public void userAddBlack(Map<String, Object> params) {
        addSubscribe(mHttpApi.userAddBlack(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                if(mView == null) return;
                mView.userAddBlackSuccess(t.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.userAddBlackFail(errorMessage);
            }
        }));
    }

}
