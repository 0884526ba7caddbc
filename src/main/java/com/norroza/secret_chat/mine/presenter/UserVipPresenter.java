/*
 * Fetches the list of VIP information entries and passes it to the attached view. getVipInfoList
 * sends the parameter map through HttpApi and keeps the subscription through addSubscribe.
 * BaseSubscriber routes the outcome to the success or fail callback.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserVipContract;

import java.util.Map;

import javax.inject.Inject;

public class UserVipPresenter extends RxPresenter<UserVipContract.View> implements UserVipContract.Presenter {

    @Inject
    public UserVipPresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void getVipInfoList(Map<String, Object> param) {
        addSubscribe(mHttpApi.getVipInfoList(param).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList> t) {
                if (mView == null) return;
                // ResultDataList is raw, so the view gets the list wrapper itself, with its
                // element type unknown, rather than the entries inside it.
                mView.getVipInfoListSuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                // The callback is skipped if the view is gone. Only errorMessage is forwarded.
                if (mView == null) return;
                mView.getVipInfoListFail(errorMessage);
            }
        }));
    }

}
