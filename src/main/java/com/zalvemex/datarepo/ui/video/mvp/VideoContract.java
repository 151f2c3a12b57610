/*
 * Marker view type for the video screen, adding nothing to BaseView.
 */
package com.zalvemex.datarepo.ui.video.mvp;

import com.zalvemex.datarepo.base.presenter.BaseView;

public interface VideoContract {

    interface VideoView extends BaseView{

    }

}
