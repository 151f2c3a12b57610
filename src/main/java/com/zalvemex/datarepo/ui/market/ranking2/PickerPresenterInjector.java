/*
 * Static setters that write PickerPresenter's package-private options and callback fields;
 * PickerPresenterFactory.newInstance calls both right after construction.
 */
package com.zalvemex.datarepo.ui.market.ranking2;

import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

import java.util.List;

public final class PickerPresenterInjector {

    public static void injectOptions(PickerPresenter instance, List<String> options) {
        instance.options = options;
    }

    public static void injectCallback(PickerPresenter instance, FragmentListPagerAdapter callback) {
        instance.callback = callback;
    }
}
