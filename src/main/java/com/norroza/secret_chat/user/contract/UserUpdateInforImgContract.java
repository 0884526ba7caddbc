/*
 * Pairs a profile-setup screen with its presenter for three requests: saving nickname and avatar,
 * fetching a random nickname and uploading files. Each request ends in one Success or Fail
 * callback on the View.
 */
package com.norroza.secret_chat.user.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.List;
import java.util.Map;

public class UserUpdateInforImgContract {

    public interface View extends BaseView {
        //完善用户资料：昵称、头像
        void userUpdateInformationSuccess(String message);
        void userUpdateInformationFail(String message);

        //获取随机用户名
        void getRandNickSuccess(String nick);
        void getRandNickFail(String message);

        //上传
        void upLoadFileSuccess(List<String> urls);
        void upLoadFileFail(String message);
    }

    /**
     * upLoadFile is the only request here that takes a list of files besides the parameter map;
     * its success callback receives a list of URL strings.
     */
    public interface Presenter extends BasePresenter<View> {
        //完善用户资料：昵称、头像
        void userUpdateInformation(Map<String, Object> map);

        //获取随机用户名
        void getRandNick(Map<String, Object> map);

        //上传
        void upLoadFile(Map<String, Object> map, List<String> files);

    }
}
