/*
 * Pairs a presenter and a view for a live room screen. Eleven presenter requests each take a
 * loosely typed parameter map and return nothing, and every result comes back through a matching
 * success or failure method on the view. Success callbacks carry typed value objects such as gift,
 * friend, member or single team lists, while failures pass only a message string. The presenter is
 * bound to this View through the type parameter of BasePresenter.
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

public class LiveRoomInfoContract {

    public interface Presenter extends BasePresenter<View> {

        void getUserSingleTeamList(Map<String, Object> params);

        void getRedWomanServiceInfo(Map<String, Object> params);

        void getGiftList(Map<String, Object> params);

        void getFriendList(Map<String, Object> params);

        void checkUserPayPsw(Map<String, Object> params);

        void getLiveRoomMembers(Map<String, Object> params);

        void userJoinSingleTeam( Map<String, Object> params);

        void getUserSingleTeamDetails(Map<String, Object> params);

        void userInviteInLiveToPush(Map<String, Object> params);

        void userGiveGift(Map<String, Object> params);

        void userUpdateInformation(Map<String, Object> params);

    }

    public interface View extends BaseView {


        void getUserSingleTeamListSuccess(List<SingleTeamValues> obj);

        void getUserSingleTeamListFail(String message);


        void getRedWomanServiceInfoSuccess(MatchMakerServiceValues obj);

        void getRedWomanServiceInfoFail(String message);


        void getGiftListSuccess(List<GiftValues> obj);

        void getGiftListFail(String message);

        void getFriendListSuccess(List<FriendValue> obj);

        /**
         * The failure method ends in Failed rather than Fail, so implementations must use that
         * spelling, here and in the other contracts that declare it.
         */
        void getFriendListFailed(String message);

        /**
         * Success data for the pay password check is an untyped Object, so the view has to cast it
         * or ignore it.
         */
        void checkUserPayPswSuccess(Object data);

        void checkUserPayPswFail(String msg);

        void getLiveRoomMembersSuccess(List<LiveRoomMemberValues> obj);

        void getLiveRoomMembersFail(String message);

        void userJoinSingleTeamSuccess(String data);

        void userJoinSingleTeamFail(String msg);

        void getUserSingleTeamDetailsSuccess(List<SingleTeamMemberValues> obj);

        void  getUserSingleTeamDetailsFail(String msg);

        void userInviteInLiveToPushSuccess(String data);

        void userInviteInLiveToPushFail(String msg);

        void userGiveGiftSuccess(String data);

        void userGiveGiftFail(String msg);

        void userUpdateInformationSuccess(String data);

        void userUpdateInformationFail(String msg);

    }

}
