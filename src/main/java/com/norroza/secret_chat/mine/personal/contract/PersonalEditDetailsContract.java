/*
 * Links the personal-details edit screen to its presenter. The presenter offers four requests that
 * each take a parameter map, and the view has one success callback and one fail callback for each.
 * The view learns a request's outcome only through that pair.
 */
package com.norroza.secret_chat.mine.personal.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

import java.util.List;
import java.util.Map;

/**
 * 个人详情
 */

public class PersonalEditDetailsContract {

    /**
     * Implemented by the screen. Each Fail method receives a plain error string, not the exception
     * or an error code.
     */
    public interface View extends BaseView {

        //获取个人资料
        void getUserDetailsSuccess(UserDetailsValues userDetailsValues);

        void getUserDetailsFail(String error);

        //上传文件
        void upLoadFileSuccess(List<String> fullImgPaths);

        void upLoadFileFail(String error);

        //提交修改
        void userUpdateInformationSuccess(String message);

        void userUpdateInformationFail(String error);

        //获取选项
        void getSelectOptionsSuccess(ResultDataList resultDataList);

        void getSelectOptionsFail(String error);

    }

    /**
     * Bound to a View through BasePresenter. Requests return nothing, and results come back only
     * through the View callbacks.
     */
    public interface Presenter extends BasePresenter<View> {

        //获取个人资料
        public void getUserDetails(Map<String, Object> params);

        //上传文件
        public void upLoadFile(Map<String, Object> params, List<String> imgPath);

        //提交修改
        public void userUpdateInformation(Map<String, Object> params);

        //获取选项
        public void getSelectOptions(Map<String, Object> params);

    }


}
