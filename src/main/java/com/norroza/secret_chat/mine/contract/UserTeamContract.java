/*
 * Contract for loading the team list. The presenter takes a parameter map, and the view receives a
 * list of UserTeamValues on success or a message on failure.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserTeamValues;

import java.util.List;
import java.util.Map;

public class UserTeamContract {

    public interface View extends BaseView {
        void getUserTeamListSuccess(List<UserTeamValues> data);

        void getUserTeamListFail(String message);
    }

    public interface Presenter extends BasePresenter<UserTeamContract.View> {
        void getUserTeamList(Map<String, Object> params);
    }

}
