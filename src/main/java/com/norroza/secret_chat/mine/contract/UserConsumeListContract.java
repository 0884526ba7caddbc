/*
 * Contract for fetching the consume list. The presenter sends a parameter map, and the view
 * receives either the whole ResultDataList on success or an error message on failure.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserConsumeListContract {

    public interface View extends BaseView {
        void getUserConsumeListSuccess(com.norroza.secret_chat.base.ResultDataList resultDataList);

        void getUserConsumeListFail(String message);
    }

    public interface Presenter extends BasePresenter<UserConsumeListContract.View> {
        void getUserConsumeList(Map<String, Object> params);
    }
}
