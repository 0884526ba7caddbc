/*
 * Presenter and view pair for changing the pay password. The presenter requests a mobile code and
 * submits the change, each from an options map, and the view gets a success or failure message for
 * each.
 */
package com.norroza.secret_chat.mine.setting.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserChangePayPswContract {
    public interface View extends BaseView {
        void userGetMobileCodeSuccess(String msg);

        void userGetMobileCodeFail(String msg);

        void userChangePayPswSuccess(String msg);

        void userChangePayPswFail(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void userGetMobileCode(Map<String, Object> options);

        void userChangePayPsw(Map<String, Object> options);
    }
}
