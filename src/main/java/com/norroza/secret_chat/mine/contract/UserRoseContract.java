/*
 * Contract for the rose screen. The presenter can load user details, load recharge options, submit
 * a rose recharge, pay and check the pay password. Each request has its own success and fail
 * callback on the view.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.Map;

public class UserRoseContract {

    public interface View extends BaseView {
        void getUserDetailsSuccess(UserDetailsValues userDetails);

        void getUserDetailsFail(String message);

        void getRoseRechargeOptionsListSuccess(ResultDataList resultDataList);

        void getRoseRechargeOptionsListFail(String message);

        /**
         * Recharge success carries only a message, not an order object, so nothing typed comes
         * back here for the pay step.
         */
        void userRoseRechargeSuccess(String message);

        void userRoseRechargeFail(String message);

        /**
         * The pay result is untyped as well, so the view must cast it before use.
         */
        void userPaySuccess(Object datas);

        void userPayFail(String message);

        /**
         * This parameter is an Object, not a String, so callers must cast it.
         */
        void checkUserPayPswSuccess(Object data);

        void checkUserPayPswFail(String message);
    }

    public interface Presenter extends BasePresenter<UserRoseContract.View> {
        void getUserDetails(Map<String, Object> params);

        void getRoseRechargeOptionsList(Map<String, Object> params);

        void userRoseRecharge(Map<String, Object> params);

        void userPay(Map<String, Object> params);

        void checkUserPayPsw(Map<String, Object> params);
    }
}
