/*
 * Shows account consume entries in a vertical RecyclerView backed by UserConsumeAdapter.
 * initialize fills dataList with ten entries built in a loop, then sets up the list and hands
 * dataList to the adapter; type is read from the fragment arguments in onCreate.
 */
package com.norroza.secret_chat.mine.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.adapter.UserConsumeAdapter;
import com.norroza.secret_chat.mine.values.ConsumeValues;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的账号充值，消费记录
 */
public class UserPersonalPageDynamicsFragment2 extends BaseFragment {
    /**
     * Reassigned on every pass of the loop in initialize, so afterwards it refers to the last
     * entry added.
     */
    private ConsumeValues consumeValues;
    private String type;
    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    private UserConsumeAdapter userConsumeAdapter;
    private List<ConsumeValues> dataList = new ArrayList<>();

    /**
     * The type travels in the argument bundle and is read back in onCreate.
     */
    public static UserPersonalPageDynamicsFragment2 newInstance(String type) {
        UserPersonalPageDynamicsFragment2 fragment = new UserPersonalPageDynamicsFragment2();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_personal_page_dynamics2;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected void initialize() {
        // Each pass creates a new ConsumeValues with the same content, creation time and money, so
        // the list ends with ten separate objects holding equal values; money is a signed string
        // such as "-200".
        for (int i = 0; i < 10; i++) {
            consumeValues = new ConsumeValues();
            consumeValues.setContent("购买鲜花");
            consumeValues.setCreate_time(1603506816L);
            consumeValues.setMoney("-200");
            dataList.add(consumeValues);
        }
        rvRecharge.setHasFixedSize(true);
        rvRecharge.setNestedScrollingEnabled(false);
        // The adapter is built after the loop, so all ten entries are in the list before the first
        // layout.
        userConsumeAdapter = new UserConsumeAdapter(getActivity(), dataList);
        // Vertical and not reversed, so the first entry added is drawn at the top.
        rvRecharge.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvRecharge.setAdapter(userConsumeAdapter);
        userConsumeAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {

            }
        });

    }


    /**
     * 获取充值记录列表
     */
    private void getRechargeList() {

    }

}
