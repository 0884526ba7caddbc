/*
 * Pairs a screen with its presenter for one request: sending a mobile verification code from a
 * parameter map, which ends in a success string or a failure message.
 */
package com.norroza.secret_chat.user.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserMobileVerifyCodeContract {

    public interface View extends BaseView {
        void userGetMobileCodeSuccess(String data);
        void userGetMobileCodeFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void userGetMobileCode(Map<String, Object> map);
    }
}
