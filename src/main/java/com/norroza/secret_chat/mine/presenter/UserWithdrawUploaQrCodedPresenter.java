/*
 * Uploads local files for a withdrawal QR code and reports the uploaded results to the attached
 * view. userUploadQrCode hands the file list and a callback to the FileUploadLogic instance. The
 * callback's uploadFailed and uploadSuccess each call mView only when it is non-null.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserWithdrawUploadQrCodeContract;
import com.norroza.secret_chat.utils.FileUploadLogic;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserWithdrawUploaQrCodedPresenter extends RxPresenter<UserWithdrawUploadQrCodeContract.View>
                                                implements UserWithdrawUploadQrCodeContract.Presenter{

    @Inject
    public UserWithdrawUploaQrCodedPresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void userUploadQrCode(Map<String, Object> params, List<String> files) {
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadFailed(String errorMsg) {
                if(mView == null) return;
                mView.userUploadQrCodeFail(errorMsg);
            }

            @Override
            public void uploadSuccess(List<String> imgs) {
                if(mView == null)  return;
                mView.userUploadQrCodeSuccess(imgs);
            }
        }, files);

    }
}
