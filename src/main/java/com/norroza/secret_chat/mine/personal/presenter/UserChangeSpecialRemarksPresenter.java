/*
 * Backs the screen for editing profile tags: it loads two option lists and saves the edited
 * profile, reporting each outcome to the UserChangeSpecialRemarksContract view. Interest and
 * character options both come from HttpApi.getSelectOptions, so the caller's map alone decides
 * which list is fetched, and the presenter routes the reply to the matching view callback. Saving
 * goes through userUpdateInformation, and each request's subscription is handed to addSubscribe.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.personal.contract.UserChangeSpecialRemarksContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * 用户编辑资料 ，修改标签
 */
public class UserChangeSpecialRemarksPresenter extends RxPresenter<UserChangeSpecialRemarksContract.View> implements UserChangeSpecialRemarksContract.Presenter {

    @Inject
    public UserChangeSpecialRemarksPresenter(Activity mContext, HttpApi httpApi) {
        super(mContext, httpApi);
    }


    @Override
    public void getInterestOptions(Map<String, Object> map) {
        // On success the view receives the ResultDataList from result.getData(); the request map
        // must carry whatever selects interest options, since getCharacterOptions calls the same
        // endpoint.
        addSubscribe(mHttpApi.getSelectOptions(map).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

            @Override
            public void onSuccess(ResultData<ResultDataList> result) {
                if (mView == null) {
                    return;
                }
                mView.getInterestOptionsSuccess(result.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // No view means the failure is dropped; the view sees errorMessage, not message.
                mView.getInterestOptionsFail(errorMessage);

            }
        }));
    }

    @Override
    public void getCharacterOptions(Map<String, Object> map) {
        // Same endpoint as getInterestOptions; only the map and the view callbacks differ, so a
        // map meant for interests would deliver that list to the character callbacks.
        addSubscribe(mHttpApi.getSelectOptions(map).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

            @Override
            public void onSuccess(ResultData<ResultDataList> result) {
                if (mView == null) {
                    return;
                }
                mView.getCharacterOptionsSuccess(result.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.getCharacterOptionsFail(errorMessage);

            }
        }));
    }

    @Override
    public void userUpdateInformation(Map<String, Object> map) {
        // Unlike the option requests this one expects a plain ResultData, and on success forwards
        // only the server's message text.
        addSubscribe(mHttpApi.userUpdateInformation(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData result) {
                if (mView == null) {
                    return;
                }
                mView.userUpdateInformationSuccess(result.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // As in the other requests, a failure reaches the view only as errorMessage;
                // throwable and code go no further.
                mView.userUpdateInformationFail(errorMessage);
            }
        }));
    }
}
