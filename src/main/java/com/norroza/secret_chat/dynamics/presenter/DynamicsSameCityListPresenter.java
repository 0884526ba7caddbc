/*
 * Sends the same-city feed request and the praise toggle request through HttpApi and routes each
 * response to the contract view. Each method subscribes to its RxJava stream with a BaseSubscriber
 * and passes that subscriber to addSubscribe, inherited from RxPresenter along with mHttpApi and
 * mView. The callbacks check mView first and drop the response when no view is set. On success the
 * view receives the list data or the server message, and on failure only the error text.
 */
package com.norroza.secret_chat.dynamics.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.dynamics.contract.DynamicsSameCityListContract;

import java.util.Map;

import javax.inject.Inject;

public class DynamicsSameCityListPresenter extends RxPresenter<DynamicsSameCityListContract.View> implements DynamicsSameCityListContract.Presenter {

    /**
     * Dagger builds this through DynamicsSameCityListPresenter_Factory, which supplies the
     * Activity and the HttpApi from its providers.
     */
    @Inject
    public DynamicsSameCityListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getDynamicsSameCityList(Map<String, Object> map) {
        // The same-city list is fetched from getDynamicsIndexList, and map goes to it as given
        // because this method adds no parameters of its own.
        addSubscribe(mHttpApi.getDynamicsIndexList(map)
                .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {

                    @Override
                    public void onSuccess(ResultData<ResultDataList> result) {
                        // A response can arrive when no view is set, and returning here keeps the
                        // callback from dereferencing a null view.
                        if (mView == null) {
                            return;
                        }
                        mView.getDynamicsSameCityListSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // Only errorMessage reaches the view. message and code are not passed on.
                        mView.getDynamicsSameCityListFail(errorMessage);
                    }
                }));
    }

    @Override
    public void userPriseOrCancelDynamics(Map<String, Object> map) {
        // Success hands the view only result.getMessage(), not response data, so the view learns
        // of the new praise state only through that text or its own bookkeeping.
        addSubscribe(mHttpApi.userPriseOrCancelDynamics(map)
                .subscribeWith(new BaseSubscriber<ResultData>() {

                    @Override
                    public void onSuccess(ResultData result) {
                        if (mView == null) {
                            return;
                        }
                        mView.userPriseOrCancelDynamicsSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        mView.userPriseOrCancelDynamicsFail(errorMessage);
                    }
                }));
    }
}
