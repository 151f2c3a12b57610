/*
 * Posts the merchant ranking title to the toolbar's message queue, so it is set after the current
 * setup step finishes instead of during initView.
 */
package com.zalvemex.datarepo.ui.market.activity;

import androidx.appcompat.widget.Toolbar;

import com.zalvemex.datarepo.R;

public class MerchantRankingActivity extends AbstractRankingActivity {

    private static void setMerchantTitle(Toolbar toolbar) {
        toolbar.setTitle(R.string.text_merchant_ranking);
    }

    @Override
    protected void applyToolbarTitle(Toolbar toolbar) {
        toolbar.post(() -> setMerchantTitle(toolbar));
    }
}
