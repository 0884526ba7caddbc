/*
 * Pairs a password-login screen with its presenter. Login, user-detail lookup and status update
 * each take a map of request parameters and report back through one Success and one Fail callback
 * on the View. Login data comes back as LoginData and details as UserDetailsValues.
 */
package com.norroza.secret_chat.user.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.values.LoginData;

import java.util.Map;

public class LoginForPswContract {

    public interface View extends BaseView {

        //密码登录
        void userLoginForPswSuccess(LoginData loginData);
        void userLoginForPswFail(String message);

        //获取用户信息
        void getUserDetailsSuccess(UserDetailsValues userDetailsValues);
        void getUserDetailsFail(String message);

        //修改用户状态：离开后台，在线
        void updateUserStatusSuccess(String data);
        void updateUserStatusFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {

        //密码登录
        void userLoginForPsw(Map<String, Object> map);

        //获取用户信息
        void getUserDetails(Map<String, Object> map);

        //修改用户状态：离开后台，在线
        void updateUserStatus(Map<String, Object> map);
    }
}
