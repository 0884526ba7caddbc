/*
 * Supports a report form. It loads the report choices, uploads attached files, and posts the
 * report, with each result going to its own view callback. Option loading and report posting go
 * through mHttpApi, and their subscriptions are kept through addSubscribe. File upload instead
 * goes through the FileUploadLogic singleton with a callback. The presenter does not chain these
 * steps: URLs from upLoadFileSuccess go to the view, and putting them into postUserReport's params
 * is up to the caller.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.UserReportContract;
import com.norroza.secret_chat.utils.FileUploadLogic;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserReportPresenter extends RxPresenter<UserReportContract.View> implements UserReportContract.Presenter{
    @Inject
    public UserReportPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    /**
     * Report choices come from the getSelectOptions endpoint, so which set is returned depends on
     * the keys in params.
     */
    @Override
    public void getReportOptions(Map<String, Object> params) {
        addSubscribe(mHttpApi.getSelectOptions(params).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>(){
            @Override
            public void onSuccess(ResultData<ResultDataList> resultData) {
                if(mView == null) return;
                mView.getReportOptionsSuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.getReportOptionsFail(errorMessage);
            }
        }));
    }

    /**
     * Unlike the other two methods, this one uses FileUploadLogic's callback instead of an HttpApi
     * request, so nothing is added through addSubscribe; both callbacks still check mView first.
     */
    @Override
    public void upLoadFile(Map<String, Object> params, List<String> filePaths) {
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback(){
            @Override
            public void uploadFailed(String error) {
                if(mView == null) return;
                // The error string from FileUploadLogic reaches the view unchanged.
                mView.upLoadFileFail(error);
            }

            @Override
            public void uploadSuccess(List<String> imgUrls) {
                if(mView == null) return;
                // The URL list is forwarded as received; its order and length are whatever
                // upLoadFiles reports.
                mView.upLoadFileSuccess(imgUrls);
            }
        },filePaths);
    }

    /**
     * Posts the report with the caller's params; on success only the server message is sent to the
     * view.
     */
    @Override
    public void postUserReport(Map<String, Object> params) {
        addSubscribe(mHttpApi.userReport(params).subscribeWith(new BaseSubscriber<ResultData>(){
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null) return;
                mView.postUserReportSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                // Only errorMessage reaches the view.
                mView.postUserReportFail(errorMessage);
            }
        }));
    }
}
