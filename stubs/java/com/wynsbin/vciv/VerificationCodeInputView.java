/* Stand-in for the unserved VerificationCodeInputView library (com.wynsbin.vciv): only the members the app calls. */
package com.wynsbin.vciv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

/**
 * An input of {@value #CODE_LENGTH} digits drawn as a row of boxes, one digit in each. Every change
 * calls {@link OnInputListener#onInput()}; when the last box is filled it calls
 * {@link OnInputListener#onComplete(String)} with the digits.
 */
public class VerificationCodeInputView extends EditText {
    /**
     * The box count is fixed at six in this stub, while the real view reads it from an XML
     * attribute.
     */
    public static final int CODE_LENGTH = 6;

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private OnInputListener listener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setGravity(Gravity.CENTER);
        setMinHeight(dp(56));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        digitPaint.setColor(Color.BLACK);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                setSelection(s.length());
                if (listener == null) return;
                listener.onInput();
                if (s.length() == CODE_LENGTH) listener.onComplete(s.toString());
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes and digits replace the usual text drawing.
        CharSequence text = getText();
        float gap = dp(12);
        float size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (CODE_LENGTH - 1)) / CODE_LENGTH);
        if (size <= 0) return;
        float total = size * CODE_LENGTH + gap * (CODE_LENGTH - 1);
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - size) / 2f;
        Paint.FontMetrics fm = digitPaint.getFontMetrics();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float x = left + i * (size + gap);
            box.set(x, top, x + size, top + size);
            boxPaint.setColor(i == text.length() && isFocused() ? Color.rgb(0xFF, 0x5A, 0x8C) : Color.LTGRAY);
            canvas.drawRoundRect(box, dp(4), dp(4), boxPaint);
            if (i < text.length()) {
                float baseline = box.centerY() - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, digitPaint);
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
