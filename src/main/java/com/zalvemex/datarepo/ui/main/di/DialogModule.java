/*
 * Declares an injector subcomponent for VideoFragment, along with the builder type that creates
 * it.
 */
package com.zalvemex.datarepo.ui.main.di;

import com.zalvemex.datarepo.ui.video.VideoFragment;

import dagger.android.AndroidInjector;

public abstract class DialogModule {

    public interface Subcomponent extends AndroidInjector<VideoFragment> {
        abstract class Builder extends AndroidInjector.Builder<VideoFragment> {
        }
    }

}
