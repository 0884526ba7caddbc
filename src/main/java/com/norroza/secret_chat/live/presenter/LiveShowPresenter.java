/*
 * Runs the network requests behind the live-show screen and relays each outcome to the attached
 * view. Each public method passes its caller-built parameter map to one HttpApi call, subscribes a
 * BaseSubscriber to the result and hands that subscription to addSubscribe from RxPresenter. The
 * callbacks read mView, which is shared with the base class, and return without doing anything
 * when it is null, so a response that arrives after the view is gone is dropped. On success the
 * view's matching ...Success method gets either the server message, a single data object or the
 * list inside the data. On failure the matching ...Fail method gets the error text.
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
import com.norroza.secret_chat.live.contract.LiveShowContract;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;

import java.util.Map;

import javax.inject.Inject;

/**
 * Declares no fields of its own; the typed mView and mHttpApi both come from RxPresenter, and the
 * View type parameter fixes which callbacks mView offers.
 */
public class LiveShowPresenter extends RxPresenter<LiveShowContract.View> implements LiveShowContract.Presenter{

    @Inject
    public LiveShowPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    /**
     * The response is typed as a raw ResultData, so on success only its message string is passed
     * to the view and no data object is read.
     */
    @Override
    public void userJoinSingleTeam(Map<String, Object> map) {
        addSubscribe(mHttpApi.userJoinSingleTeam(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData resultData) {
                // The view may be gone by the time the response arrives, so every callback checks
                // mView first; without this check the view call would throw a
                // NullPointerException.
                if(mView == null){
                    return;
                }
                mView.userJoinSingleTeamSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                // Only errorMessage reaches the view; the Throwable, message and code are not
                // passed on. The same holds for every failure callback here.
                mView.userJoinSingleTeamFail(errorMessage);
            }
        }));
    }

    /**
     * Calls HttpApi.getUserJoinSingleTeamList. The payload is unwrapped two levels, ResultData and
     * then ResultDataList, and only getList() reaches the view.
     */
    @Override
    public void getUserSingleTeamList(Map<String, Object> map) {
        addSubscribe(mHttpApi.getUserJoinSingleTeamList(map).subscribeWith(new BaseSubscriber<ResultData<ResultDataList<SingleTeamValues>>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList<SingleTeamValues>> resultData) {
                if(mView == null){
                    return;
                }
                mView.getUserSingleTeamListSuccess(resultData.getData().getList());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                mView.getUserSingleTeamListFail(errorMessage);
            }
        }));
    }

    /**
     * Loads the details as a list of members: it calls getUserSingleTeamMembers and passes the
     * unwrapped SingleTeamMemberValues list to the view.
     */
    @Override
    public void getUserSingleTeamDetails(Map<String, Object> map) {
        addSubscribe(mHttpApi.getUserSingleTeamMembers(map).subscribeWith(new BaseSubscriber<ResultData<ResultDataList<SingleTeamMemberValues>>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList<SingleTeamMemberValues>> resultData) {
                if(mView == null){
                    return;
                }
                mView.getUserSingleTeamDetailsSuccess(resultData.getData().getList());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                mView.getUserSingleTeamDetailsFail(errorMessage);
            }
        }));
    }

    /**
     * Returns a single object rather than a list: the MatchMakerServiceValues inside ResultData is
     * passed to the view as is, with no ResultDataList unwrapping.
     */
    @Override
    public void getRedWomanServiceInfo(Map<String, Object> map) {
        addSubscribe(mHttpApi.getRedWomanServiceInfo(map).subscribeWith(new BaseSubscriber<ResultData<MatchMakerServiceValues>>() {
            @Override
            public void onSuccess(ResultData<MatchMakerServiceValues> resultData) {
                if(mView == null){
                    return;
                }
                mView.getRedWomanServiceInfoSuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                mView.getRedWomanServiceInfoFail(errorMessage);
            }
        }));
    }

    /**
     * Same two-level unwrapping as the team lists; the view receives only the GiftValues list.
     */
    @Override
    public void getGiftList(Map<String, Object> map) {
        addSubscribe(mHttpApi.getGiftList(map).subscribeWith(new BaseSubscriber<ResultData<ResultDataList<GiftValues>>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList<GiftValues>> resultData) {
                if(mView == null){
                    return;
                }
                mView.getGiftListSuccess(resultData.getData().getList());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                mView.getGiftListFail(errorMessage);
            }
        }));
    }

    /**
     * Uses a raw ResultData like userJoinSingleTeam, so success reports only the server message.
     */
    @Override
    public void updateUserStatus(Map<String, Object> map) {
        addSubscribe(mHttpApi.updateUserStatus(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null){
                    return;
                }
                mView.updateUserStatusSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                mView.updateUserStatusFail(errorMessage);
            }
        }));
    }

    /**
     * Calls HttpApi.userFriendsList and hands the unwrapped FriendValue list to the view.
     */
    @Override
    public void getFriendList(Map<String, Object> map) {
        addSubscribe(mHttpApi.userFriendsList(map).subscribeWith(new BaseSubscriber<ResultData<ResultDataList<FriendValue>>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList<FriendValue>> resultData) {
                if(mView == null){
                    return;
                }
                mView.getFriendListSuccess(resultData.getData().getList());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                // This failure callback is getFriendListFailed, not the ...Fail form used
                // elsewhere; any rename in the contract has to keep this pairing.
                mView.getFriendListFailed(errorMessage);
            }
        }));
    }

    /**
     * Raw ResultData again, so success reports only the message text.
     */
    @Override
    public void userInviteInLiveToPush(Map<String, Object> map) {
        addSubscribe(mHttpApi.userInviteInLiveToPush(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null){
                    return;
                }
                mView.userInviteInLiveToPushSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                mView.userInviteInLiveToPushFail(errorMessage);
            }
        }));
    }

    /**
     * Unwraps ResultData and then ResultDataList, and passes only the LiveRoomMemberValues list to
     * the view.
     */
    @Override
    public void getLiveRoomMembers(Map<String, Object> map) {
        addSubscribe(mHttpApi.getLiveRoomMembers(map).subscribeWith(new BaseSubscriber<ResultData<ResultDataList<LiveRoomMemberValues>>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList<LiveRoomMemberValues>> resultData) {
                if(mView == null){
                    return;
                }
                mView.getLiveRoomMembersSuccess(resultData.getData().getList());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null){
                    return;
                }
                mView.getLiveRoomMembersFail(errorMessage);
            }
        }));
    }
}
