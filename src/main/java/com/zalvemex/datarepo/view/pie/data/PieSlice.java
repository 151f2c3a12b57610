/*
 * Read-only contract for one pie chart slice: its numeric value, color, description and per-slice
 * PieOption.
 */
package com.zalvemex.datarepo.view.pie.data;

/**
 * 饼图切片
 */
public interface PieSlice {
    double getValue();
    int getColor();
    String getDesc();
    PieOption getPieOption();
}
