/*
 * Contract for the focus list screen. The presenter fetches the list and can send a follow
 * request, each from a parameter map. The view receives a ResultDataList or messages through
 * matching success and fail callbacks.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserFocusListContract {

    public interface View extends BaseView {
        void getUserFocusListSuccess(ResultDataList resultDataList);

        void getUserFocusListFail(String message);

        void userFocusOtherUserSuccess(String message);

        void userFocusOtherUserFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void getUserFocusList(Map<String, Object> params);

        void userFocusOtherUser(Map<String, Object> params);
    }

}
