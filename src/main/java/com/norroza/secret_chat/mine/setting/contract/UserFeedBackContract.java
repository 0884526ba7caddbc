/*
 * Presenter and view pair for posting user feedback: the presenter sends an options map, and the
 * view gets a success or failure message.
 */
package com.norroza.secret_chat.mine.setting.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class UserFeedBackContract {
    public interface View extends BaseView {
        void postUserFeedBackSuccess(String msg);

        void postUserFeedBackFail(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void postUserFeedBack(Map<String, Object> options);
    }
}
