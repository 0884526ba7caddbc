/*
 * Pairs a presenter and a view for buying a red woman service. The buy request succeeds with an
 * OrderValues, while the pay request and the pay password check succeed with untyped Object data,
 * and each failure carries a message.
 */
package com.norroza.secret_chat.live.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.OrderValues;

import java.util.Map;

public class UserBuyRedWomanServiceContract {
    public interface Presenter extends BasePresenter<View> {

        void buyRedWomanService(Map<String, Object> params);


        void userPay(Map<String, Object> params);

        void checkUserPayPsw(Map<String, Object> params);
    }

    public interface View extends BaseView {

        void buyRedWomanServiceSuccess(OrderValues orderValues);
        void buyRedWomanServiceFail(String msg);


        void userPaySuccess(Object data);
        void userPayFail(String msg);


        void checkUserPayPswSuccess(Object data);
        void checkUserPayPswFail(String msg);
    }
}
