/*
 * Provides empty slide and state-change callbacks, so subclasses only implement the opened and
 * closed callbacks that remain abstract.
 */
package com.zalvemex.datarepo.common;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 对DrawerListener进行适配，使用的时候只需要重写其中一两个回调方法。
 */
public abstract class DrawerListenerAdapter implements DrawerLayout.DrawerListener {

    @Override
    public void onDrawerStateChanged(int i) {

    }

    @Override
    public void onDrawerSlide(View view, float v) {

    }

}
