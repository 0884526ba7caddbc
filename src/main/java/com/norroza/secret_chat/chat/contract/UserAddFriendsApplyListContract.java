/*
 * Links the friend-application View with its Presenter, which has four requests that each take a
 * parameter map. Two load application lists, one for applications the user sent and one for
 * applications sent to the user, and two agree to or refuse an application. The list loads answer
 * with a ResultDataList and the agree and refuse actions with a tip, each through its own Success
 * or Fail method.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserAddFriendsApplyListContract {

    public interface View extends BaseView {

        void getUserAddFriendsApplyListSuccess(ResultDataList resultDataList);
        void getUserAddFriendsApplyListFail(String errorMsg);

        void getUserFriendsAddMeApplyListSuccess(ResultDataList resultDataList);
        void getUserFriendsAddMeApplyListFail(String errorMsg);

        void userAgreeFriendsSuccess(String tip);
        void userAgreeFriendsFail(String tip);

        void userRefuseFriendsSuccess(String tip);
        void userRefuseFriendsFail(String tip);
    }

    public interface Presenter extends BasePresenter<View> {

        void getUserAddFriendsApplyList(Map<String, Object> params);

        void getUserFriendsAddMeApplyList(Map<String, Object> params);

        void userAgreeFriends(Map<String, Object> params);

        void userRefuseFriends(Map<String, Object> params);
    }
}
