/*
 * Pairs a presenter and a view for the live show screen, covering nine requests that each take a
 * parameter map and report back through a success method and a failure method on the view. It
 * shares most requests with the live room info contract, but it adds updateUserStatus and has no
 * pay password, gift giving or information update calls.
 */
package com.norroza.secret_chat.live.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;

import java.util.List;
import java.util.Map;

public class LiveShowContract {

    public interface Presenter extends BasePresenter<View> {

        void userJoinSingleTeam(Map<String, Object> params);

        void getUserSingleTeamList(Map<String, Object> params);

        void getUserSingleTeamDetails(Map<String, Object> params);

        void getRedWomanServiceInfo(Map<String, Object> params);

        void updateUserStatus(Map<String, Object> params);

        void getGiftList(Map<String, Object> params);

        void getFriendList(Map<String, Object> params);

        void getLiveRoomMembers(Map<String, Object> params);

        void userInviteInLiveToPush(Map<String,Object> params);
    }

    public interface View extends BaseView {


        /**
         * Joining reports only a string on success and returns no team data; the team list arrives
         * only through getUserSingleTeamListSuccess.
         */
        void userJoinSingleTeamSuccess(String data);

        void userJoinSingleTeamFail(String msg);


        void getUserSingleTeamListSuccess(List<SingleTeamValues> obj);

        void getUserSingleTeamListFail(String message);


        /**
         * Details success returns SingleTeamMemberValues, which is a different type from the
         * SingleTeamValues list that getUserSingleTeamListSuccess receives.
         */
        void getUserSingleTeamDetailsSuccess(List<SingleTeamMemberValues> obj);

        void getUserSingleTeamDetailsFail(String message);


        void getRedWomanServiceInfoSuccess(MatchMakerServiceValues obj);

        void getRedWomanServiceInfoFail(String message);


        void updateUserStatusSuccess(String data);

        void updateUserStatusFail(String message);


        void getGiftListSuccess(List<GiftValues> obj);

        void getGiftListFail(String message);


        void getFriendListSuccess(List<FriendValue> obj);

        /**
         * Implementers must use Failed here, not Fail.
         */
        void getFriendListFailed(String message);


        void getLiveRoomMembersSuccess(List<LiveRoomMemberValues> obj);

        void getLiveRoomMembersFail(String message);


        void userInviteInLiveToPushSuccess(String data);

        void userInviteInLiveToPushFail(String message);
    }

}
