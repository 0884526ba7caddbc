/*
 * Connects the index screen's view to the HTTP API. Each method sends the caller's parameter map
 * through mHttpApi, registers the subscription with addSubscribe, and routes the outcome to a
 * success or failure method on mView. getIndexData hands the view the ResultDataList payload,
 * while userFocusOtherUser hands it only the server's message string. Every callback returns early
 * when mView is null, so a response that arrives after the view has gone is dropped instead of
 * dispatched.
 */
package com.norroza.secret_chat.index.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.index.contract.IndexContract;

import java.util.Map;

import javax.inject.Inject;

public class IndexPresenter extends RxPresenter<IndexContract.View> implements IndexContract.Presenter{


    @Inject
    public IndexPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void getIndexData(Map<String, Object> map) {
        addSubscribe(mHttpApi.getIndexData(map).subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>(){

            @Override
            public void onSuccess(ResultData<ResultDataList> resultData) {
                // The view gets the unwrapped data from getData(), not the ResultData envelope.
                if(mView == null){return;}
                mView.getIndexDataSuccess(resultData.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {

                if(mView == null){return;}
                // Only errorMessage reaches the view; the throwable, message and code arguments
                // are not used.
                mView.getIndexDataFail(errorMessage);

            }
        }));
    }

    @Override
    public void userFocusOtherUser(Map<String, Object> map) {
        addSubscribe(mHttpApi.userFocusOrCancelFocus(map).subscribeWith(new BaseSubscriber<ResultData>(){
            @Override
            public void onSuccess(ResultData resultData) {
                if(mView == null){return;}
                mView.userFocusOtherUserSuccess(resultData.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {

                if(mView == null){return;}
                mView.userFocusOtherUserFail(errorMessage);
            }
        }));
    }
}
