/*
 * Drives the property-certification screen: photos are uploaded through the shared FileUploadLogic
 * instance, and the certification details are submitted through HttpApi.userCertificationHouse,
 * with every outcome sent to the attached UserCertificationImgContract view. Each callback checks
 * mView when it fires, so results for a detached view are dropped rather than dereferencing null.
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
 * 用户资料认证  房产认证 照片上传
 **/
public class UserCertificationHousePresenter extends RxPresenter<UserCertificationImgContract.View> implements UserCertificationImgContract.Presenter {


    /**
     * Both arguments go straight to RxPresenter, which provides the mView and mHttpApi fields read
     * below.
     */
    @Inject
    public UserCertificationHousePresenter(Activity mContext, HttpApi httpApi) {
        super(mContext, httpApi);
    }

    @Override
    public void upLoadFile(Map<String, Object> map, List<String> path) {
        // Either callback relays the uploader's result unchanged to the view: the URL list on
        // success, the message on failure.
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
     * 用户资料认证  房产认证 编辑资料
     *
     * @param map
     */
    @Override
    public void userCertificationInformation(Map<String, Object> map) {
        // The subscriber returned by subscribeWith is registered through addSubscribe; on success
        // the view receives only result.getMessage(), not the whole ResultData.
        addSubscribe(mHttpApi.userCertificationHouse(map).subscribeWith(new BaseSubscriber<ResultData>() {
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
                // errorMessage is forwarded; message and code stay here.
                mView.userCertificationInformationFail(errorMessage);
            }
        }));
    }
}
