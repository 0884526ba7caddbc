/*
 * Contract for certification by image, with two requests that each have their own success and fail
 * callbacks. upLoadFile reports the full paths of the uploaded images, and
 * userCertificationInformation submits the certification with a parameter map.
 */
package com.norroza.secret_chat.mine.personal.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 图片认证
 */

public class UserCertificationImgContract {

    public interface View extends BaseView {


        //上传文件
        void upLoadFileSuccess(List<String> fullImgPaths);

        void upLoadFileFail(String error);

        //提交认证
        void userCertificationInformationSuccess(String message);

        void userCertificationInformationFail(String error);


    }

    /**
     * UserCertificationCarPresenter implements this contract for car certification.
     */
    public interface Presenter extends BasePresenter<UserCertificationImgContract.View> {

        //上传图片
        public void upLoadFile(Map<String, Object> params, List<String> imgPath);

        //提交认证
        public void userCertificationInformation(Map<String, Object> params);



    }


}
