/*
 * Shows official notices as rows of content text and creation time; the data is supplied after
 * construction.
 */
package com.norroza.secret_chat.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.chat.values.OfficialNewsBean;
import com.norroza.secret_chat.utils.Util;

public class OfficialNewsAdapter extends BaseQuickAdapter<OfficialNewsBean.ListBean, BaseViewHolder> {

    public OfficialNewsAdapter() {
        super(R.layout.official_news_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialNewsBean.ListBean item) {
        helper.setText(R.id.tv_user_nick_name,item.getContent());
        // create_time is passed unchanged to Util.getDateTime, which produces the displayed
        // string.
        helper.setText(R.id.tv_user_time, Util.getDateTime(item.getCreate_time()));
    }
}
