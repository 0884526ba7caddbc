/*
 * Pairs a profile-update screen with its presenter. A single parameter-map request reports success
 * or failure to the View as a message string.
 */
package com.norroza.secret_chat.user.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserUpdateInformationContract {

    public interface View extends BaseView {
        void userUpdateInformationSuccess(String message);
        void userUpdateInformationFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        //完善用户资料：昵称、头像
        void userUpdateInformation(Map<String, Object> map);
    }
}
