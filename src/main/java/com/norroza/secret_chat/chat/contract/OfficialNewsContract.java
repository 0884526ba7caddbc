/*
 * Links an official-news View with its Presenter. getOfficialNews takes a parameter map and
 * answers with one OfficialNewsBean through getOfficialNewsSuccess or with an error message
 * through getOfficialNewsFailed.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.chat.values.OfficialNewsBean;

import java.util.Map;

public class OfficialNewsContract {

    public interface View extends BaseView {

        void getOfficialNewsSuccess(OfficialNewsBean newsBeans);
        void getOfficialNewsFailed(String errorMsg);
    }
    public interface Presenter extends BasePresenter<View> {

        void getOfficialNews(Map<String, Object> param);
    }
}
