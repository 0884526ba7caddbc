/*
 * Drives the education-certification screen: it uploads photo files through the shared
 * FileUploadLogic instance and submits the certification details through
 * HttpApi.userCertificationEducation, reporting each outcome to the attached
 * UserCertificationImgContract view. Every callback reads mView when it fires, so results for a
 * detached view are dropped instead of dereferencing null.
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
 * 用户资料认证  教育认证 照片上传
 **/
public class UserCertificationEducationPresenter extends RxPresenter<UserCertificationImgContract.View> implements UserCertificationImgContract.Presenter {


    /**
     * Both arguments go straight to RxPresenter, which supplies the mView and mHttpApi fields used
     * below.
     */
    @Inject
    public UserCertificationEducationPresenter(Activity mContext, HttpApi httpApi) {
        super(mContext, httpApi);
    }

    @Override
    public void upLoadFile(Map<String, Object> map, List<String> path) {
        // The uploader answers through this callback, whose two branches relay its URL list or its
        // failure message unchanged to the view.
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadFailed(String msg) {
                if (mView == null) {
                    return;
                }
                mView.upLoadFileFail(msg);
            }

            @Override
            public void uploadSuccess(List<String> url) {
                if (mView == null) {
                    return;
                }
                mView.upLoadFileSuccess(url);
            }
        }, path);
    }


    /**
     * 用户资料认证  教育认证 编辑资料
     *
     * @param map
     */
    @Override
    public void userCertificationInformation(Map<String, Object> map) {
        // subscribeWith returns the subscriber itself, so addSubscribe receives this request's
        // subscription; on success only the server's message text reaches the view, not the whole
        // ResultData.
        addSubscribe(mHttpApi.userCertificationEducation(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData result) {
                if (mView == null) {
                    return;
                }
                mView.userCertificationInformationSuccess(result.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.userCertificationInformationFail(errorMessage);
            }
        }));
    }
}
