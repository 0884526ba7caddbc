/*
 * Links a friend-list View with its Presenter. friendList answers through friendListSuccess or
 * friendListFailed, while searchContactList takes keywords plus an already loaded list and answers
 * only through searchResult, which has no failure counterpart.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.chat.values.FriendValue;

import java.util.List;

public class FriendListContract {

    public interface View extends BaseView {

        void friendListSuccess(List<FriendValue> results);
        void friendListFailed(String errorMsg);

        void searchResult(List<FriendValue> results);
    }
    public interface Presenter extends BasePresenter<View> {

        void friendList();

        void searchContactList(String keyWords, List<FriendValue> results);
    }
}
