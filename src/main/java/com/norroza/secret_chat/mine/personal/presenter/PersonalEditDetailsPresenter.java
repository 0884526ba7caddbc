/*
 * Presenter for the personal-details edit screen. Three requests go through the injected HttpApi
 * as reactive streams registered with addSubscribe. Image upload goes through the shared
 * FileUploadLogic instance with a callback. Every callback first checks mView and returns if it is
 * null, so a result that arrives with no view attached is dropped. On success the view gets the
 * response payload, either its data or its message; on failure it gets the error message string.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.personal.contract.PersonalEditDetailsContract;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.utils.FileUploadLogic;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 个人资料
 */

public class PersonalEditDetailsPresenter extends RxPresenter<PersonalEditDetailsContract.View> implements PersonalEditDetailsContract.Presenter {

    /**
     * Dagger builds this through PersonalEditDetailsPresenter_Factory, which supplies the Activity
     * and the HttpApi.
     */
    @Inject
    public PersonalEditDetailsPresenter(Activity mContext, HttpApi httpApi) {
        super(mContext, httpApi);
    }

    @Override
    public void getUserDetails(Map<String, Object> params) {
        // The stream is registered through addSubscribe on RxPresenter. The UserDetailsValues
        // payload is unwrapped from ResultData before it reaches the view.
        addSubscribe(mHttpApi.getUserInformation(params)
                .subscribeWith(new BaseSubscriber<ResultData<UserDetailsValues>>() {
                    @Override
                    public void onSuccess(ResultData<UserDetailsValues> t) {
                        if (mView == null) return;
                        mView.getUserDetailsSuccess(t.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) return;
                        // Only errorMessage reaches the view. message and code are dropped.
                        mView.getUserDetailsFail(errorMessage);
                    }
                }));
    }

    @Override
    public void upLoadFile(Map<String, Object> params, List<String> imgPath) {

        // The upload runs through the FileUploadLogic singleton rather than mHttpApi, so it is not
        // passed to addSubscribe. Results return through this callback as the list of full image
        // paths.
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadFailed(String message) {
                if (mView == null) return;
                mView.upLoadFileFail(message);
            }

            @Override
            public void uploadSuccess(List<String> fullImgPaths) {
                if (mView == null) return;
                mView.upLoadFileSuccess(fullImgPaths);
            }
        }, imgPath);

    }

    @Override
    public void userUpdateInformation(Map<String, Object> params) {
        // This uses raw ResultData because only the server message matters here. On success the
        // view shows t.getMessage().
        addSubscribe(mHttpApi.userUpdateInformation(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData t) {
                        if (mView == null) return;
                        mView.userUpdateInformationSuccess(t.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) return;
                        // On failure the view receives errorMessage, the same field the other
                        // requests here report.
                        mView.userUpdateInformationFail(errorMessage);
                    }
                }));
    }

    @Override
    public void getSelectOptions(Map<String, Object> params) {
        // The option list comes wrapped as ResultData<ResultDataList>, and the view receives only
        // the inner list.
        addSubscribe(mHttpApi.getSelectOptions(params)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
                    @Override
                    public void onSuccess(ResultData<ResultDataList> t) {
                        if (mView == null) return;
                        mView.getSelectOptionsSuccess(t.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) return;
                        mView.getSelectOptionsFail(errorMessage);
                    }
                }));
    }

}
