/*
 * Pairs the view and presenter for the dynamics list on a home page. The presenter loads the list
 * as a ResultDataList and sends a prise-or-cancel request for one dynamic. Each request reports
 * its outcome through its own success or fail callback.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserHomePageDynamicsListContract {

    public interface View extends BaseView {
        void getUserHomePageDynamicsListSuccess(ResultDataList resultDataList);

        void getUserHomePageDynamicsListFail(String message);

        void userPriseOrCancelDynamicsSuccess(String message);

        void userPriseOrCancelDynamicsFail(String message);
    }

    public interface Presenter extends BasePresenter<UserHomePageDynamicsListContract.View> {
        void getUserHomePageDynamicsList(Map<String, Object> params);

        void userPriseOrCancelDynamics(Map<String, Object> params);
    }

}
