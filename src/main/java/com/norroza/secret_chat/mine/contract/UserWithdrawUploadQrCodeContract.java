/*
 * Contract for uploading QR code images. The presenter takes a parameter map plus a list of file
 * strings, and the view receives the resulting URL list or a failure message.
 */
package com.norroza.secret_chat.mine.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.List;
import java.util.Map;

public class UserWithdrawUploadQrCodeContract {

    public interface View extends BaseView {
        void userUploadQrCodeSuccess(List<String> urls);

        void userUploadQrCodeFail(String message);
    }

    public interface Presenter extends BasePresenter<View> {
        void userUploadQrCode(Map<String, Object> params, List<String> files);
    }
}
