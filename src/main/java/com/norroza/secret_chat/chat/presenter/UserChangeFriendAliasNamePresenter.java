/*
 * Sends a friend alias change and reports the outcome to the attached view.
 * postChangeFriendAliasName forwards the caller's map to HttpApi.userSetFriendRemarks and
 * subscribes with a BaseSubscriber. On success the view gets the server's message text; on failure
 * it gets the error text. Both callbacks return early when mView is null, and the disposable is
 * registered through addSubscribe.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.UserChangeFriendAliasNameContract;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * description: 修改好友的备注
 */
public class UserChangeFriendAliasNamePresenter extends RxPresenter<UserChangeFriendAliasNameContract.View> implements UserChangeFriendAliasNameContract.Presenter {
    @Inject
    public UserChangeFriendAliasNamePresenter(Activity ctx, HttpApi api) {
        super(ctx, api);
    }

    @Override
    public void postChangeFriendAliasName(Map<String, Object> map) {
        // The map is sent as given, so the friend identifier and new alias must already be in it
        // under the keys the endpoint expects.
        Disposable disposable = mHttpApi.userSetFriendRemarks(map)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData data) {
                        // Skips delivery when no view is set, for example when a response arrives
                        // late.
                        if (mView == null) {
                            return;
                        }
                        // Only the message string is forwarded, because ResultData is used untyped
                        // and no payload is read.
                        mView.postChangeFriendAliasNameSuccess(data.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // Only the message text reaches the view; the throwable and code are not
                        // passed on.
                        mView.postChangeFriendAliasNameFail(errorMessage);
                    }
                });
        // Registers the disposable with the inherited addSubscribe; this is the only reference the
        // presenter keeps.
        addSubscribe(disposable);
    }

}
