/*
 * Sends the user-status update from the settings screen through HttpApi.updateUserStatus and
 * reports the outcome to the attached view. The subscription is registered with addSubscribe.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.setting.contract.SettingContract;

import java.util.Map;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {

    @Inject
    public SettingPresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void updateUserStatus(Map<String, Object> options) {
        // The response is read as raw ResultData because only its message is used, not a payload.
        addSubscribe(mHttpApi.updateUserStatus(options).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData response) {
                // Skips delivery when no view is attached.
                if (mView == null) {
                    return;
                }
                mView.updateUserStatusSuccess(response.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // The view gets errorMessage; throwable, message and code are dropped.
                mView.updateUserStatusFail(errorMessage);
            }
        }));
    }

}
