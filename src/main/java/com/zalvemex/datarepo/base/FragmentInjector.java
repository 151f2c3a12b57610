package com.zalvemex.datarepo.base;

import com.zalvemex.datarepo.base.presenter.Presenter;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;

import dagger.Lazy;

/**
 * Writes PresenterFragment's presenter and loading dialog provider; showLoadingDialog and hideLoading call
 * loadingDialogProvider.get(), so the provider must be set first.
 */
public final class FragmentInjector<P extends Presenter> {

    public static <P extends Presenter> void setPresenter(PresenterFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }

    public static <P extends Presenter> void setLoadingDialogProvider(PresenterFragment<P> instance, Lazy<LoadingDialog> loadingDialogProvider) {
        instance.loadingDialogProvider = loadingDialogProvider;
    }

}
