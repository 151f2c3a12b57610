/*
 * Uses the shared selection adapter for plain strings and writes each string into the title view
 * exactly as given.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

public class TextSelectAdapter extends AbstractSelectedAdapter<String> {

    public TextSelectAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    void bindTitle(TextView textView, String text) {
        textView.setText(text);
    }

}
