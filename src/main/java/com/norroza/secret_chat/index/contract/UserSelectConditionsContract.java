/*
 * Pairs a presenter and a view for following another user: the presenter takes a parameter map,
 * and the view gets the success data or a failure message.
 */
package com.norroza.secret_chat.index.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserSelectConditionsContract {
    public interface Presenter extends BasePresenter<View> {
        void userFocusOtherUser(Map<String, Object> map);
    }

    public interface View extends BaseView {
        void userFocusOtherUserSuccess(String data);

        void userFocusOtherUserFail(String msg);
    }
}
