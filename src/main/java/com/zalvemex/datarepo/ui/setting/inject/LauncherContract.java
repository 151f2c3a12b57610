/*
 * Declares the launcher screen's extra view calls, plus UpdateView, an empty interface extending
 * PresenterModel that UpdateModel implements.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Intent;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.base.presenter.PresenterModel;

public interface LauncherContract {

    interface LauncherView extends BaseView {

        void showUpdateDescription(String description);

        void startIntent(Intent intent);
    }

    interface UpdateView extends PresenterModel {
    }
}
