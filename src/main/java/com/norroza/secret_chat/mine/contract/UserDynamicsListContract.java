/*
 * Pairs the view and presenter for a user's dynamics list. The presenter can fetch the list as a
 * ResultDataList or delete a dynamic, both driven by parameter maps. Each request has its own
 * success and fail callback.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserDynamicsListContract {

    public interface View extends BaseView {
        void getUserDynamicsListSuccess(ResultDataList resultDataList);

        void getUserDynamicsListFail(String message);

        void userDeleteDynamicsSuccess(String message);

        void userDeleteDynamicsFail(String message);
    }

    public interface Presenter extends BasePresenter<UserDynamicsListContract.View> {
        void getUserDynamicsList(Map<String, Object> params);

        void userDeleteDynamics(Map<String, Object> params);
    }

}
