package com.zalvemex.datarepo.ui.market.activity;

import androidx.appcompat.widget.Toolbar;

import com.zalvemex.datarepo.R;

/**
 * Sets the arrival ranking title as the screen's title, which the toolbar shows (a title set on the
 * toolbar directly gives way to the screen's own title when creation ends).
 */
public class ArrivalGoodsRankingActivity extends AbstractRankingActivity {
    @Override
    protected void applyToolbarTitle(Toolbar toolbar) {
        setTitle(R.string.text_arrival_ranking);
    }
}
