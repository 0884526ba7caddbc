/*
 * Declares the view and presenter pair for a paged dynamics list with praise toggling. The
 * presenter takes its request parameters as a map and reports each outcome through a Success or
 * Fail callback on the view: success carries the result list or a message, and failure carries an
 * error text.
 */
package com.norroza.secret_chat.dynamics.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class DynamicsSameCityListContract {
    public interface View extends BaseView {

        void getDynamicsSameCityListSuccess(ResultDataList resultDataList);

        void getDynamicsSameCityListFail(String errorMsg);

        void userPriseOrCancelDynamicsSuccess(String msg);

        void userPriseOrCancelDynamicsFail(String errorMsg);
    }

    public interface Presenter extends BasePresenter<DynamicsSameCityListContract.View> {

        void getDynamicsSameCityList(Map<String, Object> map);

        void userPriseOrCancelDynamics(Map<String, Object> map);

    }
}
