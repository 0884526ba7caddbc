/*
 * Shows a list of CityCache entries in a RecyclerView, with each row inflated from
 * item_select_address and showing the city name, and reports taps by row position to a registered
 * OnItemViewClickEvent. Rows are added through addData and removed by clear. setCache marks one
 * entry whose row is painted in the highlight color, and the other rows turn gray only once such
 * an entry is set. Each of these mutators calls notifyDataSetChanged so every visible row rebinds
 * with the new list or highlight.
 */
package com.norroza.secret_chat.mine.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.utils.database.city.CityCache;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CityCache> datas;
    /**
     * The entry shown as chosen; rows are matched against it with equals, so a matching copy
     * highlights just as the same instance would.
     */
    private CityCache cache;
    private OnItemViewClickEvent onItemViewClickEvent;

    public CityAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setCache(CityCache cache){
        this.cache = cache;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so loading a new list without calling clear first keeps the
     * old rows.
     */
    public void addData(List<CityCache> items) {

        datas.addAll(items);
        notifyDataSetChanged();

    }


    public CityCache getItem(int position){
        return datas.get(position);
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_address, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int postion) {
        final ViewHolder cityHolder = (ViewHolder) holder;
        final CityCache cache = datas.get(postion);
        if (cache != null) {

            cityHolder.name.setText(String.valueOf(cache.getName()));

            // With no cache set, neither color is applied, so the row keeps whatever text color
            // its view already has.
            if(this.cache != null){
                if (this.cache.equals(cache)) {
                    cityHolder.name.setTextColor(context.getResources().getColor(R.color.textcolor_fa736d));
                } else {
                    cityHolder.name.setTextColor(context.getResources().getColor(R.color.textcolor_gray_99));
                }
            }

            cityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //绑定点击坐标
                    onItemViewClickEvent.clickEvent(postion);

                }
            });

        }
    }

    @Override
    public int getItemCount() {

        return datas.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
