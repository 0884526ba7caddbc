/*
 * Declares three presenter requests, for recharge, pay and pay-password check, each answered by a
 * success or fail callback on the view. Only the recharge result is typed, as an OrderValues
 * order. The pay and password-check payloads arrive as plain Objects that the view must cast.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.OrderValues;

import java.util.Map;

public class UserApplyForRedWomanTwoContract {

    public interface View extends BaseView {
        void userApplyForRedWomanRechargeSuccess(OrderValues orderInfo);

        void userApplyForRedWomanRechargeFail(String message);

        void userPaySuccess(Object object);

        void userPayFail(String message);

        void checkUserPayPswSuccess(Object object);

        void checkUserPayPswFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void userApplyForRedWomanRecharge(Map<String, Object> params);

        void userPay(Map<String, Object> params);

        void checkUserPayPsw(Map<String, Object> params);
    }

}
