/*
 * Contract for looking up online customer data. The presenter takes a parameter map, and the view
 * gets a CustomerValues object on success or a message string on failure.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.values.CustomerValues;

import java.util.Map;

public class UserCustomerOnlineContract {

    public interface View extends BaseView {
        void getUserCustomerOnlineSuccess(CustomerValues customerData);

        void getUserCustomerOnlineFail(String message);
    }

    public interface Presenter extends BasePresenter<UserCustomerOnlineContract.View> {
        void getUserCustomerOnline(Map<String, Object> params);
    }

}
