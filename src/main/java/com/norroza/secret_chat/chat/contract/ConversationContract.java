/*
 * Pairs a conversation screen's View with its Presenter. The Presenter takes parameter maps to
 * fetch another user's details, send a friend request, add the user to the blacklist, or follow
 * the user. Each outcome comes back through the matching Success or Fail method on the View,
 * carrying a UserDetailsValues for the details request and a tip string otherwise.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.Map;

public class ConversationContract {

    public interface View extends BaseView {

        void getUserDetailsSuccess(UserDetailsValues detailsValues);
        void getUserDetailsFail(String tip);

        void userAddFriendSuccess(String tip);
        void userAddFriendFail(String tip);

        void userAddBlackSuccess(String tip);
        void userAddBlackFail(String tip);


        void userFocusOtherUserSuccess(String tip);
        void userFocusOtherUserFail(String tip);
    }
    public interface Presenter extends BasePresenter<View> {

        void getUserDetails(Map<String, Object> param);

        void userAddFriend(Map<String, Object> param);

        void userAddBlack(Map<String, Object> param);

        void userFocusOtherUser(Map<String, Object> param);
    }
}
