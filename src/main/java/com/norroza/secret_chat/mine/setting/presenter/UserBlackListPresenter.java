/*
 * Backs the blacklist screen with two independent requests on HttpApi: one loads the blocked list,
 * and the other removes an entry. Each is subscribed with a BaseSubscriber and registered through
 * addSubscribe. On success the list or the server message goes to the view, on failure only the
 * error message does, and with no view attached the result is dropped.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.setting.contract.UserBlackListContract;
import com.norroza.secret_chat.mine.setting.values.BlackValues;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserBlackListPresenter extends RxPresenter<UserBlackListContract.View> implements UserBlackListContract.Presenter {

    @Inject
    public UserBlackListPresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void getUserBlackList(Map<String, Object> options) {
        // The list is loaded through getUserBlackFriendList; it arrives as the ResultData payload
        // and is handed over unchanged.
        addSubscribe(mHttpApi.getUserBlackFriendList(options).subscribeWith(new BaseSubscriber<ResultData<List<BlackValues>>>() {
            @Override
            public void onSuccess(ResultData<List<BlackValues>> response) {
                if (mView == null) {
                    return;
                }
                mView.getUserBlackListSuccess(response.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.getUserBlackListFail(errorMessage);
            }
        }));
    }

    @Override
    public void userRemoveBlack(Map<String, Object> options) {
        // Removal carries no payload, so raw ResultData is used and its message becomes the result
        // shown to the view.
        addSubscribe(mHttpApi.userRemoveBlack(options).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData response) {
                if (mView == null) {
                    return;
                }
                mView.userRemoveBlackSuccess(response.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                // The failure is dropped when the view is gone.
                if (mView == null) {
                    return;
                }
                mView.userRemoveBlackFail(errorMessage);
            }
        }));
    }

}
