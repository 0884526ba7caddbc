/*
 * Pairs a screen that logs in with a mobile code with its presenter. It can request the code, log
 * in with it, fetch user details and change the user's status. Each request takes a parameter map
 * and ends in one Success or Fail callback on the View.
 */
package com.norroza.secret_chat.user.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.values.LoginData;

import java.util.Map;

public class UserGetCodeAndLoginContract {

    public interface View extends BaseView {
        /**
         * Login success delivers LoginData, while the code request below reports only a String.
         */
        void userGetCodeAndLoginSuccess(LoginData loginData);
        void userGetCodeAndLoginFail(String message);

        void userGetMobileCodeSuccess(String data);
        void userGetMobileCodeFail(String message);

        //获取信息状态
        void getUserDetailsSuccess(UserDetailsValues userDetailsValues);
        void getUserDetailsFail(String message);

        //更改状态
        void updateUserStatusSuccess(String data);
        void updateUserStatusFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void userGetCodeAndLogin(Map<String, Object> map);
        void userGetMobileCode(Map<String, Object> map);

        //获取信息状态
        void getUserDetails(Map<String, Object> map);

        //更改状态
        void updateUserStatus(Map<String, Object> map);
    }
}
