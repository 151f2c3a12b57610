/*
 * Video presenter with no behaviour of its own; attaching a view only defers to BasePresenter.
 */
package com.zalvemex.datarepo.ui.video.mvp;

import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.base.presenter.PresenterModel;

public class VideoPresenter extends BasePresenter<VideoContract.VideoView, PresenterModel> {
    @Override
    public void attachView(VideoContract.VideoView view) {
        super.attachView(view);
    }
}
