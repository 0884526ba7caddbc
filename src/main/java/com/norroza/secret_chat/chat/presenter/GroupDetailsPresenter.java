/*
 * Loads the details of a group the user has joined and sends the request to leave it, both through
 * HttpApi. Each result is passed to the view through a matching success or fail method. Both
 * requests are registered through addSubscribe. Every callback returns early when mView is null.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.GroupDetailsContract;
import com.norroza.secret_chat.chat.values.GroupDetailsRootValues;

import java.util.Map;

import javax.inject.Inject;

public class GroupDetailsPresenter extends RxPresenter<GroupDetailsContract.View> implements GroupDetailsContract.Presenter {

    @Inject
    public GroupDetailsPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getGroupDetails(Map<String, Object> params) {
        // The params map is sent to getUserJoinGroupInfo unchanged.
        addSubscribe(mHttpApi.getUserJoinGroupInfo(params).subscribeWith(new BaseSubscriber<ResultData<GroupDetailsRootValues>>() {
            @Override
            public void onSuccess(ResultData<GroupDetailsRootValues> t) {
                if(mView == null) return;
                // t.getData() is passed on unchecked, so a response without data reaches
                // getGroupDetailsSuccess as null.
                mView.getGroupDetailsSuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.getGroupDetailsFail(errorMessage);
            }
        }));
    }

    @Override
    public void userExitGroup(Map<String, Object> params) {
        // On success, only the response message is forwarded, and any data in the exit response is
        // ignored.
        addSubscribe(mHttpApi.userExitGroup(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                if(mView == null) return;
                mView.userExitGroupSuccess(t.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                // Only errorMessage reaches the view; throwable, message and code are not
                // forwarded.
                mView.userExitGroupFail(errorMessage);
            }
        }));
    }

}
