/*
 * Pairs the user-protocol screen with its presenter. The presenter fetches the protocol from a
 * parameter map and returns it to the View as AppConfigValues, or a failure message.
 */
package com.norroza.secret_chat.user.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.user.values.AppConfigValues;

import java.util.Map;

public class UserProtocolContract {

    public interface View extends BaseView {
        void getUserProtocolSuccess(AppConfigValues appConfigValues);
        void getUserProtocolFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void getUserProtocol(Map<String, Object> map);
    }
}
