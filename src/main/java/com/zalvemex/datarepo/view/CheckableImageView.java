/*
 * Image view with a checked state. setChecked merges state_checked into the drawable state so
 * state-list drawables can react, and notifies the check listener only when the value actually
 * changes. Any click listener set on it is wrapped so that a click toggles first and then runs the
 * caller's listener.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {

    private int[] checkedStateSet = {
            android.R.attr.state_checked
    };

    private boolean checked = false;

    private OnCheckChangeListener checkListener;

    public CheckableImageView(Context context) {
        super(context);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the checked state fits in the merged array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again skips both the drawable refresh and the callback.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();

            if (checkListener != null) checkListener.onCheckChanged(this.checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The caller's listener is called after the toggle, so it reads the new checked state.
        super.setOnClickListener((View view) -> handleClick(l, view));
    }

    private void handleClick(OnClickListener l, View view) {
        toggle();
        l.onClick(view);
    }

    public void setImageCheckChangeListener(OnCheckChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(boolean checked);
    }
}
