/*
 * Contract for opening VIP membership. The presenter can load recharge options, submit a VIP
 * recharge, pay and check the pay password, each from a parameter map. The view gets a success or
 * fail callback for each request. Only the options list is typed, as a ResultDataList.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserVipOpenContract {

    public interface View extends BaseView {
        void getVipRechargeOptionsListSuccess(ResultDataList resultDataList);

        void getVipRechargeOptionsListFail(String message);

        /**
         * Recharge success returns only a message, so any data needed for paying has to come from
         * the view's own state.
         */
        void userVipRechargeSuccess(String message);

        void userVipRechargeFail(String message);

        /**
         * Like the password check, the pay result is a plain Object that the view must cast.
         */
        void userPaySuccess(Object datas);

        void userPayFail(String message);

        /**
         * This parameter is an Object, so callers must cast it.
         */
        void checkUserPayPswSuccess(Object data);

        void checkUserPayPswFail(String message);
    }

    public interface Presenter extends BasePresenter<UserVipOpenContract.View> {
        void getVipRechargeOptionsList(Map<String, Object> params);

        void userVipRecharge(Map<String, Object> params);

        void userPay(Map<String, Object> params);

        void checkUserPayPsw(Map<String, Object> params);
    }
}
