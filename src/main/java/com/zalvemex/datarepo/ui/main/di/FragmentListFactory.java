/*
 * Supplies the fragment list for injection. get, provideFragmentList, listFragments and
 * newFragmentList all end in MainModule.newFragmentList, so every request yields a new empty list
 * rather than a shared one.
 */
package com.zalvemex.datarepo.ui.main.di;

import androidx.fragment.app.Fragment;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentListFactory implements Factory {

    /**
     * The factory holds no state, so this single instance serves every caller.
     */
    private static final FragmentListFactory INSTANCE = new FragmentListFactory();

    public List<Fragment> provideFragmentList() {
        return listFragments();
    }

    public static List<Fragment> listFragments() {
        return newFragmentList();
    }

    public static FragmentListFactory getInstance() {
        return INSTANCE;
    }

    public static List<Fragment> newFragmentList() {
        // If MainModule returns null, this throws with the given message instead of passing the
        // null on.
        return Preconditions.checkNotNull(MainModule.newFragmentList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<Fragment> get() {
        return provideFragmentList();
    }
}
