package com.zalvemex.datarepo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvemex.datarepo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The app's version, and rate texts coloured by their sign: rising red, falling green, flat grey.
 */
public final class RateViewUtils {

    private RateViewUtils() {
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * With the prefix, "1.2.0" reads "V1.2.0".
     */
    public static String getVersionName(Context context, boolean withPrefix) {
        PackageInfo info = packageInfo(context);
        String name = info == null || info.versionName == null ? "" : info.versionName;
        return withPrefix ? "V" + name : name;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Checked means rising. With the sign the text reads "+1.50%", without it "1.50%".
     */
    public static void setRate(CheckedTextView view, float rate, boolean withSign) {
        view.setChecked(rate > 0);
        float shown = withSign ? rate : Math.abs(rate);
        String sign = withSign && rate > 0 ? "+" : "";
        view.setText(sign + String.format(Locale.getDefault(), "%.2f%%", shown));
        view.setTextColor(rateColor(view.getContext(), rate));
    }

    /**
     * Shows the given text in the colour of the rate; padding goes between text and drawables.
     */
    public static void setRateText(TextView view, String text, float rate, int padding, boolean bold) {
        view.setText(text);
        view.setCompoundDrawablePadding(padding);
        view.setTextColor(rateColor(view.getContext(), rate));
        view.getPaint().setFakeBoldText(bold);
    }

    /**
     * 0.125 reads "+12.50%".
     */
    public static void setGrowthText(TextView view, double growth) {
        String sign = growth > 0 ? "+" : "";
        view.setText(sign + String.format(Locale.getDefault(), "%.2f%%", growth * 100));
        view.setTextColor(rateColor(view.getContext(), growth));
    }

    private static int rateColor(Context context, double rate) {
        int color = rate > 0 ? R.color.colorFF5264 : rate < 0 ? R.color.color82BB53 : R.color.color999999;
        return ContextCompat.getColor(context, color);
    }

    /**
     * The calendar's date as yyyy-MM-dd, the form DatePickerDialog.newInstance starts its wheels
     * on.
     */
    public static String toDate(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }
}
