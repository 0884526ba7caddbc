/*
 * Links the group-list View with its Presenter; both requests take a parameter map.
 * getUserGroupList answers with a ResultDataList through getUserGroupListSuccess or with an error
 * message through getUserGroupListFail. userCreateGroup answers with a tip through
 * userCreateGroupSuccess or userCreateGroupFail.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserGroupListContract {

    public interface View extends BaseView {

        void getUserGroupListSuccess(ResultDataList resultDataList);
        void getUserGroupListFail(String errorMsg);

        void userCreateGroupSuccess(String tip);
        void userCreateGroupFail(String tip);

    }

    public interface Presenter extends BasePresenter<View> {

        void getUserGroupList(Map<String, Object> params);

        void userCreateGroup(Map<String, Object> params);
    }
}
