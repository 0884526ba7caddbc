/*
 * Links the friend-details View with its Presenter, which has five requests that each take a
 * parameter map. They fetch the user's details, add the user to or remove them from the blacklist,
 * and add or delete the friend. The details request answers with a UserDetailsValues or an error
 * message, and every other request answers with a tip, each through its own Success or Fail method
 * on the View.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.Map;

public class UserFriensDetailsContract {

    public interface View extends BaseView {

        void getUserFriensDetailsSuccess(UserDetailsValues userDetailsValues);
        void getUserFriensDetailsFail(String errorMsg);

        void addBlackSuccess(String tip);
        void addBlackFail(String tip);

        void removeBlackSuccess(String tip);
        void removeBlackFail(String tip);

        void userAddFriendsSuccess(String tip);
        void userAddFriendsFail(String tip);

        void userDeleteFriendsSuccess(String tip);
        void userDeleteFriendsFail(String tip);

    }
    public interface Presenter extends BasePresenter<View> {

        void getUserFriensDetails(Map<String, Object> param);

        void addBlack(Map<String, Object> param);

        void removeBlack(Map<String, Object> param);

        void userAddFriends(Map<String, Object> param);

        void userDeleteFriends(Map<String, Object> param);

    }
}
