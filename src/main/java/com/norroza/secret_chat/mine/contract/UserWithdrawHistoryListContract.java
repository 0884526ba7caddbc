/*
 * Contract for the withdrawal history list. The presenter method is named userWithdrawHistoryList,
 * while the view callbacks use the getUserWithdrawList names. Results arrive as a ResultDataList
 * or as a message.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserWithdrawHistoryListContract {

    public interface View extends BaseView {
        void getUserWithdrawListSuccess(ResultDataList resultDataList);

        void getUserWithdrawListFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void userWithdrawHistoryList(Map<String, Object> params);
    }
}
