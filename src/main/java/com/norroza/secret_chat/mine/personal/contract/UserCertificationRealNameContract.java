/*
 * Single-request contract for real-name certification. userCertificationRealName takes a parameter
 * map, and the view hears back with a message on success or an error string on failure.
 */
package com.norroza.secret_chat.mine.personal.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

/**
 * 实名认证
 */

public class UserCertificationRealNameContract {

    public interface View extends BaseView {


        //提交认证
        void userCertificationRealNameSuccess(String message);

        void userCertificationRealNameFail(String error);


    }

    public interface Presenter extends BasePresenter<UserCertificationRealNameContract.View> {

        //提交认证
        public void userCertificationRealName(Map<String, Object> params);



    }


}
