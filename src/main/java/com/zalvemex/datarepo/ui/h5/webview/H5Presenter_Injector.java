/*
 * Sets an H5Presenter's package-private context field, as called from H5Presenter_Factory.
 */
package com.zalvemex.datarepo.ui.h5.webview;

import android.content.Context;

public final class H5Presenter_Injector {

    public static void injectContext(H5Presenter presenter, Context context) {
        presenter.context = context;
    }
}
