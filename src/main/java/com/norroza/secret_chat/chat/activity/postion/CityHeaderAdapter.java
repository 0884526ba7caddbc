/*
 * Builds the header row shown above the indexed city list: a four-column grid of recently chosen
 * cities and a label showing the current position's city. The indexable list first asks for a
 * holder inflated from header_city and then binds it. Binding reads recent cities from UserUtils
 * and the current city from PositionLogic. Taps on either part are reported through the Delegate,
 * which the owner must set before the user can tap. cityValueList is the full city list from the
 * owner, searched to turn the current city code into a CityValue.
 */
package com.norroza.secret_chat.chat.activity.postion;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.utils.GridItemDecoration;
import com.norroza.secret_chat.utils.UserUtils;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class CityHeaderAdapter extends IndexableHeaderAdapter {
    /**
     * View type reported to the indexable list for this header's row.
     */
    private static final int TYPE = 1;
    private Context context;
    private List<CityValue> cityValueList;
    private Delegate delegate;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * cityList is the header's entry list passed to the base adapter; cityValueList is kept by
     * reference and read only when the current city is tapped.
     */
    public CityHeaderAdapter(Context context, String index, String indexTitle, List cityList, List<CityValue> cityValueList) {
        super(index, indexTitle, cityList);
        this.context = context;
        this.cityValueList = cityValueList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        /*
         * 必须如下所示：
         * 注意传入的parent，和false
         */
        View view = LayoutInflater.from(context).inflate(R.layout.header_city, parent, false);

        return new VH(view);
    }

    /**
     * Converts dp to whole pixels by scaling with the screen density and rounding: 8 dp at density
     * 2.0 gives 8*2+0.5 = 16.5, cast to 16.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        final List<CityValue> cityList = UserUtils.getRecentListCity();
        VH vh = (VH) holder;
        vh.recentCityRc.setLayoutManager(new GridLayoutManager(context, 4));
        // A holder can be bound more than once; adding the spacing decoration only when none
        // exists keeps the 8 dp gaps from stacking up.
        if (vh.recentCityRc.getItemDecorationCount() == 0) {
            vh.recentCityRc.addItemDecoration(new GridItemDecoration(4, dip2px(context, 8), false));
        }
        // With no recent cities the whole recent section is hidden rather than shown empty.
        if (cityList.size() == 0) {
            vh.recentLayout.setVisibility(View.GONE);
        } else {
            vh.recentLayout.setVisibility(View.VISIBLE);
        }
        RecenctCityAdapter recenctCityAdapter = new RecenctCityAdapter(cityList);
        vh.recentCityRc.setAdapter(recenctCityAdapter);
        recenctCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes cityList, the same list given to the grid adapter, so the
                // tapped cell maps to its CityValue.
                delegate.selectCity(cityList.get(position));
            }
        });

        vh.curCityTv.setText(PositionLogic.getInstance().getCityName());
        vh.curCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a city code there is nothing to match, so the tap is ignored.
                if (TextUtils.isEmpty(PositionLogic.getInstance().getCityCode())) {
                    return;
                }
                for (CityValue cityValue : cityValueList) {
                    // Matches loosely: equal codes, or either code containing the other, so code
                    // 3301 matches area 330100; the first such city in list order is chosen.
                    if (TextUtils.equals(cityValue.getArea(), PositionLogic.getInstance().getCityCode()) || cityValue.getArea().contains(PositionLogic.getInstance().getCityCode()) || PositionLogic.getInstance().getCityCode().contains(cityValue.getArea())) {
                        delegate.selectCity(cityValue);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    private class VH extends RecyclerView.ViewHolder {
        RecyclerView recentCityRc;
        TextView curCityTv;
        View recentLayout;

        public VH(View itemView) {
            super(itemView);
            recentCityRc = itemView.findViewById(R.id.rc_recent);
            curCityTv = itemView.findViewById(R.id.tv_city);
            recentLayout = itemView.findViewById(R.id.layout_recent);
        }
    }

    public interface Delegate {
        void selectCity(CityValue cityBean);
    }
}
