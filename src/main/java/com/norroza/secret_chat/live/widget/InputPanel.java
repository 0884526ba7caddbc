/*
 * Builds its row of views in code and routes both the send button and the keyboard's send action
 * to one send method. That method checks the text and hands it, with the current type, to the
 * listener. The type only changes the hint; the panel itself treats chat text and barrage alike.
 */
package com.norroza.secret_chat.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;

/**
 * The live room's input row: a text box and a "发送" button. Type 1 writes to the chat list,
 * type 2 sends a barrage; the text and the type go to the listener.
 */
public class InputPanel extends LinearLayout {

    public interface InputPanelListener {
        void onSendClick(String text, int type);
    }

    private final EditText etInput;
    private final TextView tvSend;
    private InputPanelListener listener;
    /**
     * Any int is stored; every value other than 2 gets the chat hint.
     */
    private int type = 1;

    public InputPanel(Context context) {
        this(context, null);
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = Util.dip2px(context, 8);
        setPadding(pad, pad, pad, pad);

        etInput = new EditText(context);
        etInput.setSingleLine(true);
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etInput.setTextSize(14);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so the text box handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
        // Zero width with weight 1 makes the text box take all the width the button leaves.
        addView(etInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvSend = new TextView(context);
        tvSend.setText("发送");
        tvSend.setTextSize(15);
        tvSend.setTextColor(Color.WHITE);
        tvSend.setBackgroundColor(Color.parseColor("#E97B72"));
        tvSend.setPadding(pad * 2, pad, pad * 2, pad);
        tvSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        addView(tvSend, lp);
        // Sets the first hint and asks for focus; it must come after etInput is created, since
        // setType uses it.
        setType(1);
    }

    /** 1: chat text, 2: barrage. */
    public void setType(int type) {
        this.type = type;
        etInput.setHint(type == 2 ? "发送弹幕..." : "说点什么...");
        etInput.requestFocus();
    }

    public int getType() {
        return type;
    }

    public void setPanelListener(InputPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Back pressed while the panel is open. The panel has no inner state of its own (such as an
     * emoji board) to close, so it leaves the press to its owner: false.
     */
    public boolean onBackAction() {
        return false;
    }

    /** Blank text is refused with a toast; otherwise it goes to the listener and the box is emptied. */
    private void send() {
        String text = etInput.getText().toString();
        // Blankness is checked after trimming, but the text is passed on untrimmed: "  hi "
        // reaches the listener as "  hi ".
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.toastText("内容不能为空！");
            return;
        }
        // With no listener set, the text is still cleared and so lost.
        if (listener != null) listener.onSendClick(text, type);
        etInput.getText().clear();
        // Hiding the keyboard is left to Util, given this box.
        Util.hideSoftKeyboard(getContext(), etInput);
    }
}
