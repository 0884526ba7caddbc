/*
 * Contract for loading team center data. The presenter takes a parameter map, and the view
 * receives a UserTeamCenterValues object on success or a message on failure.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserTeamCenterValues;

import java.util.Map;

public class UserTeamCenterContract {

    public interface View extends BaseView {
        void getUserTeamCenterSuccess(UserTeamCenterValues data);

        void getUserTeamCenterFail(String message);
    }

    public interface Presenter extends BasePresenter<UserTeamCenterContract.View> {
        void getUserTeamCenter(Map<String, Object> params);
    }

}
