/*
 * Contract for wallet recharge. The presenter submits a recharge and a payment, each from a
 * parameter map. The view gets a message for the recharge, an untyped Object for payment success,
 * or a failure message for either.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserWalletRechargeContract {

    public interface View extends BaseView {
        void userWalletRechargeSuccess(String message);

        void userWalletRechargeFail(String message);

        void userPaySuccess(Object object);

        void userPayFail(String message);
    }

    public interface Presenter extends BasePresenter<UserWalletRechargeContract.View> {
        void userWalletRecharge(Map<String, Object> params);

        void userPay(Map<String, Object> params);
    }
}
