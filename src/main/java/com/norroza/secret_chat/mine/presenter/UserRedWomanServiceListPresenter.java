/*
 * Connects a view to seven server calls about single teams and their members, the service list and
 * service info, setting service info, leaving a team and joining a group. Each public method
 * passes the caller's parameter map to one HttpApi call, subscribes with a BaseSubscriber and
 * hands the result of subscribeWith to addSubscribe from RxPresenter. Both callbacks return early
 * while mView is null, so a response that arrives with no view attached is dropped. On success the
 * view receives an unwrapped list, a single data object or the server's message, depending on the
 * call. On failure it receives only errorMessage. joinInGroup is the only method that changes the
 * map before sending it.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.mine.contract.UserRedWomanServiceListContract;
import com.norroza.secret_chat.mine.values.RedWomanServiceValues;

import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class UserRedWomanServiceListPresenter extends RxPresenter<UserRedWomanServiceListContract.View> implements UserRedWomanServiceListContract.Presenter{


    /**
     * Dagger builds this through UserRedWomanServiceListPresenter_Factory, which supplies the
     * Activity and the HttpApi. Both go straight to RxPresenter, which is where the mHttpApi used
     * below comes from.
     */
    @Inject
    public UserRedWomanServiceListPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void getUserSingleTeamList(Map<String, Object> params) {
        // The response nests the rows twice: ResultData wraps a ResultDataList, and only its
        // getList() reaches the view. Any other fields of the list wrapper are discarded here.
        addSubscribe(mHttpApi.getUserJoinSingleTeamList(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<SingleTeamValues>>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList<SingleTeamValues>> resultData) {
                        // A request can outlive its view, so while mView is null the result is
                        // ignored rather than delivered.
                        if (mView == null) {
                            return;
                        }

                        mView.getUserSingleTeamListSuccess(resultData.getData().getList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        // Only errorMessage reaches the view; the throwable, message and code are
                        // not forwarded.
                        mView.getUserSingleTeamListFail(errorMessage);
                    }
                }));
    }

    @Override
    public void getUserSingleTeamDetails(Map<String, Object> params) {
        // Follows the same unwrap path as getUserSingleTeamList, but the rows are typed as
        // SingleTeamMemberValues.
        addSubscribe(mHttpApi.getUserSingleTeamMembers(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<SingleTeamMemberValues>>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList<SingleTeamMemberValues>> resultData) {
                        if (mView == null) {
                            return;
                        }

                        mView.getUserSingleTeamDetailsSuccess(resultData.getData().getList());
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
    public void getRedWomanServiceList(Map<String, Object> params) {
        addSubscribe(mHttpApi.getRedWomanServiceList(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<RedWomanServiceValues>>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList<RedWomanServiceValues>> resultData) {
                        if (mView == null) {
                            return;
                        }

                        mView.getRedWomanServiceListSuccess(resultData.getData().getList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        mView.getRedWomanServiceListFail(errorMessage);
                    }
                }));
    }

    @Override
    public void getRedWomanServiceInfo(Map<String, Object> params) {
        // Unlike the list calls, the payload is one MatchMakerServiceValues object, and getData()
        // passes it whole, with no getList() step.
        addSubscribe(mHttpApi.getRedWomanServiceInfo(params)
                .subscribeWith(new BaseSubscriber<ResultData<MatchMakerServiceValues>>() {
                    @Override
                    public void onSuccess(ResultData<MatchMakerServiceValues> resultData) {
                        if (mView == null) {
                            return;
                        }

                        mView.getRedWomanServiceInfoSuccess(resultData.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        mView.getRedWomanServiceInfoFail(errorMessage);
                    }
                }));
    }

    @Override
    public void setRedWomanServiceInfo(Map<String, Object> params) {
        // ResultData is raw here, so the payload is never read. The view gets only the server's
        // message text.
        addSubscribe(mHttpApi.setOrChangeRedWomanServiceInfo(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData resultData) {
                        if (mView == null) {
                            return;
                        }

                        mView.setRedWomanServiceInfoSuccess(resultData.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        mView.setRedWomanServiceInfoFail(errorMessage);
                    }
                }));
    }

    @Override
    public void userExitSingleTeam(Map<String, Object> params) {
        // As with setRedWomanServiceInfo, success reports the server's message, not any data.
        addSubscribe(mHttpApi.userExitSingleTeam(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData resultData) {
                        if (mView == null) {
                            return;
                        }

                        mView.userExitSingleTeamSuccess(resultData.getMessage());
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

    @Override
    public void joinInGroup(Map<String, Object> params) {
        // Precondition: params must hold a non-null "position", or requireNonNull throws
        // NullPointerException before any request is made. The value is kept as its toString()
        // form, so an Integer 3 becomes "3".
        String position = Objects.requireNonNull(params.get("position")).toString();

        // The caller's map is changed in place: position is removed so it is not sent with the
        // join request, and the caller will no longer find it in the map afterward.
        params.remove("position");

        addSubscribe(mHttpApi.userJoinGroup(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData resultData) {
                        if (mView == null) {
                            return;
                        }

                        // position is captured before the request, so the view gets back the same
                        // position value it passed in.
                        mView.joinInGroupSuccess(resultData.getMessage(), position);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }

                        // The failure path does not pass position back, only errorMessage.
                        mView.joinInGroupFail(errorMessage);
                    }
                }));
    }
}
