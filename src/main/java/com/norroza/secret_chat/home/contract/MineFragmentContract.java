/*
 * Declares the paired view and presenter interfaces for loading user details: the presenter takes
 * a map of request parameters and answers through either a success callback carrying
 * UserDetailsValues or a failure callback with an error string.
 */
package com.norroza.secret_chat.home.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.Map;

public class MineFragmentContract {

    public interface View extends BaseView {
        void getUserDetailsSuccess(UserDetailsValues mUserDetailsValues);
        void getUserDetailsFail(String error);

    }

    public interface Presenter extends BasePresenter<View> {
        void getUserDetails(Map<String, Object> params);

    }
}
