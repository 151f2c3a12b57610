/*
 * Plain field-backed PieSlice. Only the description has a setter, so value and color keep their
 * Java defaults of 0.
 */
package com.zalvemex.datarepo.view.pie.data;

public class SimplePieSlice implements PieSlice {
    private double value;
    private int color;
    private String desc;
    /**
     * Created with the slice and never reassigned, so getPieOption never returns null.
     */
    private PieOption pieOption = new PieOption();


    public void setDesc(String desc) {
        this.desc = desc;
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
