/*
 * Covers seven presenter requests for the red woman service screens, each driven by a parameter
 * map and answered by its own success and fail pair on the view. The service list, team list and
 * team details arrive as typed lists. The service info arrives as a MatchMakerServiceValues
 * object. Exit, set-info and join-group report back with messages only. Every fail callback
 * carries only a message string.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.mine.values.RedWomanServiceValues;

import java.util.List;
import java.util.Map;

public class UserRedWomanServiceListContract {

    public interface View extends BaseView {
        void getRedWomanServiceListSuccess(List<RedWomanServiceValues> redWomanService);

        void getRedWomanServiceListFail(String message);

        void getUserSingleTeamListSuccess(List<SingleTeamValues> singleTeam);

        void getUserSingleTeamListFail(String message);

        void getUserSingleTeamDetailsSuccess(List<SingleTeamMemberValues> singleTeamDetails);

        void getUserSingleTeamDetailsFail(String message);

        void userExitSingleTeamSuccess(String message);

        void userExitSingleTeamFail(String message);

        void getRedWomanServiceInfoSuccess(MatchMakerServiceValues serviceInfo);

        void getRedWomanServiceInfoFail(String message);

        void setRedWomanServiceInfoSuccess(String message);

        void setRedWomanServiceInfoFail(String message);

        /**
         * Unlike the other success callbacks, this one also carries a position string alongside
         * the message.
         */
        void joinInGroupSuccess(String message, String position);

        void joinInGroupFail(String message);
    }

    public interface Presenter extends BasePresenter<UserRedWomanServiceListContract.View> {
        void getRedWomanServiceList(Map<String, Object> params);

        void getUserSingleTeamList(Map<String, Object> params);

        void getUserSingleTeamDetails(Map<String, Object> params);

        void userExitSingleTeam(Map<String, Object> params);

        void getRedWomanServiceInfo(Map<String, Object> params);

        void setRedWomanServiceInfo(Map<String, Object> params);

        void joinInGroup(Map<String, Object> params);
    }

}
