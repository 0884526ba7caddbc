/*
 * Contract for a withdrawal request. The presenter sends a parameter map, and the view learns the
 * result as a message on success or on failure.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserWithdrawContract {

    public interface View extends BaseView {
        void userWithdrawSuccess(String message);

        void userWithdrawFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void userWithdraw(Map<String, Object> params);

    }
}
