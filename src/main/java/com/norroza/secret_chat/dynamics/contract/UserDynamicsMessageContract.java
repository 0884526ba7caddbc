/*
 * Declares the view and presenter pair for the praise, comments and follows a user has received.
 * Each presenter request takes a parameter map and has its own success callback carrying a
 * ResultDataList. All three share getUserDynamicsMessageFail, so a failure callback alone does not
 * say which list failed.
 */
package com.norroza.secret_chat.dynamics.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserDynamicsMessageContract {
    public interface View extends BaseView {

        void getUserReceivePraiseListSuccess(ResultDataList resultDataList);

        void getUserDynamicsMessageFail(String errorMsg);


        void getUserReceiveCommentsListSuccess(ResultDataList resultDataList);

        void getUserReceiveFocusListSuccess(ResultDataList resultDataList);


    }

    public interface Presenter extends BasePresenter<UserDynamicsMessageContract.View> {

        void getUserReceivePraiseList(Map<String, Object> map);

        void getUserReceiveCommentsList(Map<String, Object> map);

        void getUserReceiveFocusList(Map<String, Object> map);

    }
}
