/*
 * Pairs a presenter that requests recommended lives from a parameter map with a view that receives
 * a RecommendLive on success or a message on failure.
 */
package com.norroza.secret_chat.live.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.live.values.RecommendLive;

import java.util.Map;

public class LiveEndContract {
    public interface Presenter extends BasePresenter<View> {

        void getObtainRecommend(Map<String, Object> params);

    }

    public interface View extends BaseView {
        void getObtainRecommendSuccess(RecommendLive data);

        void getObtainRecommendFail(String message);
    }


}
