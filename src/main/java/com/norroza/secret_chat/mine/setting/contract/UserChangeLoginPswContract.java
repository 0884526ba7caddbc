/*
 * Presenter and view pair for changing the login password. The presenter requests a mobile code
 * and submits the change, each from an options map, and the view gets a success or failure message
 * for each.
 */
package com.norroza.secret_chat.mine.setting.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserChangeLoginPswContract {
    public interface View extends BaseView {
        void userGetMobileCodeSuccess(String msg);

        void userGetMobileCodeFail(String msg);

        void userChangeLoginPswSuccess(String msg);

        void userChangeLoginPswFail(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void userGetMobileCode(Map<String, Object> options);

        void userChangeLoginPsw(Map<String, Object> options);
    }
}
