/*
 * Links the View for picking friends to add to a group with its Presenter. friendList and
 * searchContactList answer through friendListSuccess/friendListFailed and searchResult, as in the
 * friend-list contract. joinInGroup sends a parameter map and answers with a message through
 * joinInGroupSuccess or joinInGroupFail.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.chat.values.FriendValue;

import java.util.List;
import java.util.Map;

public class GroupAddMemberListContract {

    public interface View extends BaseView {

        void friendListSuccess(List<FriendValue> results);
        void friendListFailed(String errorMsg);

        void searchResult(List<FriendValue> results);

        void joinInGroupSuccess(String message);
        void joinInGroupFail(String errorMsg);

    }
    public interface Presenter extends BasePresenter<View> {

        void friendList();

        void searchContactList(String keyWords, List<FriendValue> results);

        void joinInGroup(Map<String, Object> param);
    }
}
