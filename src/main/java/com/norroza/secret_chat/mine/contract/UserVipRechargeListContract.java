/*
 * Contract for loading the VIP recharge list. The presenter sends a parameter map, and the view
 * receives the ResultDataList on success or an error message on failure.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserVipRechargeListContract {

    public interface View extends BaseView {
        void getUserVipRechargeListSuccess(ResultDataList resultDataList);

        void getUserVipRechargeListFail(String message);
    }

    public interface Presenter extends BasePresenter<UserVipRechargeListContract.View> {
        void getUserVipRechargeList(Map<String, Object> params);
    }
}
