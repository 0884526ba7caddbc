/*
 * Serves a live-room screen by turning each view request into one HttpApi call and routing the
 * outcome back to the view through a matching success or fail callback. Each call is registered
 * with addSubscribe. Each callback first returns if mView is null, so a result that arrives after
 * the view has detached is dropped. Only shangMai, hostInfo, userJoinSingleTeam and
 * userUpdateInformation inspect the response code. The rest report success whenever the request
 * itself completes. A few methods strip or rewrite keys in the caller's options map before
 * sending, and hand captured values back to the view together with the result.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;
import com.norroza.secret_chat.live.contract.UserOpenLiveContract;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.LiveRoomRoleValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * mView and mHttpApi are not declared here and come from RxPresenter. Every public method follows
 * one pattern: call the matching mHttpApi method, subscribe a BaseSubscriber, and forward either
 * onSuccess or onFailure to the view.
 */
public class UserOpenLivePresenter extends RxPresenter<UserOpenLiveContract.View>
        implements UserOpenLiveContract.Presenter{

    @Inject
    public UserOpenLivePresenter(Activity activity, HttpApi httpApi) {
        // The Activity and HttpApi are handed straight to the base class.
        // UserOpenLivePresenter_Factory calls this constructor with values taken from its
        // providers.
        super(activity, httpApi);
    }

    @Override
    public void shangMai(Map<String, Object> options) {
        // Options are sent unchanged. A completed response with code 0 goes to shangMaiSuccess,
        // and any other code goes to shangMaiFail with the server's message. A request the server
        // answers but refuses therefore still reaches the fail callback.
        addSubscribe(
                mHttpApi.shangMai(options).subscribeWith(
                        new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData data) {
                                // The view may detach while the request is in flight. Without this
                                // guard, calling mView here would throw NullPointerException. The
                                // same guard opens every callback in this class.
                                if (mView == null) {
                                    return;
                                }

                                if (data.getCode()==0){
                                    mView.shangMaiSuccess(data.getMessage());
                                }else {
                                    mView.shangMaiFail(data.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                // Only errorMessage reaches the view. The throwable, message and
                                // code that BaseSubscriber supplies are dropped here and in most
                                // other failure paths.
                                mView.shangMaiFail(errorMessage);
                            }
                        }
                )
        );
    }

    /**
     * Loads a user's details. type is not sent to the server. It is captured and handed back
     * to the view together with the result.
     */
    @Override
    public void hostInfo(Map<String, Object> options, String type ) {
        addSubscribe(
                mHttpApi.getUserInformation(options).subscribeWith(
                        new BaseSubscriber<ResultData<UserDetailsValues>>() {
                            @Override
                            public void onSuccess(ResultData<UserDetailsValues> data) {
                                if (mView == null) {
                                    return;
                                }
                                if (data.getCode()==0){
                                    // user_id is read from the same options map when the response
                                    // arrives, not when the request is made, so any later change
                                    // to the map by the caller is what the view sees. A missing
                                    // key gives null. A non-String value under that key throws
                                    // ClassCastException at the cast.
                                    mView.getHostInfoSuccess(data.getData(),type, (String) options.get("user_id"));
                                }else {
                                    mView.getHostInfoFail(data.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.getHostInfoFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void userJoinSingleTeam(Map<String, Object> options) {
        // Same shape as shangMai: code 0 means success, and any other code is sent to the fail
        // callback together with the server's message.
        addSubscribe(
                mHttpApi.userJoinSingleTeam(options).subscribeWith(
                        new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData data) {
                                if (mView == null) {
                                    return;
                                }

                                if (data.getCode()==0){
                                    mView.userJoinSingleTeamSuccess(data.getMessage());
                                }else {
                                    mView.userJoinSingleTeamFail(data.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.userJoinSingleTeamFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void getUserSingleTeamList(Map<String, Object> options) {
        // The response code is not checked. Any completed request is treated as success, even one
        // the server marks as refused.
        addSubscribe(
                mHttpApi.getUserJoinSingleTeamList(options).subscribeWith(
                        new BaseSubscriber<ResultData<ResultDataList<SingleTeamValues>>>() {
                            @Override
                            public void onSuccess(ResultData<ResultDataList<SingleTeamValues>> data) {
                                if (mView == null) {
                                    return;
                                }
                                // Assumes getData() is non-null. The list inside is passed to the
                                // view exactly as getList() returns it, empty or not.
                                mView.getUserSingleTeamListSuccess(data.getData().getList());
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.getUserSingleTeamListFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void getUserSingleTeamDetails(Map<String, Object> options) {
        // Same handling as getUserSingleTeamList. The response code is ignored, and the member
        // list from getData().getList() goes straight to the view.
        addSubscribe(
                mHttpApi.getUserSingleTeamMembers(options).subscribeWith(
                        new BaseSubscriber<ResultData<ResultDataList<SingleTeamMemberValues>>>() {
                            @Override
                            public void onSuccess(ResultData<ResultDataList<SingleTeamMemberValues>> data) {
                                if (mView == null) {
                                    return;
                                }
                                mView.getUserSingleTeamDetailsSuccess(data.getData().getList());
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.getUserSingleTeamDetailsFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void getRedWomanServiceInfo(Map<String, Object> options) {
        // The service info object from getData() is forwarded as is, with no response-code check.
        // A null payload reaches the view as null.
        addSubscribe(
                mHttpApi.getRedWomanServiceInfo(options).subscribeWith(
                        new BaseSubscriber<ResultData<MatchMakerServiceValues>>() {
                            @Override
                            public void onSuccess(ResultData<MatchMakerServiceValues> data) {
                                if (mView == null) {
                                    return;
                                }
                                mView.getRedWomanServiceInfoSuccess(data.getData());
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.getRedWomanServiceInfoFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void getGiftList(Map<String, Object> options) {
        // The gift list is unwrapped from getData().getList() and forwarded regardless of the
        // response code.
        addSubscribe(
                mHttpApi.getGiftList(options).subscribeWith(
                        new BaseSubscriber<ResultData<ResultDataList<GiftValues>>>() {
                            @Override
                            public void onSuccess(ResultData<ResultDataList<GiftValues>> data) {
                                if (mView == null) {
                                    return;
                                }
                                mView.getGiftListSuccess(data.getData().getList());
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.getGiftListFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void checkUserPayPsw(Map<String, Object> options) {
        // Both values are read before the request. If either key is absent, requireNonNull throws
        // NullPointerException synchronously, and no request is sent. toString() accepts any value
        // type, so the number 42 becomes "42".
        String accept_id = Objects.requireNonNull(options.get("accept_id")).toString();
        String username = Objects.requireNonNull(options.get("username")).toString();
        // The two keys are removed so the server never receives them. This mutates the caller's
        // map in place, so a caller that reuses the map will find both keys gone.
        options.remove("accept_id");
        options.remove("username");
        addSubscribe(
                mHttpApi.checkUserPayPsw(options).subscribeWith(
                        new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData data) {
                                if (mView == null) {
                                    return;
                                }
                                // The raw payload from getData() is passed untyped, paired with
                                // the two values captured earlier, so the view can continue with
                                // them. The response code is not checked.
                                mView.checkUserPayPswSuccess(data.getData(), accept_id, username);
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.checkUserPayPswFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void userGiveGift(Map<String, Object> options) {
        // username is captured, then removed from options before sending, so the server does not
        // see it. A missing key throws NullPointerException here, before any request is made.
        String username = Objects.requireNonNull(options.get("username")).toString();
        options.remove("username");
        addSubscribe(
                mHttpApi.userGiveGift(options).subscribeWith(
                        new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData data) {
                                if (mView == null) {
                                    return;
                                }
                                // The view receives the server's message together with the
                                // captured username. The response code is not consulted, so a
                                // completed but refused request still counts as success.
                                mView.userGiveGiftSuccess(data.getMessage(),username);
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.userGiveGiftFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void praiseMatchMaker(Map<String, Object> options) {
        // Options are sent unchanged. Any completed response goes to praiseMatchMakerSuccess with
        // its message, whatever its code.
        addSubscribe(
                mHttpApi.praiseMatchMaker(options).subscribeWith(
                        new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData data) {
                                if (mView == null) {
                                    return;
                                }
                                mView.praiseMatchMakerSuccess(data.getMessage());
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.praiseMatchMakerFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void userUpdateInformation(Map<String, Object> options) {
        // Unlike most methods here, this one checks the code. Code 0 calls the success callback,
        // and anything else calls the fail callback with the server's message.
        addSubscribe(
                mHttpApi.userUpdateInformation(options).subscribeWith(
                        new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData data) {
                                if (mView == null) {
                                    return;
                                }
                                if (data.getCode() == 0) {
                                    mView.userUpdateInformationSuccess(data.getMessage());
                                } else {
                                    mView.userUpdateInformationFail(data.getMessage());
                                }

                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.userUpdateInformationFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void getFriendList(Map<String, Object> options) {
        // The friend list is forwarded regardless of the response code. Note that the failure
        // callback on the view is named getFriendListFailed, not ...Fail.
        addSubscribe(
                mHttpApi.userFriendsList(options).subscribeWith(
                        new BaseSubscriber<ResultData<ResultDataList<FriendValue>>>() {
                            @Override
                            public void onSuccess(ResultData<ResultDataList<FriendValue>> data) {
                                if (mView == null) {
                                    return;
                                }
                                mView.getFriendListSuccess(data.getData().getList());
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.getFriendListFailed(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void recordDatingData(Map<String, Object> options) {
        // A missing "exit" key throws NullPointerException before sending. Because toString() is
        // used, a value of Integer 3 also becomes "3" and matches. Example: exit=3 is sent as "1",
        // and the view later gets "3". exit=2 is sent as "2" and returned as "2".
        String type = Objects.requireNonNull(options.get("exit")).toString();
        // the server only knows "1" for this exit type; the view still gets the original one
        options.put("exit", type.equals("3") ? "1" : type);
        addSubscribe(
                mHttpApi.recordDatingData(options).subscribeWith(
                        new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData data) {
                                if (mView == null) {
                                    return;
                                }
                                // The pre-rewrite type captured above is returned, not the value
                                // sent. Any completed request counts as success.
                                mView.recordDatingDataSuccess(type);
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.recordDatingDataFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void userInviteInLiveToPush(Map<String, Object> options) {
        // Options are sent unchanged, and the server message is forwarded on any completed
        // response, without a code check.
        addSubscribe(
                mHttpApi.userInviteInLiveToPush(options).subscribeWith(
                        new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData data) {
                                if (mView == null) {
                                    return;
                                }
                                mView.userInviteInLiveToPushSuccess(data.getMessage());
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.userInviteInLiveToPushFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void getLiveRoomMembers(Map<String, Object> options) {
        // The member list from getData().getList() is forwarded on any completed request. Its
        // order and contents are left as the server returns them.
        addSubscribe(
                mHttpApi.getLiveRoomMembers(options).subscribeWith(
                        new BaseSubscriber<ResultData<ResultDataList<LiveRoomMemberValues>>>() {
                            @Override
                            public void onSuccess(ResultData<ResultDataList<LiveRoomMemberValues>> data) {
                                if (mView == null) {
                                    return;
                                }
                                mView.getLiveRoomMembersSuccess(data.getData().getList());
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.getLiveRoomMembersFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void setUserForbiddenWords(Map<String, Object> options) {
        // Options are sent unchanged. Any completed response calls setUserForbiddenWordsSuccess
        // with the server message.
        addSubscribe(
                mHttpApi.setUserForbiddenWords(options).subscribeWith(
                        new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData data) {
                                if (mView == null) {
                                    return;
                                }
                                mView.setUserForbiddenWordsSuccess(data.getMessage());
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.setUserForbiddenWordsFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void setUserLiftTheBan(Map<String, Object> options) {
        // Mirror of setUserForbiddenWords using the lift-ban endpoint. Success is reported on any
        // completed response.
        addSubscribe(
                mHttpApi.setUserLiftTheBan(options).subscribeWith(
                        new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData data) {
                                if (mView == null) {
                                    return;
                                }
                                mView.setUserLiftTheBanSuccess(data.getMessage());
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.setUserLiftTheBanFail(errorMessage);
                            }
                        }
                )
        );
    }

    /**
     * data is the list of remote RTC users. It is not sent to the server. It is passed back
     * unchanged next to the role list. On failure the list is dropped and only errorMessage reaches
     * the view.
     */
    @Override
    public void getLiveRoomAllRole(Map<String, Object> options, List<RCRTCRemoteUser> data) {
        addSubscribe(
                mHttpApi.getLiveRoomAllRole(options).subscribeWith(
                        new BaseSubscriber<ResultData<List<LiveRoomRoleValues>>>() {
                            @Override
                            public void onSuccess(ResultData<List<LiveRoomRoleValues>> rolesData) {
                                if (mView == null) {
                                    return;
                                }
                                // The roles list is passed without a response-code check, next to
                                // the remote-user list captured when the call was made.
                                mView.getLiveRoomAllRoleSuccess(rolesData.getData(), data);
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                mView.getLiveRoomAllRoleFail(errorMessage);
                            }
                        }
                )
        );
    }

    @Override
    public void getLiveRoomRole(Map<String, Object> options, RCRTCRemoteUser data) {
        // The single remote user is captured by the callbacks and returned on both paths. The view
        // can therefore match the role, or the error, to that user.
        addSubscribe(
                mHttpApi.getLiveRoomRole(options).subscribeWith(
                        new BaseSubscriber<ResultData<LiveRoomRoleValues>>() {
                            @Override
                            public void onSuccess(ResultData<LiveRoomRoleValues> rolesData) {
                                if (mView == null) {
                                    return;
                                }
                                // The role object from getData() may be null if the server sends
                                // none. It is forwarded as is.
                                mView.getLiveRoomRoleSuccess(rolesData.getData(), data);
                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                if (mView == null) {
                                    return;
                                }

                                // Unlike every other failure path in this class, this one also
                                // passes the numeric code and the remote user. That way the view
                                // knows which user's lookup failed and how.
                                mView.getLiveRoomRoleFail(errorMessage, code, data);
                            }
                        }
                )
        );
    }
}
