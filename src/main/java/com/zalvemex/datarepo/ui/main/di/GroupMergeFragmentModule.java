/*
 * Declares an injector subcomponent for GroupMergeFragment, along with the builder type that
 * creates that injector.
 */
package com.zalvemex.datarepo.ui.main.di;

import com.zalvemex.datarepo.ui.financial.fragment.GroupMergeFragment;

import dagger.android.AndroidInjector;

public abstract class GroupMergeFragmentModule {

    public interface Subcomponent extends AndroidInjector<GroupMergeFragment> {
        abstract class Builder extends AndroidInjector.Builder<GroupMergeFragment> {
        }
    }
}
