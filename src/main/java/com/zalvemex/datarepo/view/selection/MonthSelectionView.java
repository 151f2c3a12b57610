/*
 * Horizontal month picker that scrolls through every month from January 2012 up to a latest month
 * chosen from today's date, with a tappable year label above it. Month index n maps to year 2012 +
 * n / 12 and month n % 12 + 1. A tap or a finished snap scroll both update the adapter highlight,
 * then call updateMonth. updateMonth refreshes the year label and notifies OnTimeSelectionListener
 * once per new index. setCheckYear jumps to the same month in another year.
 */
package com.zalvemex.datarepo.view.selection;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.LogUtil;

import java.util.Calendar;

public class MonthSelectionView extends FrameLayout implements View.OnClickListener, MonthAdapter.MonthClickListener {

    public interface OnTimeSelectionListener {
        void onTimeSelected(int year, int month);

        void onYearClick();
    }


    private RecyclerView monthList;
    private FrameLayout yearFrame;
    private CheckedTextView yearText;

    private MonthAdapter monthAdapter;
    private SnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    private RecyclerView.SmoothScroller smoothScroller;
    private OnTimeSelectionListener timeSelectionListener;

    private int currentYear;
    private int currentMonth;
    private int totalMonths;
    /**
     * Index last reported through updateMonth. It lets scrollToMonth and updateMonth ignore repeat
     * selections.
     */
    private int selectedIndex;
    /**
     * Years from 2012 to the latest selectable year, so currentYear - yearOffset is always 2012.
     */
    private int yearOffset;

    public MonthSelectionView(Context context) {
        this(context, null);
    }

    public MonthSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_month_selection, this, false);
        // Clears any existing children so the inflated layout is this frame's only child before
        // the views are looked up.
        removeAllViews();
        addView(view);
        yearFrame = findViewById(R.id.year_frame);
        yearText = findViewById(R.id.year_cb);
        monthList = findViewById(R.id.recycler);
        initData();
    }

    private void initData() {
        yearFrame.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        // 10号之后取上个月, 否则取前两个月
        if (calendar.get(Calendar.DATE) > 10) {
            // After the 10th the latest month is last month; otherwise it is two months back. Day
            // 5 of month 3 gives month 1.
            currentMonth--;
        } else {
            currentMonth -= 2;
        }
        // Wraps into the previous year. Month 0 becomes 12 and month -1 becomes 11.
        if (currentMonth < 1) {
            currentYear--;
            currentMonth += 12;
        }
        this.currentYear = currentYear;
        yearOffset = this.currentYear - 2012;
        this.currentMonth = currentMonth;
        yearText.setText(String.valueOf(this.currentYear));
        // Count of months from January 2012 through the latest month inclusive. Offset 12 with
        // month 1 gives 145, whose last index is 144.
        totalMonths = yearOffset * 12 + this.currentMonth;
        selectedIndex = totalMonths - 1;
        LogUtil.d("month_dev", "Total month: " + totalMonths + ", mCurrentMonth: " + totalMonths);
        yearFrame.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        snapHelper = new LinearSnapHelper();
        monthAdapter = new MonthAdapter(getContext(), totalMonths);
        monthAdapter.setSelectedMonth(totalMonths - 1);
        monthAdapter.setOnMonthClickListener(this);
        monthList.setLayoutManager(layoutManager);
        monthList.setAdapter(monthAdapter);
        snapHelper.attachToRecyclerView(monthList);
        // Starts the strip at the latest month, matching the initial highlight and selectedIndex.
        layoutManager.scrollToPosition(totalMonths - 1);

        monthList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Once a fling or drag settles, the snapped item's position tag becomes the
                // selection. This is how scrolled-to months are reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View child = snapHelper.findSnapView(layoutManager);
                    int pos = (int) child.getTag();
                    monthAdapter.setSelectedMonth(pos);
                    updateMonth(pos);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        smoothScroller = new LinearSmoothScroller(getContext()) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel for programmatic scrolls. At 480 dpi that is about 0.104
                // ms per pixel.
                return 50f / displayMetrics.densityDpi;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                // Aligns the target item with the left edge, which the target computed in
                // scrollToMonth relies on.
                return SNAP_TO_START;
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.year_frame && timeSelectionListener != null) {
            timeSelectionListener.onYearClick();
        }
    }

    @Override
    public void onMonthClick(int pos) {
        scrollToMonth(pos);
    }

    private void scrollToMonth(int pos) {
        // Repeat taps on the selected item do nothing. Indexes beyond totalMonths are ignored.
        if (selectedIndex == pos || pos > totalMonths) {
            return;
        }
        monthAdapter.setSelectedMonth(pos);
        // Indexes 0 and 1 are reported at once without scrolling, and the target computed below is
        // not used for them.
        if (pos < 2) {
            updateMonth(pos);
            return;
        }
        View child = snapHelper.findSnapView(layoutManager);
        int tag = (int) child.getTag();
        // Shifts the first visible position by the gap between the tapped index and the snapped
        // one. With snapped 100, first visible 98 and tapped 105, the target is 103. The scroll
        // listener reports the final month when scrolling stops.
        int distance = pos - tag;
        int count = distance + layoutManager.findFirstVisibleItemPosition();
        smoothScroller.setTargetPosition(count);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    private void updateMonth(int position) {
        if (selectedIndex == position) {
            return;
        }
        // Always equals 2012 + position / 12. Position 144 gives 2024, and position 11 gives 2012.
        int year = currentYear - yearOffset + (position / 12);

        // 1 index based
        currentMonth = position % 12 + 1;
        yearText.setText(String.valueOf(year));
        if (timeSelectionListener != null) {
            timeSelectionListener.onTimeSelected(year, currentMonth);
        }
        selectedIndex = position;
    }

    /**
     * 设置年份
     */
    public void setCheckYear(int year) {
        // Accepts only years from 2012 through the latest year. currentYear is never changed after
        // initData.
        if (year > currentYear || year < (currentYear - yearOffset)) {
            return;
        }
        yearText.setText(String.valueOf(year));
        int monthIndex = getMonthIndex(year);
        scrollToMonth(monthIndex);
    }

    /**
     * 默认时间对应的position
     */
    private int getMonthIndex(int year) {
        // Index of currentMonth in the given year, clamped to the range 2 to totalMonths - 1. Year
        // 2012 with month 1 gives 0, which is raised to 2.
        int delta = year - 2012;
        // With year 2013 and currentMonth 6 this is 12 + 5 = 17.
        int defIndex = delta * 12 + currentMonth - 1;
        if (defIndex < 2) {
            defIndex = 2;
        } else if (defIndex > totalMonths - 1) {
            defIndex = totalMonths - 1;
        }
        return defIndex;
    }

    public void setOnTimeSelectionListener(OnTimeSelectionListener timeSelectionListener) {
        this.timeSelectionListener = timeSelectionListener;
    }
}
