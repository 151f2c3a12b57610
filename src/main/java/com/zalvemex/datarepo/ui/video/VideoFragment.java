/*
 * Fragment with a fixed layout that attaches itself to its presenter when notified and loads
 * nothing lazily.
 */
package com.zalvemex.datarepo.ui.video;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.LazyFragment;
import com.zalvemex.datarepo.ui.video.mvp.VideoContract;
import com.zalvemex.datarepo.ui.video.mvp.VideoPresenter;

public class VideoFragment extends LazyFragment<VideoPresenter> implements VideoContract.VideoView {

    @Override
    public void notifyChanged() {
        presenter.attachView(this);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Despite the name, returns the layout resource id.
     */
    @Override
    public int getCount() {
        return R.layout.fragment_video;
    }

}
