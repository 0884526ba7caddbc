/*
 * Contract for the screen that edits nickname, signature and special remarks. One request submits
 * the changes, and two others load option lists for character and for interests. Both lists arrive
 * as ResultDataList, so each list has its own success and fail callbacks to keep them apart.
 */
package com.norroza.secret_chat.mine.personal.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.base.ResultDataList;

import java.util.Map;

/**
 * 昵称、签名、特别备注
 */

public class UserChangeSpecialRemarksContract {

    /**
     * Every fail callback here receives only an error string.
     */
    public interface View extends BaseView {


        //提交修改
        void userUpdateInformationSuccess(String message);

        void userUpdateInformationFail(String error);


        //选择性格选项列表
        void getCharacterOptionsSuccess(ResultDataList resultDataList);

        void getCharacterOptionsFail(String error);

        //选择兴趣选项列表
        void getInterestOptionsSuccess(ResultDataList resultDataList);

        void getInterestOptionsFail(String error);


    }

    public interface Presenter extends BasePresenter<UserChangeSpecialRemarksContract.View> {

        //提交修改
        public void userUpdateInformation(Map<String, Object> params);

        //选择性格列表
        public void getCharacterOptions(Map<String, Object> params);

        //选择兴趣列表
        public void getInterestOptions(Map<String, Object> params);

    }


}
