/*
 * Links the recent-focus View with its Presenter. Its single request, getUserRecentFocusList,
 * takes a parameter map and answers with a ResultDataList through getUserRecentFocusListSuccess or
 * with an error message through getUserRecentFocusListFail.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserRecentFocusListContract {

    public interface View extends BaseView {

        void getUserRecentFocusListSuccess(ResultDataList resultDataList);
        void getUserRecentFocusListFail(String errorMsg);

    }

    public interface Presenter extends BasePresenter<View> {

        void getUserRecentFocusList(Map<String, Object> params);
    }
}
