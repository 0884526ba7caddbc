/*
 * Links the single-team View with its Presenter, which has three requests that each take a
 * parameter map. The team list answers with a list of SingleTeamValues, the team details with a
 * list of SingleTeamMemberValues, and leaving a team with a tip, each through its own Success or
 * Fail method. A failure on any of the three carries an error message string.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;

import java.util.List;
import java.util.Map;

public class UserSingleTeamListContract {

    public interface View extends BaseView {

        void getUserSingleTeamListSuccess(List<SingleTeamValues> resultDataList);
        void getUserSingleTeamListFail(String errorMsg);

        void getUserSingleTeamDetailsSuccess(List<SingleTeamMemberValues> memberValues);
        void getUserSingleTeamDetailsFail(String errorMsg);

        void userExitSingleTeamSuccess(String tip);
        void userExitSingleTeamFail(String errorMsg);
    }
    public interface Presenter extends BasePresenter<View> {

        void getUserSingleTeamList(Map<String, Object> params);

        void getUserSingleTeamDetails(Map<String, Object> params);

        void userExitSingleTeam(Map<String, Object> params);
    }
}
