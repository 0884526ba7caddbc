/*
 * Drives a screen about another user. It loads that user's details, calls the userAddBlack and
 * userRemoveBlack endpoints, and adds or deletes the user as a friend. Each of the five methods
 * makes one mHttpApi call with the caller's params map, registers the subscription through
 * addSubscribe, and forwards the outcome to a matching success and fail method on the view.
 * Success passes the server message, except the details call, which passes the data payload;
 * failure passes only errorMessage. The calls are independent, so several can be pending at once
 * and their callbacks come back in whatever order the responses finish.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.UserFriensDetailsContract;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.Map;

import javax.inject.Inject;

public class UserFriendDetailsPresenter extends RxPresenter<UserFriensDetailsContract.View> implements UserFriensDetailsContract.Presenter{
    @Inject
    public UserFriendDetailsPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    /**
     * Only the server's message string reaches the view on success; the rest of the ResultData is
     * not read.
     */
    @Override
    public void removeBlack(Map<String, Object> params) {
        addSubscribe(mHttpApi.userRemoveBlack(params).subscribeWith(new BaseSubscriber<ResultData>(){
            @Override
            public void onSuccess(ResultData resultData) {
                // Each callback in this class starts with this guard, so a response that arrives
                // while mView is null is dropped without notifying anything.
                if(mView == null) return;
                mView.removeBlackSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                // The view gets only errorMessage, not message or the Throwable.
                mView.removeBlackFail(errorMessage);
            }
        }));
    }

    @Override
    public void addBlack(Map<String, Object> params) {
        addSubscribe(mHttpApi.userAddBlack(params).subscribeWith(new BaseSubscriber<ResultData>(){
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null) return;
                mView.addBlackSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.addBlackFail(errorMessage);
            }
        }));
    }

    /**
     * Unlike the other four methods, this one reads getData() and hands a UserDetailsValues to the
     * view; the request goes to getUserInformation, so which user is loaded depends only on the
     * keys the caller put in params.
     */
    @Override
    public void getUserFriensDetails(Map<String, Object> params) {
        addSubscribe(mHttpApi.getUserInformation(params).subscribeWith(new BaseSubscriber<ResultData<UserDetailsValues>>(){
            @Override
            public void onSuccess(ResultData<UserDetailsValues> resultData) {
                if(mView == null) return;
                // Whatever getData() returns, null included, is passed to the view unchanged; no
                // check happens here.
                mView.getUserFriensDetailsSuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.getUserFriensDetailsFail(errorMessage);
            }
        }));
    }

    /**
     * Deleting and adding a friend are separate requests with no ordering between them, so a
     * caller that fires both gets both callbacks in response order.
     */
    @Override
    public void userDeleteFriends(Map<String, Object> params) {
        addSubscribe(mHttpApi.userDeleteFriends(params).subscribeWith(new BaseSubscriber<ResultData>(){
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null) return;
                mView.userDeleteFriendsSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.userDeleteFriendsFail(errorMessage);
            }
        }));
    }

    @Override
    public void userAddFriends(Map<String, Object> params) {
        // The contract method userAddFriends maps to the HttpApi method userAddFriend.
        addSubscribe(mHttpApi.userAddFriend(params).subscribeWith(new BaseSubscriber<ResultData>(){
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null) return;
                mView.userAddFriendsSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.userAddFriendsFail(errorMessage);
            }
        }));
    }
}
