/*
 * Text view that counts from 0 up to a target number, formatting it either as a grouped integer or
 * as an amount with two decimals. animateTo stores the target and mode in fields that the update
 * listener reads on every frame. The animator is created on the first non-zero target and
 * restarted by each later call. A zero target skips animation and sets the text directly.
 */
package com.zalvemex.datarepo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class AnimateNumberTextView extends AppCompatTextView {

    private Double targetNumber;

    private ValueAnimator animator;

    private DecimalFormat formatter;

    private boolean useInteger;

    public AnimateNumberTextView(Context context) {
        super(context);
        initFormatter();
    }

    public AnimateNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFormatter();
    }

    public AnimateNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFormatter();
    }

    private void initFormatter() {
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        // Only the grouping separator is forced to a comma; the decimal separator stays the
        // locale's. Rounding is half-up to exactly two digits, e.g. 1234.5 shows as 1,234.50 in a
        // locale whose decimal mark is a dot.
        symbols.setGroupingSeparator(',');
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        formatter.setDecimalFormatSymbols(symbols);
    }

    private void initAnimator() {
        // The animated value is a progress fraction from 0 to 1 that each frame multiplies into
        // the target.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onAnimationUpdate);
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        float currentValue = (float) animation.getAnimatedValue();
        String number;
        if (useInteger) {
            // Integer mode truncates toward zero, e.g. target 99.9 at full progress shows 99, with
            // locale grouping from %,d.
            number = String.format(Locale.getDefault(), "%,d",
                    (int)(targetNumber * currentValue));
        } else {
            number = formatter.format(targetNumber * currentValue);
        }
        setText(number);
    }

    public void setNumber(double targetNumber) {
        // Decimal mode over one second.
        animateTo(targetNumber, 1000, false);
    }

    public void animateTo(double targetNumber, long duration, boolean useInteger) {
        this.targetNumber = targetNumber;
        this.useInteger = useInteger;
        if (targetNumber == 0) {
            if (useInteger)
                setText(String.valueOf((int) targetNumber));
            else
                setText(formatter.format(targetNumber));
            return;
        }

        if (animator == null)
            initAnimator();

        // Cancelling before starting makes every call restart the count from 0, even while a
        // previous count is still running.
        animator.setDuration(duration);
        animator.cancel();
        animator.start();
    }
}
