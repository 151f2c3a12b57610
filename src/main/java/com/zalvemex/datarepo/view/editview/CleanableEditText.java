/*
 * An EditText with a clear icon at its right end. The icon shows only while the field has focus
 * and holds text, and releasing a touch over it empties the field. Focus changes and text changes
 * both go through setClearIconVisible, which swaps only the right compound drawable. onTouchEvent
 * treats a non-null right drawable as a visible icon.
 */
package com.zalvemex.datarepo.view.editview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;

public class CleanableEditText extends EditText implements TextWatcher,
        View.OnFocusChangeListener{

    private Drawable clearIcon;

    public CleanableEditText(Context context) {
        super(context);
        initView(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Slot 2 is the right drawable. A drawable set there in the layout is reused; otherwise
        // the default delete icon is loaded.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.icon_delete_edittext);
        }
        // Bounds are needed because setCompoundDrawables draws with the drawable's existing
        // bounds; here they are a 16dp square.
        clearIcon.setBounds(
                0,
                0,
                DensityUtil.dp2px(16f),
                DensityUtil.dp2px(16f));
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            boolean isClean = false;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone uses the icon's intrinsic width, not its 16dp bounds. For example,
                // with a width of 600, right padding of 20 and an intrinsic width of 48, a release
                // at x between 532 and 580 clears the text.
                isClean = event.getX() > getWidth() -
                        getPaddingRight() -
                        clearIcon.getIntrinsicWidth() &&
                        event.getX() < getWidth() - getPaddingRight();
                if (isClean) {
                    setText("");
                }
            }
        }
        // Every event still reaches super, so cursor and focus handling go on even after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * The left, top and bottom drawables are passed back unchanged; only the right slot toggles.
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText("") from onTouchEvent also arrives here with length 0, which hides the icon.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
