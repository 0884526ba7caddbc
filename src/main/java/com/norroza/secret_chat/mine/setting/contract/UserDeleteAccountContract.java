/*
 * Presenter and view pair for deleting the account, with a mobile code request beside it. Each
 * presenter call takes an options map and ends in a success or failure message on the view.
 */
package com.norroza.secret_chat.mine.setting.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserDeleteAccountContract {
    public interface View extends BaseView {
        void userDeleteAccountSuccess(String msg);

        void userDeleteAccountFail(String msg);

        void userGetMobileCodeSuccess(String msg);

        void userGetMobileCodeFail(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void userDeleteAccount(Map<String, Object> options);

        void userGetMobileCode(Map<String, Object> options);
    }
}
