/*
 * Marker interface with no methods that bounds the model type a BasePresenter holds.
 */
package com.zalvemex.datarepo.base.presenter;

public interface PresenterModel {
}
