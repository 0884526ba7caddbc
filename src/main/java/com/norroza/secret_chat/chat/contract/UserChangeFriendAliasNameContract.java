/*
 * Links the View for changing a friend's alias with its Presenter. postChangeFriendAliasName takes
 * a parameter map and answers with a tip through postChangeFriendAliasNameSuccess or
 * postChangeFriendAliasNameFail.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserChangeFriendAliasNameContract {

    public interface View extends BaseView {

        void postChangeFriendAliasNameSuccess(String tip);
        void postChangeFriendAliasNameFail(String tip);

    }
    public interface Presenter extends BasePresenter<View> {

        void postChangeFriendAliasName(Map<String, Object> params);

    }
}
