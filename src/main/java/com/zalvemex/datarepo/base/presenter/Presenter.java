package com.zalvemex.datarepo.base.presenter;

/**
 * Desc: 基础 Presenter
 */
public interface Presenter<V extends BaseView> {

    /**
     * Lets callers release a presenter without knowing its view type.
     */
    void detachView();

}
