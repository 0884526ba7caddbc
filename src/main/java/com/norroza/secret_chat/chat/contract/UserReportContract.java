/*
 * Links the report View with its Presenter. getReportOptions answers with a ResultDataList and
 * postUserReport with a tip. upLoadFile takes a list of local file paths besides the parameter map
 * and answers with a list of file URL strings. Each request answers through its own Success or
 * Fail method.
 */
package com.norroza.secret_chat.chat.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.List;
import java.util.Map;

public class UserReportContract {

    public interface View extends BaseView {

        void getReportOptionsSuccess(ResultDataList resultDataList);
        void getReportOptionsFail(String errorMsg);

        void postUserReportSuccess(String tip);
        void postUserReportFail(String errorMsg);

        void upLoadFileSuccess(List<String> fileUrl);
        void upLoadFileFail(String errorMsg);

    }

    public interface Presenter extends BasePresenter<View> {

        void getReportOptions(Map<String, Object> params);

        void postUserReport(Map<String, Object> params);

        void upLoadFile(Map<String, Object> params, List<String> filePaths);
    }
}
