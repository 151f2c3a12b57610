package com.zalvemex.datarepo.base;

import com.zalvemex.datarepo.base.presenter.Presenter;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;

import dagger.Lazy;

/**
 * 包含 Presenter 的 Fragment
 */
public abstract class PresenterFragment<P extends Presenter> extends BaseFragment implements LoadingDialog.LoadingDialogListener {

    protected P presenter;
    protected Lazy<LoadingDialog> loadingDialogProvider;

    private boolean loadingShowing;

    /**
     * The dialog is shown in this fragment's child manager, so this fragment is its parent and hears
     * of its dismissal. loadingShowing blocks repeat calls until onLoadingDismissed resets it.
     */
    @Override
    public void showLoadingDialog(){
        if(!loadingDialogProvider.get().isAdded() && !loadingShowing){
            loadingShowing = true;
            loadingDialogProvider.get().show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void hideLoading(){
        if (loadingDialogProvider.get() != null && loadingDialogProvider.get().isAdded()) {
            loadingDialogProvider.get().dismiss();
        }
    }

    @Override
    public void onLoadingDismissed(){
        loadingShowing = false;
    }

    /**
     * Runs the superclass first, then detaches the presenter; a null presenter is
     * skipped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @Override
    public boolean isVisibleToUser() {
        return false;
    }
}
