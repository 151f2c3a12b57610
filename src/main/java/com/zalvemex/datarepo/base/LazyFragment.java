/*
 * Fragment that runs lazyLoad once, the first time it is both visible and its activity has been
 * created; whichever of onActivityCreated or setUserVisibleHint comes second triggers it.
 */
package com.zalvemex.datarepo.base;

import android.os.Bundle;

import com.zalvemex.datarepo.base.presenter.Presenter;

/**
 * Fragment 懒加载基类
 */
public abstract class LazyFragment<P extends Presenter> extends PresenterFragment<P> {

    /**
     * 是否可见状态
     */
    protected boolean visible = false;

    /**
     * 是否调用了lazyLoad
     */
    private boolean loaded = false;
    /**
     * 标志位 标志已经初始化完成
     */
    private boolean created = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.created = true;
        onCheckChanged(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        onCheckChanged(false);
    }

    public abstract void lazyLoad();

    @Override
    public boolean isVisibleToUser() {
        return visible;
    }

    private void onCheckChanged(boolean force) {
        // Both callers pass force as false, so lazyLoad runs at most once per instance.
        if (visible && created && (!loaded || force)) {
            lazyLoad();
            loaded = true;
        }
    }
}
