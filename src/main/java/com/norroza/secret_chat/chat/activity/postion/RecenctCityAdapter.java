/*
 * Grid adapter for the recently chosen cities in the city header: each row uses
 * rc_item_recent_city and shows the city's shortname in tv_city.
 */
package com.norroza.secret_chat.chat.activity.postion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecenctCityAdapter extends BaseQuickAdapter<CityValue, BaseViewHolder> {


    /**
     * Rows come straight from the given list; CityHeaderAdapter maps click positions back into
     * that same list.
     */
    public RecenctCityAdapter(@Nullable List<CityValue> data) {
        super(R.layout.rc_item_recent_city, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CityValue item) {
        helper.setText(R.id.tv_city, item.getShortname());
    }
}
