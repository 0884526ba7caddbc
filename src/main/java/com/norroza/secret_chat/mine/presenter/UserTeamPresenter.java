/*
 * Requests the user's team list and hands it to the attached view. getUserTeamList passes the
 * parameter map to HttpApi and keeps the subscription through addSubscribe. Its BaseSubscriber
 * forwards either the list or an error message.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.contract.UserTeamContract;
import com.norroza.secret_chat.mine.values.UserTeamValues;

import java.util.Map;

import javax.inject.Inject;

public class UserTeamPresenter extends RxPresenter<UserTeamContract.View> implements UserTeamContract.Presenter{

    @Inject
    public UserTeamPresenter(Activity context, HttpApi api){
        super(context,api);
    }

    @Override
    public void getUserTeamList(Map<String, Object> param) {
        addSubscribe(mHttpApi.getUserTeamList(param).subscribeWith(new BaseSubscriber<ResultData<ResultDataList<UserTeamValues>>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList<UserTeamValues>> t) {
                if (mView == null) return;
                // The response is unwrapped twice, first the ResultData envelope and then the
                // ResultDataList wrapper, so the view receives only the list of UserTeamValues.
                mView.getUserTeamListSuccess(t.getData().getList());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                // A detached view drops the result. On failure only errorMessage is forwarded.
                if (mView == null) return;
                mView.getUserTeamListFail(errorMessage);
            }
        }));
    }
}
