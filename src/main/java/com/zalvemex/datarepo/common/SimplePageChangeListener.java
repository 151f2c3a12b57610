/*
 * Page-change listener with empty scroll and scroll-state callbacks. Subclasses only need to
 * supply onPageSelected.
 */
package com.zalvemex.datarepo.common;

import androidx.viewpager.widget.ViewPager;

public abstract class SimplePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
