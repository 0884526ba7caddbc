/*
 * Pairs the view and presenter for a user's detail page. Each presenter call takes its request
 * parameters as a map, for loading details or following another user. Each call reports back
 * through its own success or fail callback.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.Map;

public class PersonalHomePageContract {

    public interface View extends BaseView {
        void getUserDetailsSuccess(UserDetailsValues userDetails);

        void getUserDetailsFail(String message);

        void userFocusOtherUserSuccess(String message);

        void userFocusOtherUserFail(String message);
    }

    public interface Presenter extends BasePresenter<PersonalHomePageContract.View> {
        void getUserDetails(Map<String, Object> params);

        void userFocusOtherUser(Map<String, Object> params);
    }
}
