/*
 * Pairs a screen with its presenter for four server calls: sending a mobile SMS code, WX login,
 * fetching user details and updating the user's online status. Each Presenter method takes a map
 * of request parameters and answers through the View's matching Success or Fail callback.
 */
package com.norroza.secret_chat.user.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.values.LoginData;

import java.util.Map;

public class LoginForMobileGetCodeContract {

    public interface View extends BaseView {
        void userGetMobileCodeSuccess(String data);
        void userGetMobileCodeFail(String message);

        void userLoginForWXSuccess(LoginData loginData);
        /**
         * Unlike the other failure callbacks here, this one also receives the numeric error code
         * along with the message.
         */
        void userLoginForWXFail(int code,String message);

        //获取用户信息
        void getUserDetailsSuccess(UserDetailsValues userDetailsValues);
        void getUserDetailsFail(String message);

        //修改用户状态：离开后台，在线
        void updateUserStatusSuccess(String data);
        void updateUserStatusFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void userGetMobileCode(Map<String, Object> map);
        void userLoginForWX(Map<String, Object> map);
        //获取用户信息
        void getUserDetails(Map<String, Object> map);
        //修改用户状态：离开后台，在线
        void updateUserStatus(Map<String, Object> map);
    }
}
