/*
 * Loads the splash ad list for the splash screen. getSplashAdList starts an HttpApi request,
 * registers its subscriber with addSubscribe and passes either the ResultDataList payload or the
 * error message to the View, as long as mView is set.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.user.contract.SplashContract;

import java.util.Map;

import javax.inject.Inject;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter{

    @Inject
    public SplashPresenter(Activity context, HttpApi mHttpApi) {
        super(context, mHttpApi);
    }

    //获取闪屏广告列表
    @Override
    public void getSplashAdList(Map<String, Object> map) {
        // The response wraps a ResultDataList, so only its data part is used on success.
        addSubscribe(mHttpApi.getSplashAdList(map).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList> data) {
                // Without a view the result is dropped, which avoids a NullPointerException if the
                // response arrives late.
                if(mView==null) return;
                mView.getSplashAdListSuccess( data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView==null) return;
                // Only errorMessage reaches the View; the throwable and code are not used.
                mView.getSplashAdListFail(errorMessage);
            }
        }));
    }
}
