package com.zalvemex.datarepo.bean;

import com.zalvemex.datarepo.view.pie.data.PieOption;
import com.zalvemex.datarepo.view.pie.data.PieSlice;

/**
 * One pie slice: its colour, description and value.
 */
public class PieData implements PieSlice {
    private final int color;
    private final String desc;
    private final double value;
    private final PieOption pieOption = new PieOption();

    public PieData(int color, String desc, double value) {
        this.color = color;
        this.desc = desc;
        this.value = value;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public PieOption getPieOption() {
        return pieOption;
    }
}
