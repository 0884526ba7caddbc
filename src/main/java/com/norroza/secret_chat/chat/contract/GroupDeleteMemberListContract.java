/*
 * Links a group-member removal View with its Presenter. Its one request, userDeleteGroupMember,
 * takes a parameter map and answers with a tip through userDeleteGroupMemberSuccess or
 * userDeleteGroupMemberFail.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class GroupDeleteMemberListContract {

    public interface View extends BaseView {

        void userDeleteGroupMemberSuccess(String tip);
        void userDeleteGroupMemberFail(String tip);

    }
    public interface Presenter extends BasePresenter<View> {

        void userDeleteGroupMember(Map<String, Object> param);

    }
}
