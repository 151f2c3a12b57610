package com.zalvemex.datarepo.view.wheel;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择: a bottom dialog with a year, a month and (type 2) a day wheel. The years run from
 * YEAR_COUNT - 1 years before the given current time up to the given latest time, and no month or
 * day after the latest time is offered. Confirm hands the chosen year and the two-digit month and
 * day to the DatePickerListener: the target fragment, else the parent fragment, else the activity.
 * Closing it in any way tells the listener it was dismissed.
 */
public class DatePickerDialog extends DialogFragment implements WheelPicker.OnItemSelectedListener {

    /**
     * 1: year and month; 2: year, month and day.
     */
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_DAY = 2;

    private static final int YEAR_COUNT = 10;

    private static final String ARG_DATE = "date";
    private static final String ARG_CURRENT = "current_time";
    private static final String ARG_MAX = "max_time";
    private static final String ARG_TYPE = "type";

    @BindView(R.id.year_wheel)
    WheelPicker yearWheel;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.month_wheel)
    WheelPicker monthWheel;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.day_wheel)
    WheelPicker dayWheel;
    @BindView(R.id.day_tv)
    TextView dayTv;

    private Unbinder unbinder;
    private int type = TYPE_MONTH;
    private int firstYear;
    private final Calendar maxDate = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();

    /**
     * @param date        the date the wheels start on, yyyy-MM-dd (RateViewUtils.toDate)
     * @param currentTime now, in milliseconds: the years count back from its year
     * @param maxTime     the latest selectable date, in milliseconds
     * @param type        1 picks a month, 2 a day
     * @param requestCode the caller's code; the dialog does not use it
     */
    public static DatePickerDialog newInstance(String date, long currentTime, long maxTime, int type,
                                               int requestCode) {
        DatePickerDialog dialog = new DatePickerDialog();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date);
        args.putLong(ARG_CURRENT, currentTime);
        args.putLong(ARG_MAX, maxTime);
        args.putInt(ARG_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.dialog_date_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        readArguments();
        yearWheel.setOnItemSelectedListener(this);
        monthWheel.setOnItemSelectedListener(this);
        dayWheel.setOnItemSelectedListener(this);
        int dayVisibility = type == TYPE_DAY ? View.VISIBLE : View.GONE;
        dayWheel.setVisibility(dayVisibility);
        dayTv.setVisibility(dayVisibility);
        fillWheels();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomShowUpDialogStyle;
        window.setAttributes(lp);
    }

    private void readArguments() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        long now = System.currentTimeMillis();
        type = args.getInt(ARG_TYPE, TYPE_MONTH) == TYPE_DAY ? TYPE_DAY : TYPE_MONTH;
        maxDate.setTimeInMillis(args.getLong(ARG_MAX, now));
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(args.getLong(ARG_CURRENT, now));
        firstYear = Math.min(current.get(Calendar.YEAR), maxDate.get(Calendar.YEAR)) - YEAR_COUNT + 1;

        selected.setTimeInMillis(maxDate.getTimeInMillis());
        String date = args.getString(ARG_DATE);
        if (date != null) {
            try {
                selected.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
            } catch (ParseException e) {
                // an unreadable date starts on the latest one
            }
        }
        if (selected.after(maxDate)) {
            selected.setTimeInMillis(maxDate.getTimeInMillis());
        }
        if (selected.get(Calendar.YEAR) < firstYear) {
            selected.set(firstYear, Calendar.JANUARY, 1);
        }
    }

    /**
     * Fills the three wheels for the selected date: the month wheel stops at the latest month in
     * the latest year, the day wheel at the month's length or the latest day.
     */
    private void fillWheels() {
        int lastYear = maxDate.get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int y = firstYear; y <= lastYear; y++) {
            years.add(String.valueOf(y));
        }
        yearWheel.setData(years);
        yearWheel.setSelectedItemPosition(selected.get(Calendar.YEAR) - firstYear);
        fillMonths();
    }

    private void fillMonths() {
        int year = selectedYear();
        int lastMonth = year == maxDate.get(Calendar.YEAR) ? maxDate.get(Calendar.MONTH) + 1 : 12;
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= lastMonth; m++) {
            months.add(DateUtils.twoDigits(m));
        }
        int month = Math.min(selected.get(Calendar.MONTH) + 1, lastMonth);
        monthWheel.setData(months);
        monthWheel.setSelectedItemPosition(month - 1);
        fillDays();
    }

    private void fillDays() {
        int year = selectedYear();
        int month = monthWheel.getCurrentItemPosition() + 1;
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lastDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == maxDate.get(Calendar.YEAR) && month == maxDate.get(Calendar.MONTH) + 1) {
            lastDay = maxDate.get(Calendar.DAY_OF_MONTH);
        }
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= lastDay; d++) {
            days.add(DateUtils.twoDigits(d));
        }
        int day = Math.min(selected.get(Calendar.DAY_OF_MONTH), lastDay);
        dayWheel.setData(days);
        dayWheel.setSelectedItemPosition(day - 1);
        selected.set(year, month - 1, day);
    }

    private int selectedYear() {
        return firstYear + yearWheel.getCurrentItemPosition();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (yearWheel == null) {
            return;
        }
        if (picker == yearWheel) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(Calendar.YEAR, selectedYear());
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            fillMonths();
        } else if (picker == monthWheel) {
            fillDays();
        } else if (picker == dayWheel) {
            selected.set(Calendar.DAY_OF_MONTH, position + 1);
        }
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.confirm_tv) {
            DatePickerListener listener = findListener();
            if (listener != null) {
                listener.onDateSelected(String.valueOf(selectedYear()),
                        DateUtils.twoDigits(monthWheel.getCurrentItemPosition() + 1),
                        DateUtils.twoDigits(dayWheel.getCurrentItemPosition() + 1), type);
            }
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        DatePickerListener listener = findListener();
        if (listener != null) {
            listener.onDatePickerDismissed(type);
        }
    }

    private DatePickerListener findListener() {
        Fragment target = getTargetFragment();
        if (target instanceof DatePickerListener) {
            return (DatePickerListener) target;
        }
        if (getParentFragment() instanceof DatePickerListener) {
            return (DatePickerListener) getParentFragment();
        }
        if (getActivity() instanceof DatePickerListener) {
            return (DatePickerListener) getActivity();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public interface DatePickerListener {
        /**
         * month and day are two digits ("03"), so year + month (+ day) reads yyyyMM (yyyyMMdd).
         */
        void onDateSelected(String year, String month, String day, int type);

        void onDatePickerDismissed(int type);
    }
}
