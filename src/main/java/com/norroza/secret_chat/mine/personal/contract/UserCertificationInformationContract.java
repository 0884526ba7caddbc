/*
 * Single-request contract for submitting user certification details. The presenter takes a
 * parameter map and answers with either a success message or an error string.
 */
package com.norroza.secret_chat.mine.personal.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

/**
 * 用户认证
 */

public class UserCertificationInformationContract {

    public interface View extends BaseView {


        //提交认证
        void userCertificationInformationSuccess(String message);

        void userCertificationInformationFail(String error);


    }

    public interface Presenter extends BasePresenter<UserCertificationInformationContract.View> {

        //提交认证
        public void userCertificationInformation(Map<String, Object> params);



    }


}
