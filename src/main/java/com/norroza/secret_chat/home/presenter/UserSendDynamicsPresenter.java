/*
 * Handles posting a dynamic: uploading images, uploading videos and sending the post itself, each
 * reported back to the view. The two upload methods hand the file paths to the FileUploadLogic
 * singleton and relay its callback's URL list or error text. The post method sends params through
 * HttpApi.userPublishDynamics and registers the subscription with addSubscribe. Every callback
 * returns early when mView is null, so results that arrive while no view is set are discarded.
 */
package com.norroza.secret_chat.home.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.home.contract.UserSendDynamicsContract;
import com.norroza.secret_chat.utils.FileUploadLogic;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserSendDynamicsPresenter extends RxPresenter<UserSendDynamicsContract.View> implements UserSendDynamicsContract.Presenter{

    @Inject
    public UserSendDynamicsPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void upLoadFile(Map<String, Object> params, List<String> files) {
        // This upload is not registered through addSubscribe, so only the mView checks guard its
        // callbacks.
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadFailed(String error) {
                if(mView == null){
                    return;
                }
                mView.upLoadFileFail(error);
            }

            @Override
            public void uploadSuccess(List<String> imgUrl) {
                if(mView == null){
                    return;
                }
                mView.upLoadFileSuccess(imgUrl);
            }
        }, files);
    }

    @Override
    public void upLoadVideoFile(Map<String, Object> params, List<String> files) {
        // Follows the same pattern as upLoadFile, but through the video upload entry point and its
        // own callback type.
        FileUploadLogic.getInstance().upLoadVideoFiles(new FileUploadLogic.UploadMultiVideoFilesCallback() {

            @Override
            public void uploadVideoFailed(String error) {
                if(mView == null){
                    return;
                }
                mView.upLoadVideoFileFail(error);
            }

            @Override
            public void uploadVideoSuccess(List<String> videoUrl) {
                if(mView == null){
                    return;
                }
                mView.upLoadVideoFileSuccess(videoUrl);
            }
        }, files);
    }

    @Override
    public void userSendDynamics(Map<String, Object> params) {
        // The raw ResultData type is enough here because only the message is read from the
        // response.
        addSubscribe(mHttpApi.userPublishDynamics(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData result) {
                        if(mView == null){
                            return;
                        }
                        // Success forwards the server's message text rather than a data payload.
                        mView.userSendDynamicsSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if(mView == null){
                            return;
                        }
                        // Failure forwards errorMessage, not message or the response code.
                        mView.userSendDynamicsFail(errorMessage);
                    }
                })
        );
    }
}
