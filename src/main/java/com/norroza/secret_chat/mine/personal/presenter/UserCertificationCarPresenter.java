/*
 * Presenter for car certification that implements the generic image-certification contract.
 * upLoadFile sends the chosen images through the FileUploadLogic singleton and returns their full
 * paths. userCertificationInformation posts the form through HttpApi.userCertificationCar. The
 * network call is registered with addSubscribe, and both paths return early when mView is null so
 * late results are dropped.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.personal.contract.UserCertificationImgContract;
import com.norroza.secret_chat.utils.FileUploadLogic;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 汽车认证
 */

public class UserCertificationCarPresenter extends RxPresenter<UserCertificationImgContract.View> implements UserCertificationImgContract.Presenter {

    /**
     * Dagger creates this through UserCertificationCarPresenter_Factory, with the Activity and the
     * HttpApi as its only inputs.
     */
    @Inject
    public UserCertificationCarPresenter(Activity mContext, HttpApi httpApi) {
        super(mContext, httpApi);
    }

    @Override
    public void upLoadFile(Map<String, Object> params, List<String> imgPath) {
        // The upload uses a callback rather than an Rx stream, so it is not added through
        // addSubscribe. Its outcome goes to upLoadFileFail with a message or to upLoadFileSuccess
        // with the full paths.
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
    public void userCertificationInformation(Map<String, Object> params) {
        // Submission uses the car-specific endpoint even though the contract method has a generic
        // name. On success the view shows the server's message from the raw ResultData.
        addSubscribe(mHttpApi.userCertificationCar(params)
                .subscribeWith(new BaseSubscriber<ResultData>() {
                    @Override
                    public void onSuccess(ResultData t) {
                        if (mView == null) return;
                        mView.userCertificationInformationSuccess(t.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) return;
                        // Only errorMessage reaches the view. message and code are dropped.
                        mView.userCertificationInformationFail(errorMessage);
                    }
                }));
    }
}
