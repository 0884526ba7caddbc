/*
 * Defines the view and presenter pair for a single application request. The presenter takes a
 * parameter map, and the view receives a message on success or on failure.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserApplyForRedWomanContract {

    public interface View extends BaseView {
        void userApplyForRedWomanSuccess(String message);

        void userApplyForRedWomanFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void userApplyForRedWoman(Map<String, Object> params);
    }
}
