/*
 * Sends follow requests from the user selection screen. userFocusOtherUser posts the caller's map
 * through mHttpApi.userFocusOrCancelFocus and registers the subscription with addSubscribe. It
 * then reports the server's message, or the errorMessage on failure, to the view. A null mView
 * makes either callback return without acting, so responses that arrive after the view detaches
 * are ignored.
 */
package com.norroza.secret_chat.index.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.index.contract.UserSelectConditionsContract;

import java.util.Map;

import javax.inject.Inject;

public class UserSelectConditionsPresenter extends RxPresenter<UserSelectConditionsContract.View> implements UserSelectConditionsContract.Presenter{


    @Inject
    public UserSelectConditionsPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void userFocusOtherUser(Map<String, Object> map) {
        addSubscribe(mHttpApi.userFocusOrCancelFocus(map).subscribeWith(new BaseSubscriber<ResultData>(){
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null){return;}
                mView.userFocusOtherUserSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){return;}
                mView.userFocusOtherUserFail(errorMessage);
            }
        }));
    }
}
