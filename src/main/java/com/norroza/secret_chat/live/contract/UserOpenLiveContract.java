/*
 * Pairs the presenter and view for a live broadcast screen. Nineteen presenter requests each take
 * a parameter map and answer through success and failure methods on the view. Two of the requests
 * also take the RTC library's RCRTCRemoteUser, and the view callbacks for them carry remote user
 * parameters alongside the result.
 */
package com.norroza.secret_chat.live.contract;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.LiveRoomRoleValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.List;
import java.util.Map;

public class UserOpenLiveContract {

    public interface Presenter extends BasePresenter<View> {


        void recordDatingData(Map<String, Object> params);

        void userUpdateInformation(Map<String, Object> params);

        /**
         * The user argument lets the view match the fetched LiveRoomRoleValues to that remote
         * user, because both callbacks take a user parameter.
         */
        void getLiveRoomRole(Map<String, Object> params, RCRTCRemoteUser user);

        void getLiveRoomAllRole(Map<String, Object> params, List<RCRTCRemoteUser> user);

        void getGiftList(Map<String, Object> params);

        void checkUserPayPsw(Map<String, Object> params);

        void getFriendList(Map<String, Object> params);

        void getLiveRoomMembers(Map<String, Object> params);

        void getUserSingleTeamList( Map<String, Object> params);

        void getRedWomanServiceInfo(Map<String, Object> params);

        void getUserSingleTeamDetails(Map<String, Object> params);

        void userGiveGift(Map<String, Object> params);

        /**
         * type is handed back in getHostInfoSuccess together with the requested user id, telling
         * the view what the host info is for.
         */
        void hostInfo(Map<String, Object> params, String type);

        void praiseMatchMaker(Map<String, Object> params);

        /**
         * shangMai, like the ban and forbidden-words requests below, takes only a parameter map
         * and reports either a string result or a message.
         */
        void shangMai(Map<String, Object> params);

        void setUserLiftTheBan(Map<String, Object> params);

        void setUserForbiddenWords(Map<String, Object> params);

        void userJoinSingleTeam(Map<String, Object> params);

        void userInviteInLiveToPush(Map<String, Object> params);
    }

    /**
     * Most success callbacks take a single result, but the role, pay password, gift and host info
     * callbacks take extra parameters, so implementations must accept all of them.
     */
    public interface View extends BaseView {


        void recordDatingDataSuccess(String data);

        void recordDatingDataFail(String msg);

        void userUpdateInformationSuccess(String data);

        void userUpdateInformationFail(String msg);

        void getLiveRoomRoleSuccess(LiveRoomRoleValues data, RCRTCRemoteUser user);

        /**
         * The single-user role failure carries an int code and the user as well as the message, so
         * the view can react per user and per error code.
         */
        void getLiveRoomRoleFail(String msg, int code, RCRTCRemoteUser user);

        /**
         * The batch variant takes a list of remote users. Success passes a list of roles together
         * with the user list, but failure gives only a message, with no users and no code.
         */
        void getLiveRoomAllRoleSuccess(List<LiveRoomRoleValues> data, List<RCRTCRemoteUser> user);

        void getLiveRoomAllRoleFail(String msg);

        void getGiftListSuccess(List<GiftValues> obj);

        void getGiftListFail(String message);

        /**
         * Unlike the same callback in the other contracts, success also passes acceptId and
         * userName along with the data.
         */
        void checkUserPayPswSuccess(Object data, String acceptId, String userName);

        void checkUserPayPswFail(String msg);

        void getFriendListSuccess(List<FriendValue> obj);

        void getFriendListFailed(String message);

        void getLiveRoomMembersSuccess(List<LiveRoomMemberValues> obj);

        void getLiveRoomMembersFail(String message);

        void getUserSingleTeamListSuccess(List<SingleTeamValues> obj);

        void getUserSingleTeamListFail(String message);

        void getRedWomanServiceInfoSuccess(MatchMakerServiceValues obj);

        void getRedWomanServiceInfoFail(String message);

        void getUserSingleTeamDetailsSuccess(List<SingleTeamMemberValues> obj);

        void getUserSingleTeamDetailsFail(String msg);

        /**
         * Besides the message, success passes the receiving user's name.
         */
        void userGiveGiftSuccess(String msg, String receiveUserName);

        void userGiveGiftFail(String msg);

        void praiseMatchMakerSuccess(String obj);

        void praiseMatchMakerFail(String message);

        void shangMaiSuccess(String data);

        void shangMaiFail(String msg);

        void setUserLiftTheBanSuccess(String data);

        void setUserLiftTheBanFail(String message);

        void setUserForbiddenWordsSuccess(String data);

        void setUserForbiddenWordsFail(String message);

        void userJoinSingleTeamSuccess(String data);

        void userJoinSingleTeamFail(String msg);

        void userInviteInLiveToPushSuccess(String data);

        void userInviteInLiveToPushFail(String message);

        void getHostInfoSuccess(UserDetailsValues obj, String type, String userId);

        void getHostInfoFail(String msg);

    }

}
