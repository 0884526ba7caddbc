/*
 * Links the View for editing a group notice with its Presenter. postChangeGroupNotice takes a
 * parameter map and answers with a tip through postChangeGroupNoticeSuccess or
 * postChangeGroupNoticeFail.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserChangeGroupNoticeContract {

    public interface View extends BaseView {

        void postChangeGroupNoticeSuccess(String tip);
        void postChangeGroupNoticeFail(String tip);

    }
    public interface Presenter extends BasePresenter<View> {

        void postChangeGroupNotice(Map<String, Object> params);

    }
}
