/*
 * Fetches official news for the attached view. getOfficialNews passes the caller's map to
 * HttpApi.getOfficialNews and subscribes with a BaseSubscriber whose callbacks report to the view.
 * On success it sends the OfficialNewsBean payload; on failure it sends only the error text. Both
 * callbacks skip the view when mView is null, and the disposable is registered through the
 * inherited addSubscribe.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.OfficialNewsContract;
import com.norroza.secret_chat.chat.values.OfficialNewsBean;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class OfficialNewsPresenter  extends RxPresenter<OfficialNewsContract.View> implements OfficialNewsContract.Presenter {
    @Inject
    public OfficialNewsPresenter(Activity ctx, HttpApi httpApi) {
        super(ctx, httpApi);
    }

    @Override
    public void getOfficialNews(Map<String, Object> map) {
        // The map goes to the endpoint as given. The Disposable kept here is the subscriber
        // returned by subscribeWith.
        Disposable disposable = mHttpApi.getOfficialNews(map)
                .subscribeWith(new BaseSubscriber<ResultData<OfficialNewsBean>>() {
                    @Override
                    public void onSuccess(ResultData<OfficialNewsBean> data) {
                        // Guards against a response that arrives after the view reference has been
                        // cleared.
                        if (mView == null) {
                            return;
                        }
                        // Only the unwrapped OfficialNewsBean reaches the view, and it may be null
                        // if the wrapper holds none.
                        mView.getOfficialNewsSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        if (mView == null) {
                            return;
                        }
                        // Only the message text reaches the view; the throwable and code are not
                        // passed on.
                        mView.getOfficialNewsFailed(errorMessage);
                    }
                });
        // Without this call no reference to the running request would remain in the presenter.
        addSubscribe(disposable);
    }

}
