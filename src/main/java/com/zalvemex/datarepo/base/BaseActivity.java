/*
 * Base for activities with a presenter: it applies StatusBarUtils before layout, binds views,
 * makes the toolbar's up arrow finish the activity, shows toasts, and shows one loading dialog at
 * a time in the support fragment manager. showLoadingDialog sets loadingShowing and
 * onLoadingDismissed clears it, so repeat requests are ignored until the dialog reports that it
 * was dismissed. showEmpty hides the dialog, showContent finishes the activity, and onDestroy
 * unbinds the views and detaches the presenter.
 */
package com.zalvemex.datarepo.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvemex.datarepo.base.view.ViewLifecycle;
import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.base.presenter.Presenter;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;
import com.zalvemex.datarepo.buildprop.StatusBarUtils;

import dagger.Lazy;
import dagger.android.support.DaggerAppCompatActivity;

/**
 * MVP Activity基类, 继承于 {@link DaggerAppCompatActivity}
 * 实现了 {@link ViewLifecycle}，
 */
public abstract class BaseActivity<P extends Presenter> extends DaggerAppCompatActivity implements ViewLifecycle, BaseView, LoadingDialog.LoadingDialogListener {
    protected P presenter;
    Lazy<LoadingDialog> loadingDialogProvider;

    /**
     * Covers the time between show() and the dialog counting as added, since the show check also
     * looks at isAdded().
     */
    private boolean loadingShowing;

    private Unbinder unbinder;

    @Override
    public void beforeLayout(Bundle state) {
        StatusBarUtils.apply(true, this);
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Only after setSupportActionBar does getSupportActionBar return this toolbar; its up
        // arrow then arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; super still receives the item and supplies the return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage2(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showLoadingDialog(){
        // Both guards must pass: a dialog that is already added or already requested is not shown
        // a second time.
        if(!loadingDialogProvider.get().isAdded() && !loadingShowing){
            loadingShowing = true;
            loadingDialogProvider.get().show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void hideLoading() {
        // A dialog that was never added is left alone, so calling this with nothing on screen does
        // nothing.
        if (loadingDialogProvider.get() != null && loadingDialogProvider.get().isAdded()) {
            loadingDialogProvider.get().dismiss();
        }
    }

    @Override
    public void onLoadingDismissed(){
        loadingShowing = false;
    }

    @Override
    public void showErrorCode(int code) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * The presenters call this when a call has ended: the loading dialog goes.
     */
    @Override
    public void showEmpty() {
        hideLoading();
    }

    @Override
    public void startActivity2(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showContent() {
        finish();
    }


    @Override
    public FragmentActivity getActivity() {
        return this;
    }



    @Override
    public boolean isVisibleToUser() {
        return false;
    }



    @SuppressLint("ClickableViewAccessibility")
    // Sets a touch listener on every view except EditTexts so that touching
    // outside a text box hides the keyboard.
    protected void setTouchListeners(View view) {
        // Set touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false leaves the touch unconsumed, so the view still handles its own
            // clicks and scrolling.
            view.setOnTouchListener((v, event) -> {
                hideKeyboard(v, event);
                return false;
            });
        }

        // Containers are walked recursively, so every descendant is reached and not only the
        // direct children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setTouchListeners(innerView);
            }
        }
    }

    private boolean hideKeyboard(View view, MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        //noinspection ConstantConditions
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // The lambda ignores this value and returns its own false.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; an Unbinder.EMPTY has nothing to unbind.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        // Dropping both references keeps the views and the presenter from outliving the activity.
        unbinder = null;
        presenter = null;
    }

}
