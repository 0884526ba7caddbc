/*
 * Declares the view and presenter pair for one application request. userApplyForEmotionalTeacher
 * sends a parameter map, and the outcome comes back as a message through either the success or the
 * fail callback.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserApplyForEmotionalTeacherContract {

    public interface View extends BaseView {
        void userApplyForEmotionalTeacherSuccess(String message);

        void userApplyForEmotionalTeacherFail(String message);
    }

    public interface Presenter extends BasePresenter<UserApplyForEmotionalTeacherContract.View> {
        void userApplyForEmotionalTeacher(Map<String, Object> params);
    }
}
