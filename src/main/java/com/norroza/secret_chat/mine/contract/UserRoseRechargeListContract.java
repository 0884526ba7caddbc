/*
 * Contract for loading the rose recharge list. The presenter sends a parameter map, and the view
 * receives either a ResultDataList or an error message.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserRoseRechargeListContract {

    public interface View extends BaseView {
        void getUserRoseRechargeListSuccess(ResultDataList resultDataList);

        void getUserRoseRechargeListFail(String message);
    }

    public interface Presenter extends BasePresenter<UserRoseRechargeListContract.View> {
        void getUserRoseRechargeList(Map<String, Object> params);
    }
}
