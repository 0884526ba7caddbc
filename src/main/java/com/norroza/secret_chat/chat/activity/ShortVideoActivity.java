/*
 * Camera screen built entirely in code: a centred black column holding a white message and a back
 * button that closes it. No recording happens, so the caller always receives a cancelled result.
 */
package com.norroza.secret_chat.chat.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The camera screen of ShortVideoPlugin. Recording needs a camera device, which is not available
 * here: the screen says so and returns RESULT_CANCELED (no imagePath/videoPath), so nothing is sent.
 */
public class ShortVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so leaving by the system back key or the button yields the
        // same cancelled result.
        setResult(RESULT_CANCELED);

        // Converts dp to pixels: with density 3.0 the 24dp padding becomes 72px and the 16dp
        // margin 48px; the casts drop any fraction.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        int pad = (int) (24 * density);
        root.setPadding(pad, pad, pad, pad);

        TextView message = new TextView(this);
        message.setText("此处无法录制视频或拍照");
        message.setTextColor(Color.WHITE);
        // Size in sp, so the message follows the user's font scale setting.
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button close = new Button(this);
        close.setText("返回");
        // Finishing alone is enough, because the cancelled result was already set in onCreate.
        close.setOnClickListener(v -> finish());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (16 * density);
        root.addView(close, lp);

        setContentView(root);
    }
}
