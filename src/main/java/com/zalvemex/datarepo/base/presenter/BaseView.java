/*
 * Screen callbacks that a presenter drives: messages by string resource or raw text, loading
 * indicators, empty and content states, navigation and visibility.
 */
package com.zalvemex.datarepo.base.presenter;

import android.content.Intent;

import androidx.annotation.StringRes;

/**
 * Desc:基础 view
 */
public interface BaseView {

    void showMessage(@StringRes int id);

    void showMessage2(String msg);

    void startActivity2(Intent intent);

    void showErrorCode(int errorCode);

    void showLoadingDialog();

    void showLoading();

    void hideLoading();

    androidx.fragment.app.FragmentActivity getActivity();

    void showEmpty();

    void showContent();

    boolean isVisibleToUser();

}
