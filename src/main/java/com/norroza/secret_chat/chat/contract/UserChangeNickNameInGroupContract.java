/*
 * Links the View for changing the user's nickname inside a group with its Presenter.
 * postChangeNickNameInGroup takes a parameter map and answers with a tip through
 * postChangeNickNameInGroupSuccess or postChangeNickNameInGroupFail.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserChangeNickNameInGroupContract {

    public interface View extends BaseView {

        void postChangeNickNameInGroupSuccess(String tip);
        void postChangeNickNameInGroupFail(String tip);

    }
    public interface Presenter extends BasePresenter<View> {

        void postChangeNickNameInGroup(Map<String, Object> params);

    }
}
