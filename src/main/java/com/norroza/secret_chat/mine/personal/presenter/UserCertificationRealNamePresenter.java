/*
 * Submits real-name certification details through HttpApi.userCertificationRealName and reports
 * the server message or the error text to the attached UserCertificationRealNameContract view. It
 * has no upload step; the single request's subscription is handed to addSubscribe.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.personal.contract.UserCertificationRealNameContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * 用户资料认证  实名认证
 **/
public class UserCertificationRealNamePresenter extends RxPresenter<UserCertificationRealNameContract.View> implements UserCertificationRealNameContract.Presenter {


    /**
     * The activity and HttpApi go straight to RxPresenter, which supplies mView and mHttpApi.
     */
    @Inject
    public UserCertificationRealNamePresenter(Activity mContext, HttpApi httpApi) {
        super(mContext, httpApi);
    }


    /**
     * 用户资料认证 实名认证
     *
     * @param map
     */
    @Override
    public void userCertificationRealName(Map<String, Object> map) {
        addSubscribe(mHttpApi.userCertificationRealName(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData result) {
                // The view may be detached before the response arrives; returning here drops the
                // result instead of calling into a null reference.
                if (mView == null) {
                    return;
                }
                mView.userCertificationRealNameSuccess(result.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // The view receives errorMessage, not message.
                mView.userCertificationRealNameFail(errorMessage);
            }
        }));
    }
}
