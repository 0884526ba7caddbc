/*
 * Draws a column of 27 index letters, each in an equal slice of the padded height, and turns
 * touches into the index of the slice under the finger. onTouchEvent stores that index in choose
 * and calls invalidate, and onDraw reads choose to paint that one letter bold in the highlight
 * colour. The listener and the hint TextView are told only when the index changes, and the
 * highlight and hint are cleared on lift or cancel. Both methods derive their rows from the same
 * height-minus-padding, so drawing and hit-testing always agree.
 */
package com.norroza.secret_chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index at the side of a contact list: "A" to "Z" and "#". Touching or sliding over
 * it reports the letter under the finger and shows it in the hint TextView set with
 * {@link #setTextView(TextView)} until the finger lifts.
 */
public class SideBar extends View {

    /**
     * Order matters: onTouchEvent maps the touched slice to an index into this array, and onDraw
     * lays the letters out top to bottom in the same order, with # last.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index into LETTERS of the highlighted letter; -1 means none, which no loop index equals, so
     * no letter is drawn bold.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;
    private int textColor = Color.parseColor("#666666");
    private int chosenColor = Color.parseColor("#e97b72");

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 11sp converted to pixels with the display's scale, so the letters follow the user's font
        // size setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The TextView that shows the touched letter large while the finger is down. */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        if (height <= 0) {
            return;
        }
        // Each letter gets an equal slice; for example, a padded height of 270 px gives 10 px per
        // letter.
        float singleHeight = height / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            boolean chosen = i == choose;
            paint.setColor(chosen ? chosenColor : textColor);
            paint.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float centerY = getPaddingTop() + singleHeight * i + singleHeight / 2f;
            // Subtracting the average of ascent (negative) and descent puts the glyph's visual
            // middle, rather than its baseline, on the slice centre; with 10 px slices the first
            // letter centres at paddingTop + 5.
            canvas.drawText(LETTERS[i], width / 2f, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Same slicing as onDraw: with a padded height of 270, a touch 135 px below the top
        // padding gives 135 / 270 * 27 = 13.5, truncated to 13. The cast truncates toward zero, so
        // a touch less than one slice above the top also yields 0; a touch further above gives a
        // negative index, which the default branch ignores.
        int c = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        // A finger dragged below the bottom padding keeps selecting the last entry.
        if (c >= LETTERS.length) {
            c = LETTERS.length - 1;
        }
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // DOWN and MOVE both land here; reporting only on a change keeps the listener from
                // firing on every move event inside one slice.
                if (c >= 0 && c != choose) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Returning true claims the whole gesture, so MOVE and UP keep arriving after DOWN.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
