/*
 * Contract for fetching VIP info. The single presenter call takes a parameter map, and the view
 * receives a ResultDataList or a failure message.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

public class UserVipContract {

    public interface View extends BaseView {
        void getVipInfoListSuccess(ResultDataList data);

        void getVipInfoListFail(String message);
    }

    public interface Presenter extends BasePresenter<UserVipContract.View> {
        void getVipInfoList(Map<String, Object> param);

    }
}
