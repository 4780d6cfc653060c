/*
 * Shows a dialog for choosing a date and/or time, then reports the choice through an
 * OnDateTimeSetListener. The constructor sets the starting values, and the setters must be called
 * before showDialog because showDialog reads them when it builds the views. The picker callbacks
 * keep the fields up to date while the user edits. Confirm and clear both report the current
 * fields and differ only in cleanUp, which the listener reads through isCleanUp; cancel closes
 * without any report.
 */
package com.quaviza.uhf.uhfAndroid.input.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quaviza.uhf.uhfAndroid.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class InputListItemDateTimePicker implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    /**
     * The working selection, seeded by the constructor and overwritten by the picker callbacks;
     * monthOfYear follows DatePicker's 0-based months.
     */
    private int year, monthOfYear, dayOfMonth, hourOfDay, minute;
    private boolean is24HourView;
    private Context context;
    private String title = "title";
    /**
     * SimpleDateFormat patterns; flushDateTimeText picks the one that matches which pickers are
     * shown.
     */
    private String displayDatetimeFormat = "yyyy年MM月dd日 HH:mm";
    private String displayDateFormat = "yyyy年MM月dd日";
    private String displayTimeFormat = "HH时mm分";

    /**
     * Two separate controls: showCleanUpButton hides the clear button, while canClear only
     * disables it.
     */
    private boolean showCleanUpButton = true;
    private boolean cleanUp = false;

    private boolean showDatePicker = true;
    private boolean showTimePicker = true;
    private boolean showYearPicker = true;
    private boolean canClear = true;

    private DatePicker datePicker;
    private TimePicker timePicker;
    private Button btnConfirm, btnCancel, btnClear;
    private TextView titleTextView;
    private Dialog dialog;
    private String dateTimeString;

    private OnDateTimeSetListener onDateTimeSetListener;

    public InputListItemDateTimePicker(Context context, OnDateTimeSetListener onDateTimeSetListener,
                                       int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, boolean is24HourView) {
        this.onDateTimeSetListener = onDateTimeSetListener;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        this.context = context;
    }

    public boolean isCleanUp() {
        return cleanUp;
    }

    public void setShowCleanUpButton(boolean showCleanUpButton) {
        this.showCleanUpButton = showCleanUpButton;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A hidden picker is set to GONE, but its value is still sent back to the listener.
     */
    public void setShowPicker(boolean showDatePicker, boolean showTimePicker) {
        this.showDatePicker = showDatePicker;
        this.showTimePicker = showTimePicker;
    }

    public void setShowYearPicker(boolean showYearPicker) {
        this.showYearPicker = showYearPicker;
    }

    /**
     * Each call inflates a new view and creates a new Dialog, and resets cleanUp to false.
     */
    public Dialog showDialog() {
        View view = View.inflate(context, R.layout.input_datetime_view, null);
        datePicker = (DatePicker) view.findViewById(R.id.datetimepicker_datepicker);
        timePicker = (TimePicker) view.findViewById(R.id.datetimepicker_timepicker);
        btnConfirm = (Button) view.findViewById(R.id.datetime_confirm);
        btnClear = (Button) view.findViewById(R.id.datetime_clear);
        btnClear.setEnabled(canClear);
        btnCancel = (Button) view.findViewById(R.id.datetime_cancel);
        titleTextView = (TextView) view.findViewById(R.id.datetimepicker_title);
        titleTextView.setText(title);

        if (!showDatePicker)
            datePicker.setVisibility(View.GONE);
        else {
            // Hiding the year column depends on the internal child layout of the platform
            // DatePicker; if that layout differs, the exception is printed and the year stays
            // visible.
            if (!showYearPicker) {
                try {
                    // 隐藏日期选择器中的年份列
                    ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!showTimePicker)
            timePicker.setVisibility(View.GONE);

        // Passing this class as the listener sends later date edits to onDateChanged, and the time
        // listener is wired the same way below.
        datePicker.init(year, monthOfYear, dayOfMonth, this);
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minute);
        timePicker.setIs24HourView(is24HourView);
        timePicker.setOnTimeChangedListener(this);
        cleanUp = false;
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanUp = false;
                // Focus is cleared on both pickers before the fields are reported, so an edit
                // still in a picker's text field can be applied first.
                datePicker.clearFocus();
                timePicker.clearFocus();
                if (onDateTimeSetListener != null) {
                    onDateTimeSetListener.onDateTimeSet(InputListItemDateTimePicker.this, year, monthOfYear, dayOfMonth, hourOfDay, minute);
                }
                dialog.cancel();
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are reported just as confirm does, but with cleanUp set, so the
                // listener must check isCleanUp to tell a clear from a selection.
                cleanUp = true;
                if (onDateTimeSetListener != null) {
                    onDateTimeSetListener.onDateTimeSet(InputListItemDateTimePicker.this, year, monthOfYear, dayOfMonth, hourOfDay, minute);
                }
                dialog.cancel();
            }
        });

        if (!showCleanUpButton)
            btnClear.setVisibility(View.GONE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not call the listener.
                cleanUp = false;
                dialog.cancel();
            }
        });

        dialog = new Dialog(context, R.style.input_dialog);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Any edit cancels an earlier clear and refreshes the formatted text.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        cleanUp = false;
        flushDateTimeText();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        cleanUp = false;
        flushDateTimeText();
    }

    /**
     * The calendar is built from the widgets' current values, not from the fields, and then
     * formatted into dateTimeString and the dialog title.
     */
    private void flushDateTimeText() {
        Calendar cal = Calendar.getInstance();
        cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        SimpleDateFormat sdf;
        // Trace: date and time shown gives the full pattern; only the date gives the date pattern;
        // only the time, or neither picker, gives the time pattern.
        if (showDatePicker && showTimePicker)
            sdf = new SimpleDateFormat(displayDatetimeFormat, Locale.CHINESE);
        else if (showDatePicker)
            sdf = new SimpleDateFormat(displayDateFormat, Locale.CHINESE);
        else
            sdf = new SimpleDateFormat(displayTimeFormat, Locale.CHINESE);
        dateTimeString = sdf.format(cal.getTime());
        dialog.setTitle(dateTimeString);
    }

    // 回调接口
    public interface OnDateTimeSetListener {
        /**
         * 回调方法，用于在用户设定完日期后，返回用户设定的日期
         */
        void onDateTimeSet(InputListItemDateTimePicker pickerView, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute);
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener onDateTimeSetListener) {
        this.onDateTimeSetListener = onDateTimeSetListener;
    }


    /**
     * Read only when showDialog enables or disables the clear button.
     */
    public boolean isCanClear() {
        return canClear;
    }

    public void setCanClear(boolean canClear) {
        this.canClear = canClear;
    }
}
