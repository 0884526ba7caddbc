/*
 * Sends three team requests through HttpApi and passes each outcome to the view: the list of teams
 * the user joined, one team's members, and leaving a team. Each method passes its parameter map
 * unchanged to HttpApi, subscribes a BaseSubscriber and hands that subscriber to RxPresenter's
 * addSubscribe. On success the view gets the list unwrapped from ResultData and ResultDataList, or
 * for an exit the server message, and on failure it gets only errorMessage. Every callback first
 * checks mView, so a response that arrives while mView is null is dropped.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.UserSingleTeamListContract;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;

import java.util.Map;

import javax.inject.Inject;

public class UserSingleTeamListPresenter extends RxPresenter<UserSingleTeamListContract.View> implements UserSingleTeamListContract.Presenter {

    @Override
    public void getUserSingleTeamList(Map<String, Object> maps) {
        // subscribeWith returns the same subscriber it was given, so addSubscribe receives the
        // callback object itself.
        addSubscribe(mHttpApi.getUserJoinSingleTeamList(maps)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<SingleTeamValues>>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList<SingleTeamValues>> o) {
                        if (mView == null) {
                            return;
                        }
                        // Only the inner list reaches the view; any other fields of ResultData and
                        // of ResultDataList are not passed on.
                        mView.getUserSingleTeamListSuccess(o.getData().getList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // Only the server message reaches the view. The Throwable, message and
                        // code are not passed on.
                        mView.getUserSingleTeamListFail(errorMessage);
                    }
                }));
    }

    @Override
    public void getUserSingleTeamDetails(Map<String, Object> maps) {
        addSubscribe(mHttpApi.getUserSingleTeamMembers(maps)
        .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<SingleTeamMemberValues>>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList<SingleTeamMemberValues>> o) {
                if (mView == null) {
                    return;
                }
                mView.getUserSingleTeamDetailsSuccess(o.getData().getList());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.getUserSingleTeamDetailsFail(errorMessage);
            }
        }));
    }

    @Override
    public void userExitSingleTeam(Map<String, Object> maps) {
        // Subscribed with raw ResultData because the success path reads only getMessage, so the
        // view gets the server's text rather than any data.
        addSubscribe(mHttpApi.userExitSingleTeam(maps)
        .subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData o) {
                if (mView == null) {
                    return;
                }
                mView.userExitSingleTeamSuccess(o.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.userExitSingleTeamFail(errorMessage);
            }
        }));
    }

    @Inject
    public UserSingleTeamListPresenter(Activity activity, HttpApi httpApi) {
        super(activity, httpApi);
    }
}
