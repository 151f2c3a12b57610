/*
 * Static setters that write a BaseActivity's presenter and its lazily created loading dialog
 * provider; being in the same package, they can reach the package-private provider field.
 */
package com.zalvemex.datarepo.base;

import com.zalvemex.datarepo.base.presenter.Presenter;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;

import dagger.Lazy;

public final class ActivityInjector<P extends Presenter> {

    public static <P extends Presenter> void setPresenter(BaseActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }

    public static <P extends Presenter> void setLoadingDialogProvider(BaseActivity<P> instance, Lazy<LoadingDialog> loadingDialogProvider) {
        instance.loadingDialogProvider = loadingDialogProvider;
    }

}
