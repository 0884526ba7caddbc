/*
 * Links a message-search View with its Presenter. Its single request, getMessageSearchList, takes
 * a parameter map and delivers a MessageSearchValues to getMessageSearchListSuccess or an error
 * message to getMessageSearchListFailed.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.chat.values.MessageSearchValues;

import java.util.Map;

public class MessageSearchContract {

    public interface View extends BaseView {

        void getMessageSearchListSuccess(MessageSearchValues searchValues);
        void getMessageSearchListFailed(String errorMsg);

    }
    public interface Presenter extends BasePresenter<View> {

        void getMessageSearchList(Map<String, Object> param);

    }
}
