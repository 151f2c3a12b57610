/*
 * Shows one land usage record in an untitled dialog that the confirm button closes. newInstance
 * stores the record in the arguments under the key "land". Once the view exists, ButterKnife binds
 * the four text fields, and bindData reads the record back under the same key, formats the three
 * areas and the plot ratio, and fills the fields. onDestroyView releases the bindings.
 */
package com.zalvemex.datarepo.ui.market.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.GearTrendBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.util.DensityUtil;

import java.util.Locale;

public class LandUsageDialog extends DialogFragment {

    private Unbinder unbinder;

    @BindView(R.id.construction_area_tv)
    TextView constructionAreaTv;
    @BindView(R.id.floor_area_tv)
    TextView floorAreaTv;
    @BindView(R.id.business_area_tv)
    TextView businessAreaTv;
    @BindView(R.id.land_plot_ratio_tv)
    TextView landPlotRatioTv;

    /**
     * Use this factory rather than the constructor, because the record travels in the arguments
     * bundle. A null record is stored as it is and handled in bindData.
     */
    public static LandUsageDialog newInstance(GearTrendBean.GearTrendData.LandUsage landUsage) {
        LandUsageDialog dialog = new LandUsageDialog();
        Bundle args = new Bundle();
        args.putParcelable("land", landUsage);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requestFeature only works before the window receives its content, so it runs here,
        // before the inflated layout is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves the layout's own background to define how the
        // dialog looks.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the dialog do not close it, so the confirm button is the on-screen way out.
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.dialog_land_usage, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before bindData, which writes into the bound fields.
        unbinder = ButterKnife.bind(this, view);
        bindData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The width is the screen width less 100dp. On a 1080px-wide screen at density 3 that is
        // 1080 - 300 = 780 pixels.
        int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(100F);
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void bindData() {
        Bundle bundle = getArguments();
        // Without arguments the fields keep their layout text and the dialog stays open.
        if (bundle == null) {
            return;
        }
        GearTrendBean.GearTrendData.LandUsage landUsage = bundle.getParcelable("land");
        // A missing record shows a short toast and closes the dialog rather than leaving the
        // fields blank.
        if (landUsage == null) {
            Toast.makeText(getContext(), "数据为空", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        AmountFormatter amountFormatter = new AmountFormatter();
        // Each area goes through AmountFormatter and is then placed into the square-metre string
        // template.
        String buildAreaText = String.format(getString(R.string.text_square_meter),
                amountFormatter.format(landUsage.getBuildingArea()));
        String totalAreaText = String.format(getString(R.string.text_square_meter),
                amountFormatter.format(landUsage.getTotalArea()));
        String businessAreaText = String.format(getString(R.string.text_square_meter),
                amountFormatter.format(landUsage.getBusinessArea()));
        // Uses two decimals in the device locale, so a ratio of 2.5 reads "2.50", or "2,50" where
        // a comma is the decimal mark.
        String plotRate = String.format(Locale.getDefault(), "%.2f", Double.valueOf(landUsage.getPlotRatio()));

        constructionAreaTv.setText(buildAreaText);
        floorAreaTv.setText(totalAreaText);
        businessAreaTv.setText(businessAreaText);
        landPlotRatioTv.setText(plotRate);
    }

    @OnClick(R.id.confirm_btn)
    public void onClick() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a second pass from reaching unbind, which throws once bindings are
        // cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
