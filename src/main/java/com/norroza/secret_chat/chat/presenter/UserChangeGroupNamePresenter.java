/*
 * Submits a group name change and reports back to the attached view. postChangeGroupName sends the
 * caller's map to HttpApi.userChangeGroupInfo. That is the same call the group notice presenter
 * uses, so which group field changes is decided entirely by the map's contents. Success delivers
 * the server's message text and failure delivers the error text. Both callbacks first check mView.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.UserChangeGroupNameContract;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * description: 修改群名称
 */
public class UserChangeGroupNamePresenter extends RxPresenter<UserChangeGroupNameContract.View> implements UserChangeGroupNameContract.Presenter {
    @Inject
    public UserChangeGroupNamePresenter(Activity ctx, HttpApi api) {
        super(ctx, api);
    }

    @Override
    public void postChangeGroupName(Map<String, Object> map) {
        // Because userChangeGroupInfo is shared with the notice change, the map must carry the
        // name field and not the notice field.
        Disposable disposable = mHttpApi.userChangeGroupInfo(map)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData data) {
                        if (mView == null) {
                            return;
                        }
                        // The untyped ResultData gives only a message here; no group data is read
                        // back.
                        mView.postChangeGroupNameSuccess(data.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.postChangeGroupNameFail(errorMessage);
                    }
                });
        // Keeps the request's disposable through the inherited addSubscribe.
        addSubscribe(disposable);
    }

}
