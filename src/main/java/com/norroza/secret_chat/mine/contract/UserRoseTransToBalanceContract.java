/*
 * Contract for converting roses to balance. The presenter sends one parameter map, and the view is
 * told the result as a message through the success or the fail callback.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserRoseTransToBalanceContract {

    public interface View extends BaseView {
        void userRoseTransToBalanceSuccess(String message);

        void userRoseTransToBalanceFail(String message);
    }

    public interface Presenter extends BasePresenter<UserRoseTransToBalanceContract.View> {
        void userRoseTransToBalance(Map<String, Object> params);
    }
}
