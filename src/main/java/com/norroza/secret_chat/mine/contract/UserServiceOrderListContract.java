/*
 * Contract for loading service orders. The presenter takes a parameter map, and the view gets a
 * list of UserServiceOrderValues on success or a message on failure.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.UserServiceOrderValues;

import java.util.List;
import java.util.Map;

public class UserServiceOrderListContract {

    public interface View extends BaseView {
        void getUserServiceListSuccess(List<UserServiceOrderValues> data);

        void getUserServiceListFail(String message);
    }

    public interface Presenter extends BasePresenter<UserServiceOrderListContract.View> {
        void getUserServiceList(Map<String, Object> params);
    }

}
