/*
 * Links a group-details View with its Presenter; both requests take a parameter map.
 * getGroupDetails answers with a GroupDetailsRootValues through getGroupDetailsSuccess or with an
 * error message through getGroupDetailsFail. userExitGroup answers with a tip through
 * userExitGroupSuccess or userExitGroupFail.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.chat.values.GroupDetailsRootValues;

import java.util.Map;

public class GroupDetailsContract {

    public interface View extends BaseView {

        void getGroupDetailsSuccess(GroupDetailsRootValues detailsRootValues);
        void getGroupDetailsFail(String errorMsg);

        void userExitGroupSuccess(String tip);
        void userExitGroupFail(String tip);

    }
    public interface Presenter extends BasePresenter<View> {

        void getGroupDetails(Map<String, Object> param);

        void userExitGroup(Map<String, Object> param);
    }
}
