/*
 * Drives a profile setup screen: uploading image files, fetching a random nickname from the
 * server, and saving the profile. Uploads go through the FileUploadLogic singleton with a
 * callback, while the other two methods use HttpApi with BaseSubscriber and addSubscribe. Every
 * reply is routed to mView's matching success or fail method and skipped when mView is null.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.user.contract.UserUpdateInforImgContract;
import com.norroza.secret_chat.utils.FileUploadLogic;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserUpdateInforImgPresenter extends RxPresenter<UserUpdateInforImgContract.View> implements UserUpdateInforImgContract.Presenter {

    @Inject
    public UserUpdateInforImgPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void upLoadFile(Map<String, Object> params, List<String> fileList) {
        // The upload runs through the FileUploadLogic callback rather than an Rx subscription, so
        // it is not passed to addSubscribe like the other requests. Only fileList is handed to the
        // uploader.
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadSuccess(List<String> paths) {
                if (mView == null) {
                    return;
                }
                // The paths list from the uploader's callback is passed to the view as is.
                mView.upLoadFileSuccess(paths);
            }

            @Override
            public void uploadFailed(String error) {
                if (mView == null) {
                    return;
                }
                // The uploader's error string is passed through unchanged.
                mView.upLoadFileFail(error);
            }
        }, fileList);
    }

    @Override
    public void getRandNick(Map<String, Object> params) {
        // ResultData is used raw here, so the nickname payload is untyped until the cast in
        // onSuccess.
        addSubscribe(mHttpApi.getRandNick(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                if (mView == null) {
                    return;
                }
                // getData() is cast to String for the view; a payload of any other type would
                // throw ClassCastException at this line.
                mView.getRandNickSuccess((String) data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.getRandNickFail(errorMessage);
            }
        }));
    }

    @Override
    public void userUpdateInformation(Map<String, Object> params) {
        // Saving the profile returns no typed payload, so the view gets the server's message text
        // on success and errorMessage on failure.
        addSubscribe(mHttpApi.userUpdateInformation(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                if (mView == null) {
                    return;
                }
                mView.userUpdateInformationSuccess(data.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.userUpdateInformationFail(errorMessage);
            }
        }));
    }

}
