/*
 * Base fragment that inflates the layout whose id getCount() returns, binds its views, and then
 * calls notifyChanged. Toasts use the host context, and showContent finishes the host activity.
 * The loading methods are empty here, and showEmpty routes through hideLoading, so a subclass that
 * overrides hideLoading changes what showEmpty does. Bindings are released in onDestroyView.
 */
package com.zalvemex.datarepo.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvemex.datarepo.base.view.Refreshable;
import com.zalvemex.datarepo.base.presenter.BaseView;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends dagger.android.support.DaggerFragment implements Refreshable, BaseView {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(getCount(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Runs after binding so the bound fields are already set when notifyChanged runs.
        notifyChanged();
    }

    /**
     * The Unbinder is kept so onDestroyView() can release the bindings.
     */
    public void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }



    @Override
    public void showErrorCode(int code) {

    }


    @Override
    public void showMessage(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage2(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        // A fragment detached from its activity has none, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        // Cleared so that a later onDestroyView skips unbinding.
        unbinder = null;
    }
}
