package com.zalvemex.datarepo.ui.market.activity;

import androidx.appcompat.widget.Toolbar;

import com.zalvemex.datarepo.R;

/**
 * Sets the arrival ranking title directly on the toolbar.
 */
public class ArrivalGoodsRankingActivity extends AbstractRankingActivity {
    @Override
    protected void applyToolbarTitle(Toolbar toolbar) {
        toolbar.setTitle(R.string.text_arrival_ranking);
    }
}
