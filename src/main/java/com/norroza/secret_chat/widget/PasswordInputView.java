package com.norroza.secret_chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The six boxes of a pay password: an EditText for digits that draws one box per character and
 * a dot in each box that has been typed, never the digits themselves.
 */
public class PasswordInputView extends AppCompatEditText {

    private int passwordLength = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#D6D6D6"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // the caret always stays at the end
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2f;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        if (right <= left || bottom <= top) {
            return;
        }
        float corner = 4 * density;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, corner, corner, borderPaint);

        float boxWidth = (right - left) / passwordLength;
        for (int i = 1; i < passwordLength; i++) {
            float x = left + boxWidth * i;
            canvas.drawLine(x, top, x, bottom, borderPaint);
        }

        int typed = getText() == null ? 0 : Math.min(getText().length(), passwordLength);
        float cy = (top + bottom) / 2f;
        float dotRadius = Math.min(boxWidth, bottom - top) / 8f;
        for (int i = 0; i < typed; i++) {
            float cx = left + boxWidth * i + boxWidth / 2f;
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
        }
    }
}
