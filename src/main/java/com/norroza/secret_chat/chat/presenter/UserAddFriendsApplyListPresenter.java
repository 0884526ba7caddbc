/*
 * Handles four friend-request operations for one view. Each method sends the caller's map to its
 * own HttpApi call and reports to a matching success or fail method on the view. The two list
 * requests unwrap a ResultDataList payload; agree and refuse use an untyped ResultData and pass
 * only its message text. Every callback returns early when mView is null, and each request's
 * disposable goes to the inherited addSubscribe. The methods share no state beyond the view and
 * the HttpApi, so they need no call order, and nothing here cancels an earlier request when a new
 * one starts.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.UserAddFriendsApplyListContract;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class UserAddFriendsApplyListPresenter extends RxPresenter<UserAddFriendsApplyListContract.View> implements UserAddFriendsApplyListContract.Presenter {

    @Inject
    public UserAddFriendsApplyListPresenter(Activity ctx, HttpApi api) {
        super(ctx, api);
    }

    @Override
    public void getUserAddFriendsApplyList(Map<String, Object> map) {
        // Requests the list of friend applications through userAddFriendApplyList, passing the map
        // unchanged.
        Disposable disposable = mHttpApi.userAddFriendApplyList(map)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList> data) {
                        // A null view means none is set when the response lands; the result is
                        // discarded rather than delivered.
                        if (mView == null) {
                            return;
                        }
                        // Hands the ResultDataList payload straight to the view; an empty or null
                        // list is passed as-is, with no check here.
                        mView.getUserAddFriendsApplyListSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.getUserAddFriendsApplyListFail(errorMessage);
                    }
                });
        // Keeps a handle on this request through the inherited addSubscribe.
        addSubscribe(disposable);

    }

    @Override
    public void getUserFriendsAddMeApplyList(Map<String, Object> map) {
        // The second list request, through userFriendsAddMeList. It is wired like the one above
        // but reports to separate view methods, so the two lists never overwrite each other's
        // callbacks.
        Disposable disposable = mHttpApi.userFriendsAddMeList(map)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList> data) {
                        if (mView == null) {
                            return;
                        }
                        // The payload type matches the list above, so the view can reuse the same
                        // handling for both.
                        mView.getUserFriendsAddMeApplyListSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.getUserFriendsAddMeApplyListFail(errorMessage);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void userAgreeFriends(Map<String, Object> map) {
        // ResultData is used without a type argument because only its message is read, not a
        // payload.
        Disposable disposable = mHttpApi.userAgreeFriendApply(map)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData data) {
                        if (mView == null) {
                            return;
                        }
                        // The view receives the server's message text rather than any data.
                        mView.userAgreeFriendsSuccess(data.getMessage());
                    }

                    // Only errorMessage is read here, so the order and names of the first two
                    // parameters do not matter to this handler.
                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.userAgreeFriendsFail(errorMessage);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void userRefuseFriends(Map<String, Object> map) {
        // Mirrors userAgreeFriends but calls userRefuseFriendApply and reports to the refuse
        // callbacks.
        Disposable disposable = mHttpApi.userRefuseFriendApply(map)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData data) {
                        if (mView == null) {
                            return;
                        }
                        // As with agree, the success path forwards only getMessage().
                        mView.userRefuseFriendsSuccess(data.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // Only errorMessage is passed on; the throwable and code stay in this
                        // callback.
                        mView.userRefuseFriendsFail(errorMessage);
                    }
                });
        addSubscribe(disposable);
    }

}
