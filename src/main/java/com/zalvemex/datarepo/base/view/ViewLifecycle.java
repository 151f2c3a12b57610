package com.zalvemex.datarepo.base.view;

import android.os.Bundle;

/**
 * Hooks a view goes through: layout, state restore and save, release.
 */
public interface ViewLifecycle {
    int getLayoutId();

    void restoreState (Bundle inState);

    void saveState (Bundle outState);

    void release();
}
