/*
 * Pairs a view and presenter for publishing a post with uploads: the presenter offers a publish
 * call and two upload calls that take request parameters plus a list of local paths. The view
 * receives a success or failure callback for each of the three, and upload successes carry a list
 * of URL strings.
 */
package com.norroza.secret_chat.home.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.List;
import java.util.Map;

public class UserSendDynamicsContract {

    public interface View extends BaseView {
         void userSendDynamicsSuccess(String msg);
         void userSendDynamicsFail(String error);

         void upLoadVideoFileSuccess(List<String> urls);
         void upLoadVideoFileFail(String error);

         void upLoadFileSuccess(List<String> urls);
         void upLoadFileFail(String error);


    }

    public interface Presenter extends BasePresenter<View> {
        void userSendDynamics(Map<String, Object> params);


        void upLoadVideoFile(Map<String, Object> params, List<String> paths);

        void upLoadFile(Map<String, Object> params, List<String> paths);



    }
}
