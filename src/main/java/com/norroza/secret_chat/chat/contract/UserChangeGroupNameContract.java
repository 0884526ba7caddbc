/*
 * Links the View for renaming a group with its Presenter. postChangeGroupName takes a parameter
 * map and answers with a tip through postChangeGroupNameSuccess or postChangeGroupNameFail.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserChangeGroupNameContract {

    public interface View extends BaseView {

        void postChangeGroupNameSuccess(String tip);
        void postChangeGroupNameFail(String tip);

    }
    public interface Presenter extends BasePresenter<View> {

        void postChangeGroupName(Map<String, Object> params);

    }
}
