/*
 * Declares the view and presenter pair for a single dynamic's detail screen. Each of the four
 * presenter requests takes its parameters as a map and answers through its own Success or Fail
 * view callback. Details success carries DynamicsDetailsRootValues, while praise, comment and
 * follow success carry a message string, and every failure carries an error text.
 */
package com.norroza.secret_chat.dynamics.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.dynamics.values.DynamicsDetailsRootValues;

import java.util.Map;

public class UserDynamicsDetailsContract {
    public interface View extends BaseView {

        void getUserDynamicsDetailsSuccess(DynamicsDetailsRootValues dynamicsRootValues);

        void getUserDynamicsDetailsFail(String errorMsg);


        void userPriseOrCancelDynamicsSuccess(String msg);

        void userPriseOrCancelDynamicsFail(String errorMsg);

        void userCommentDynamicsSuccess(String msg);

        void userCommentDynamicsFail(String errorMsg);

        void userFocusOtherUserSuccess(String msg);

        void userFocusOtherUserFail(String errorMsg);


    }

    public interface Presenter extends BasePresenter<UserDynamicsDetailsContract.View> {

        void getUserDynamicsDetails(Map<String, Object> map);

        void userPriseOrCancelDynamics(Map<String, Object> map);

        void userCommentDynamics(Map<String, Object> map);

        void userFocusOtherUser(Map<String, Object> map);

    }
}
