/* Stand-in for the unserved addapp pickers library (DatePicker): only the members the app calls. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A bottom dialog with three wheels (year, month, day) limited to a date range. "确定" hands the
 * chosen date to the {@link OnYearMonthDayPickListener} as strings: the year with four digits,
 * month and day with two (e.g. "1995", "03", "07").
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear, endMonth, endDay;
    private int year, month, day;
    private boolean canLoop = true;
    private boolean weightEnable;
    private int topPadding = 15;
    private int lineColor = 0xFFDDDDDD;
    private CharSequence titleText = "";
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    private Dialog dialog;
    private TextView titleView;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        endYear = now.get(Calendar.YEAR) + 50;
        endMonth = 12;
        endDay = 31;
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    /** Whether a wheel wraps from its last value back to its first. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (yearWheel != null) applyLoop();
    }

    /** Wheels are always shown as wheels here; kept for the callers. */
    public void setWheelModeEnable(boolean enable) {
    }

    /** Space in dp above the button row. */
    public void setTopPadding(int topPaddingDp) {
        this.topPadding = topPaddingDp;
    }

    /** Earliest date that can be chosen (month 1-12). */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    /** Latest date that can be chosen (month 1-12). */
    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** Date shown first (month 1-12); moved into the range when outside it. */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        if (yearWheel != null) refreshWheels();
    }

    /** Whether the three wheels share the width equally. */
    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    /** Color of the line under the title bar. */
    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public void setTitleText(CharSequence text) {
        titleText = text == null ? "" : text;
        if (titleView != null) titleView.setText(titleText);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.wheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return two(month);
    }

    public String getSelectedDay() {
        return two(day);
    }

    /** Opens the dialog at the bottom of the screen. */
    public void show() {
        if (dialog == null) build();
        clampSelection();
        refreshWheels();
        dialog.show();
    }

    // ---- building ----

    private void build() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(12), dp(topPadding), dp(12), dp(8));
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(titleText);
        TextView ok = button("确定");
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (pickListener != null) {
                pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(lineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        // The wheels here are the platform's NumberPicker widgets, whereas the addapp pickers
        // library draws its own wheel views.
        yearWheel = new NumberPicker(activity);
        monthWheel = new NumberPicker(activity);
        dayWheel = new NumberPicker(activity);
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            LinearLayout.LayoutParams lp = weightEnable
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(8), 0, dp(8), 0);
            wheels.addView(wheel, lp);
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        yearWheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            year = newVal;
            clampSelection();
            refreshWheels();
            if (wheelListener != null) wheelListener.onYearWheeled(year - startYear, getSelectedYear());
        });
        monthWheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            month = newVal;
            clampSelection();
            refreshWheels();
            if (wheelListener != null) wheelListener.onMonthWheeled(month - monthWheel.getMinValue(), getSelectedMonth());
        });
        dayWheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            day = newVal;
            if (wheelListener != null) wheelListener.onDayWheeled(day - dayWheel.getMinValue(), getSelectedDay());
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text) {
        TextView b = new TextView(activity);
        b.setText(text);
        b.setTextColor(Color.rgb(0x0B, 0x71, 0xE8));
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setPadding(dp(8), dp(8), dp(8), dp(8));
        return b;
    }

    // ---- range logic ----

    private int firstMonth(int y) {
        return y == startYear ? startMonth : 1;
    }

    private int lastMonth(int y) {
        return y == endYear ? endMonth : 12;
    }

    private int firstDay(int y, int m) {
        return y == startYear && m == startMonth ? startDay : 1;
    }

    private int lastDay(int y, int m) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return y == endYear && m == endMonth ? Math.min(endDay, max) : max;
    }

    /** Moves the chosen date into the range and into its month's length. */
    private void clampSelection() {
        if (endYear < startYear) endYear = startYear;
        year = Math.max(startYear, Math.min(endYear, year));
        month = Math.max(firstMonth(year), Math.min(lastMonth(year), month));
        day = Math.max(firstDay(year, month), Math.min(lastDay(year, month), day));
    }

    private void refreshWheels() {
        if (yearWheel == null) return;
        clampSelection();
        setWheel(yearWheel, startYear, endYear, year, false);
        setWheel(monthWheel, firstMonth(year), lastMonth(year), month, true);
        setWheel(dayWheel, firstDay(year, month), lastDay(year, month), day, true);
        applyLoop();
    }

    private static void setWheel(NumberPicker wheel, int min, int max, int value, boolean twoDigits) {
        // Values are reset before the limits change so that the old labels never fall short.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (twoDigits) {
            String[] labels = new String[max - min + 1];
            for (int i = 0; i < labels.length; i++) labels[i] = two(min + i);
            wheel.setDisplayedValues(labels);
        }
        wheel.setValue(value);
    }

    private void applyLoop() {
        yearWheel.setWrapSelectorWheel(canLoop);
        monthWheel.setWrapSelectorWheel(canLoop);
        dayWheel.setWrapSelectorWheel(canLoop);
    }

    private static String two(int n) {
        return String.format(Locale.ROOT, "%02d", n);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
