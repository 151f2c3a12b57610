package com.zalvemex.datarepo.bean;

/**
 * One column of a data table: its title and the row field that fills it.
 */
public class DataTableHeaderBean {
    private String title;
    private String field;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }
}
