/*
 * Pairs a screen with its presenter for resetting the login password and then logging in with a
 * password, fetching user details and updating online status. Each Presenter method takes a map of
 * request parameters and answers through the View's matching Success or Fail callback.
 */
package com.norroza.secret_chat.user.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.values.LoginData;

import java.util.Map;

public class UserResetLoginPswContract {

    public interface View extends BaseView {
        /* 重置登录密码 */
        void userResetLoginPswSuccess(String message);
        /**
         * The reset reports only message strings; the password login below returns LoginData.
         */
        void userResetLoginPswFail(String message);

        /* 密码登录 */
        void userLoginForPswSuccess(LoginData loginData);
        void userLoginForPswFail(String message);

        //获取用户基本信息
        void getUserDetailsSuccess(UserDetailsValues userDetailsValues);
        void getUserDetailsFail(String message);

        //修改用户状态：离开后台，在线
        void updateUserStatusSuccess(String data);
        void updateUserStatusFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        /* 重置登录密码 */
        void userResetLoginPsw(Map<String, Object> map);

        /* 密码登录 */
        void userLoginForPsw(Map<String, Object> map);

        //获取用户基本信息
        void getUserDetails(Map<String, Object> map);

        //修改用户状态：离开后台，在线
        void updateUserStatus(Map<String, Object> map);
    }
}
