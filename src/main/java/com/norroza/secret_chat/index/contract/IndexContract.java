/*
 * Pairs a presenter and a view for the index screen. The presenter takes parameter maps to load
 * index data and to follow another user. The view gets a success or a failure callback for each of
 * those requests.
 */
package com.norroza.secret_chat.index.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class IndexContract {
    public interface Presenter extends BasePresenter<View> {
        void getIndexData(Map<String, Object> map);

        void userFocusOtherUser(Map<String, Object> map);
    }

    public interface View extends BaseView {
        void getIndexDataSuccess(ResultDataList resultDataList);

        void getIndexDataFail(String msg);

        void userFocusOtherUserSuccess(String data);

        void userFocusOtherUserFail(String msg);

    }
}
