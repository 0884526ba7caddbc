/*
 * Presenter and view pair for the blacklist screen. The presenter loads the blocked entries or
 * removes one, each from a map of request options, and the view receives the list, a result
 * message or a failure message for each call.
 */
package com.norroza.secret_chat.mine.setting.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.setting.values.BlackValues;

import java.util.List;
import java.util.Map;

public class UserBlackListContract {
    public interface View extends BaseView {
        void getUserBlackListSuccess(List<BlackValues> valuesList);

        void getUserBlackListFail(String msg);

        void userRemoveBlackSuccess(String msg);

        void userRemoveBlackFail(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void getUserBlackList(Map<String, Object> options);

        void userRemoveBlack(Map<String, Object> options);
    }
}
