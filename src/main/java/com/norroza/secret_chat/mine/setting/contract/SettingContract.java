/*
 * Presenter and view pair for settings: the presenter sends a user-status update from an options
 * map, and the view gets a result or failure message.
 */
package com.norroza.secret_chat.mine.setting.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class SettingContract {
    public interface View extends BaseView {
        void updateUserStatusSuccess(String msg);

        void updateUserStatusFail(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void updateUserStatus(Map<String, Object> options);
    }
}
