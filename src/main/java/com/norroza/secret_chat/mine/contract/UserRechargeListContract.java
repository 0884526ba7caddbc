/*
 * Contract for loading the recharge list. The presenter takes a parameter map, and the view
 * receives the ResultDataList on success or a message string on failure.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserRechargeListContract {

    public interface View extends BaseView {
        void getUserRechargeListSuccess(ResultDataList resultDataList);

        void getUserRechargeListFail(String message);
    }

    public interface Presenter extends BasePresenter<UserRechargeListContract.View> {
        void getUserRechargeList(Map<String, Object> params);
    }
}
