/*
 * Loads the list of groups the user has joined and creates new groups, reporting each outcome to
 * the view. Both methods send the caller's params map through mHttpApi and register the
 * subscription with addSubscribe. On success they pass either the ResultDataList payload or the
 * server message; on failure only errorMessage reaches the view. Creating a group does not reload
 * the list here, so a caller that wants a fresh list must call getUserGroupList again.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.UserGroupListContract;

import java.util.Map;

import javax.inject.Inject;

public class UserGroupListPresenter extends RxPresenter<UserGroupListContract.View> implements UserGroupListContract.Presenter{
    @Inject
    public UserGroupListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getUserGroupList(Map<String, Object> params) {
        addSubscribe(mHttpApi.getUserJoinGroupList(params).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>(){
            @Override
            public void onSuccess(ResultData<ResultDataList> resultData) {
                if(mView == null) return;
                // The list payload from getData() is forwarded without a null or empty check.
                mView.getUserGroupListSuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                // Only errorMessage reaches the view; message, throwable and code are
                // not passed on.
                mView.getUserGroupListFail(errorMessage);
            }
        }));
    }

    /**
     * Only the server message is reported on success; any data the response carries about the new
     * group is not read here.
     */
    @Override
    public void userCreateGroup(Map<String, Object> params) {
        addSubscribe(mHttpApi.userCreateGroup(params).subscribeWith(new BaseSubscriber<ResultData>(){
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null) return;
                mView.userCreateGroupSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.userCreateGroupFail(errorMessage);
            }
        }));
    }
}
