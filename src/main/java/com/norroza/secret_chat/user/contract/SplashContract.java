/*
 * Pairs the splash screen with its presenter. The presenter loads the splash ad list from a
 * parameter map and hands the View either the list or a failure message.
 */
package com.norroza.secret_chat.user.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class SplashContract {

    public interface View extends BaseView {
        void getSplashAdListSuccess(ResultDataList resultDataList);
        void getSplashAdListFail(String message);


    }

    public interface Presenter extends BasePresenter<View> {
        void getSplashAdList(Map<String, Object> map);

    }
}
