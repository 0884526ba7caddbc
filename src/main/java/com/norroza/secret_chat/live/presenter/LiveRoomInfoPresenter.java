/*
 * Carries the live-room screen's server calls: single teams and their members, matchmaker service
 * info, gifts and giving them, pay-password checks, profile updates, friends, invitations to push,
 * and room members. Each method passes the view's parameter map to one HttpApi endpoint, registers
 * the subscription with addSubscribe, and answers through a paired Success or Fail callback on the
 * LiveRoomInfoContract view. Every handler returns early when mView is null, and every failure
 * handler forwards only the errorMessage argument. No success handler checks a response code.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;
import com.norroza.secret_chat.live.contract.LiveRoomInfoContract;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;

import java.util.Map;

import javax.inject.Inject;

public class LiveRoomInfoPresenter
        extends RxPresenter<LiveRoomInfoContract.View>
        implements LiveRoomInfoContract.Presenter {

    @Inject
    public LiveRoomInfoPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    /**
     * Joins a single team. On success the view gets only the server message, not a payload.
     */
    @Override
    public void userJoinSingleTeam(Map<String, Object> params) {
        addSubscribe(mHttpApi.userJoinSingleTeam(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData result) {
                        // mView may be null by the time the response arrives, so the view is
                        // skipped then. The same guard recurs in every handler below.
                        if (mView == null) {
                            return;
                        }
                        mView.userJoinSingleTeamSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.userJoinSingleTeamFail(errorMessage);
                    }
                }));
    }

    /**
     * Fetches the team list from getUserJoinSingleTeamList, whose response wraps a ResultDataList
     * around the data.
     */
    @Override
    public void getUserSingleTeamList(Map<String, Object> params) {
        addSubscribe(mHttpApi.getUserJoinSingleTeamList(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<SingleTeamValues>>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList<SingleTeamValues>> result) {
                        if (mView == null) {
                            return;
                        }
                        // Only the list inside the wrapper, obtained through getData() then
                        // getList(), is passed to the view.
                        mView.getUserSingleTeamListSuccess(result.getData().getList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.getUserSingleTeamListFail(errorMessage);
                    }
                }));
    }

    /**
     * Despite the name, the call goes to getUserSingleTeamMembers and delivers
     * SingleTeamMemberValues entries.
     */
    @Override
    public void getUserSingleTeamDetails(Map<String, Object> params) {
        addSubscribe(mHttpApi.getUserSingleTeamMembers(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<SingleTeamMemberValues>>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList<SingleTeamMemberValues>> result) {
                        if (mView == null) {
                            return;
                        }
                        // Unwraps the member list the same way as getUserSingleTeamList.
                        mView.getUserSingleTeamDetailsSuccess(result.getData().getList());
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

    /**
     * Requests matchmaker service info. The data here is a single MatchMakerServiceValues object,
     * not a list, and it is handed over whole.
     */
    @Override
    public void getRedWomanServiceInfo(Map<String, Object> params) {
        addSubscribe(mHttpApi.getRedWomanServiceInfo(params)
                .subscribeWith(new BaseSubscriber<ResultData<MatchMakerServiceValues>>() {
                    @Override
                    public void onSuccess(ResultData<MatchMakerServiceValues> result) {
                        if (mView == null) {
                            return;
                        }
                        mView.getRedWomanServiceInfoSuccess(result.getData());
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

    /**
     * Loads the gift catalogue as GiftValues entries unwrapped from the ResultDataList.
     */
    @Override
    public void getGiftList(Map<String, Object> params) {
        addSubscribe(mHttpApi.getGiftList(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<GiftValues>>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList<GiftValues>> result) {
                        if (mView == null) {
                            return;
                        }
                        mView.getGiftListSuccess(result.getData().getList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.getGiftListFail(errorMessage);
                    }
                }));
    }

    /**
     * Asks the server to check a pay password using whatever fields the view put into params.
     */
    @Override
    public void checkUserPayPsw(Map<String, Object> params) {
        addSubscribe(mHttpApi.checkUserPayPsw(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData result) {
                        if (mView == null) {
                            return;
                        }
                        // Unlike the other untyped ResultData calls in this class, success sends
                        // getData() instead of getMessage(), so the view receives an untyped
                        // payload.
                        mView.checkUserPayPswSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.checkUserPayPswFail(errorMessage);
                    }
                }));
    }

    /**
     * Sends a gift. The view gets the server message on success and errorMessage on failure.
     */
    @Override
    public void userGiveGift(Map<String, Object> params) {
        addSubscribe(mHttpApi.userGiveGift(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData result) {
                        if (mView == null) {
                            return;
                        }
                        mView.userGiveGiftSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.userGiveGiftFail(errorMessage);
                    }
                }));
    }

    /**
     * Submits profile changes from params and reports the server message back.
     */
    @Override
    public void userUpdateInformation(Map<String, Object> params) {
        addSubscribe(mHttpApi.userUpdateInformation(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData result) {
                        if (mView == null) {
                            return;
                        }
                        mView.userUpdateInformationSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.userUpdateInformationFail(errorMessage);
                    }
                }));
    }

    /**
     * The endpoint here is userFriendsList, and its failure callback is getFriendListFailed rather
     * than the Fail suffix used elsewhere in the class.
     */
    @Override
    public void getFriendList(Map<String, Object> params) {
        addSubscribe(mHttpApi.userFriendsList(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<FriendValue>>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList<FriendValue>> result) {
                        if (mView == null) {
                            return;
                        }
                        // Passes the FriendValue list from inside the ResultDataList wrapper.
                        mView.getFriendListSuccess(result.getData().getList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.getFriendListFailed(errorMessage);
                    }
                }));
    }

    /**
     * Sends an in-live invitation to push. Only the server message goes back to the view.
     */
    @Override
    public void userInviteInLiveToPush(Map<String, Object> params) {
        addSubscribe(mHttpApi.userInviteInLiveToPush(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData result) {
                        if (mView == null) {
                            return;
                        }
                        mView.userInviteInLiveToPushSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.userInviteInLiveToPushFail(errorMessage);
                    }
                }));
    }

    /**
     * Loads the room's member list and forwards the LiveRoomMemberValues entries unwrapped from
     * the response.
     */
    @Override
    public void getLiveRoomMembers(Map<String, Object> params) {
        addSubscribe(mHttpApi.getLiveRoomMembers(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList<LiveRoomMemberValues>>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList<LiveRoomMemberValues>> result) {
                        if (mView == null) {
                            return;
                        }
                        mView.getLiveRoomMembersSuccess(result.getData().getList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.getLiveRoomMembersFail(errorMessage);
                    }
                }));
    }
}
