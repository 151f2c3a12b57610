/*
 * Declares the screen callbacks the DuPont presenter drives: loading, fetched figures, a captured
 * bitmap, and separate network and server error states.
 */
package com.zalvemex.datarepo.ui.dupontanalysis.mvp;

import android.graphics.Bitmap;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.bean.DuPontanAlysisBean;

public interface DuPontContract {

    interface View2 extends BaseView {

        @Override
        void showLoading();

        void showData(DuPontanAlysisBean.DataBean data);

        void showBitmap(Bitmap bitmap);

        void showNetworkError();

        void showServerError();

    }

}
