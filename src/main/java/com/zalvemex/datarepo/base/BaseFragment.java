package com.zalvemex.datarepo.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvemex.datarepo.base.view.Refreshable;
import com.zalvemex.datarepo.base.presenter.BaseView;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends dagger.android.support.f implements Refreshable, BaseView {
    private Unbinder unbinder;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the view is
        // returned unattached.
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Views are bound before notifyChanged, so bound fields are already set when it runs.
     */
    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        bindViews(view);
        notifyChanged();
    }

    /**
     * The Unbinder is kept so E() can release the bindings.
     */
    public void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }



    @Override
    public FragmentActivity getActivity() {
        return p();
    }

    @Override
    public void showErrorCode(int code) {

    }


    @Override
    public void showMessage(int resId) {
        Toast.makeText(n(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage2(String msg) {
        Toast.makeText(n(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish2() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }


    @Override
    public void startActivity2(Intent intent) {
        a(intent);
    }

    /**
     * Finishes the host activity only when one is attached; otherwise does nothing.
     */
    @Override
    public void showContent() {
        if (p() != null) {
            p().finish();
        }
    }

    /**
     * Unbinding is skipped for Unbinder.EMPTY. The reference is then cleared, so a later call does
     * nothing.
     */
    @Override
    public void E() {
        super.E();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }
}
