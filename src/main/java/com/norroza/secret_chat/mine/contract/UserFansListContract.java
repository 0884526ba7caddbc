/*
 * Contract for the fans list screen. The presenter fetches the list as a ResultDataList and can
 * follow another user. Each request reports back through a dedicated success or fail callback that
 * carries data or a message.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserFansListContract {

    public interface View extends BaseView {
        void getUserFansListSuccess(ResultDataList resultDataList);

        void getUserFansListFail(String message);

        void userFocusOtherUserSuccess(String message);

        void userFocusOtherUserFail(String message);
    }

    public interface Presenter extends BasePresenter<UserFansListContract.View> {
        void getUserFansList(Map<String, Object> params);

        void userFocusOtherUser(Map<String, Object> params);
    }

}
