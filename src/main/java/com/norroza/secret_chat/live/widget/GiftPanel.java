/*
 * Gift picker panel. Tapping the grid chooses one gift and remembers its adapter position, and the
 * send button checks the typed count before sending a chat room gift message and hiding the panel.
 * Selection and sending share currentPosition, so a gift must be chosen before a send.
 */
package com.norroza.secret_chat.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.live.ChatroomKit;
import com.norroza.secret_chat.live.adapter.RongYunGiftAdapter;
import com.norroza.secret_chat.live.message.ChatroomGift;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.utils.Util;

import java.util.ArrayList;

public class GiftPanel  extends LinearLayout{
    private GridView gvGift;
    private RongYunGiftAdapter adapter;
    private ArrayList<GiftValues> gifts;
    /**
     * -1 means no gift has been chosen yet; the grid click handler sets it to the clicked adapter
     * position.
     */
    private int currentPosition = -1;
    private TextView tvGiftSend;
    private EditText editNum;

    public GiftPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context) {
        View rootView = LayoutInflater.from(this.getContext()).inflate(
                R.layout.widget_gift_panel, this);
        gvGift = findViewById(R.id.gv_gift);
        tvGiftSend = findViewById(R.id.tv_gift_send);
        editNum = findViewById(R.id.edit_gift_num);
        gifts=new ArrayList<>();
        // The adapter is built over the gifts list, which starts empty here.
        adapter = new RongYunGiftAdapter(context, gifts);
        gvGift.setAdapter(adapter);
        tvGiftSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only counts from 1 to 99 pass: an empty box or "0" gives the zero warning, "100"
                // gives the over-99 warning, and "5" sends a gift with number 5.
                if (TextUtils.isEmpty(editNum.getText())||Integer.parseInt(editNum.getText().toString())==0){
                    Toast.makeText(context, "礼物数不能为0", Toast.LENGTH_SHORT).show();
                }else if (Integer.parseInt(editNum.getText().toString())>99){
                    Toast.makeText(context, "礼物数不能超过99", Toast.LENGTH_SHORT).show();
                }else {
                    GiftValues gift_value = gifts.get(currentPosition);
                    ChatroomGift gift = new ChatroomGift();
                    // If the chosen entry is null, the gift is sent without an id.
                    if (gift_value!=null) {
                        gift.setId(String.valueOf(gift_value.getId()));
                    }
                    gift.setNumber(Integer.parseInt(editNum.getText().toString()));
                    ChatroomKit.sendMessage(gift);
                    // inflate was given this panel as root with attach on, so rootView is the
                    // panel itself and the whole panel hides after sending.
                    rootView.setVisibility(View.GONE);
                    Util.hideSoftKeyboard(getContext(), editNum);
                }
            }
        });
        gvGift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Only visible grid items exist as children, and child i shows adapter position
                // firstVisible + i; with first visible 8, tapping position 10 selects child 2 and
                // clears the rest.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (position == parent.getFirstVisiblePosition() + i) {
                        view.setSelected(true);
                        currentPosition = position;
                    } else {
                        v.setSelected(false);
                    }
                }
                // The send button is enabled once any gift has been picked.
                tvGiftSend.setEnabled(true);
            }
        });
    }
}
