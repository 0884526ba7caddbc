/*
 * Sends a request to remove group members through HttpApi.userDeleteMembers and reports the
 * outcome to the view. The subscription is registered through addSubscribe. Both callbacks return
 * early when mView is null.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.GroupDeleteMemberListContract;

import java.util.Map;

import javax.inject.Inject;

public class GroupDeleteMemberListPresenter extends RxPresenter<GroupDeleteMemberListContract.View> implements GroupDeleteMemberListContract.Presenter {

    @Inject
    public GroupDeleteMemberListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userDeleteGroupMember(Map<String, Object> params) {
        // params is sent to userDeleteMembers unchanged. On success, only the server message
        // reaches the view, and any data in the response is ignored.
        addSubscribe(mHttpApi.userDeleteMembers(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                if(mView == null) return;
                mView.userDeleteGroupMemberSuccess(t.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                // Only errorMessage reaches the view; throwable, message and code are not
                // forwarded.
                mView.userDeleteGroupMemberFail(errorMessage);
            }
        }));
    }

}
