/*
 * Bottom-anchored dialog with a wheel of years from the latest selectable year down to 2012,
 * newest first. Views are bound by ButterKnife in onViewCreated before the wheel is filled. The
 * window is styled in onActivityCreated. Wheel scrolling updates selectedYear, and confirm passes
 * it to the target fragment before dismissing.
 */
package com.zalvemex.datarepo.view.selection;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.ui.financial.FinancialFragment;
import com.zalvemex.datarepo.view.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectYearDialog extends DialogFragment implements WheelPicker.OnItemSelectedListener {
    @BindView(R.id.wheel_view)
    WheelPicker wheelPicker;
    private Unbinder unbinder;
    /**
     * Defaults to the newest year and then follows the wheel.
     */
    private int selectedYear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the content view is attached, which is why it is in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_select_year, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initWheel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window dialogWindow = getDialog().getWindow();
        // A transparent background, full screen width and bottom gravity make the content sit
        // flush against the screen's bottom edge.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = DensityUtil.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomShowUpDialogStyle;
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                confirmSelection();
                break;
            default:
                break;
        }
    }

    private void confirmSelection() {
        // The year is passed on only to a FinancialFragment; dismiss() runs in every case.
        Fragment fragment = getTargetFragment();
        if (fragment instanceof FinancialFragment) {
            ((FinancialFragment) fragment).setYear(selectedYear);
        }
        dismiss();
    }

    private void initWheel() {
        wheelPicker.setOnItemSelectedListener(this);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        // 10号之后取上个月, 否则取前两个月
        if (calendar.get(Calendar.DATE) > 10) {
            currentMonth--;
        } else {
            currentMonth -= 2;
        }
        if (currentMonth < 1) {
            currentYear--;
        }
        List<Integer> years = new ArrayList<>();
        for (int y = 2012; y <= currentYear; y++) {
            // Inserting at index 0 builds a descending list, so index 0 is the newest year.
            years.add(0, y);
        }
        wheelPicker.setData(years);
        selectedYear = years.get(0);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // data is an element of the Integer list given to setData.
        selectedYear = (Integer) data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field stops a second onDestroyView from unbinding again, which the binding
        // rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
