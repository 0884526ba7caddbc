/*
 * Pairs a presenter that records dating data from a parameter map with a view that receives the
 * resulting string or a failure message.
 */
package com.norroza.secret_chat.live.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.Map;

public class LiveContract {

    public interface View extends BaseView {
        void recordDatingDataSuccess(String data);

        void recordDatingDataFail(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void recordDatingData(Map<String, Object> params);
    }


}
