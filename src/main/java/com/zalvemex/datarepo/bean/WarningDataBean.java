/*
 * Groups the nested types of the warning reply. RatioBean holds one ratio as text, with an
 * optional WarningInfo. SelectTagBean reuses DataTableHeaderBean's title and field to name a table
 * tag. TableRowBean holds one market row comparing this year's ratio with last year's. Every value
 * is kept as a String, so any numeric comparison or formatting happens outside these classes.
 */
package com.zalvemex.datarepo.bean;

/**
 * Parts of the financial warning reply, filled by fastjson from its "ratios" and "tables".
 */
public class WarningDataBean {

    /**
     * The setter name setWarninVal sets the property name that is read, so warninVal keeps that
     * spelling.
     */
    public static class RatioBean {
        private String title;
        private String value;
        private String company;
        private String warninVal;
        /**
         * Nested object that stays null when nothing sets it, so readers must check for null.
         */
        private WarningInfo warningInfo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getWarninVal() {
            return warninVal;
        }

        public void setWarninVal(String warninVal) {
            this.warninVal = warninVal;
        }

        public WarningInfo getWarningInfo() {
            return warningInfo;
        }

        public void setWarningInfo(WarningInfo warningInfo) {
            this.warningInfo = warningInfo;
        }
    }

    /**
     * Holds an explanatory content text plus three strings for the danger, warning and normal
     * levels. Nothing here ranks or compares them.
     */
    public static class WarningInfo {
        private String content;
        private String danger;
        private String warning;
        private String normal;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDanger() {
            return danger;
        }

        public void setDanger(String danger) {
            this.danger = danger;
        }

        public String getWarning() {
            return warning;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }

        public String getNormal() {
            return normal;
        }

        public void setNormal(String normal) {
            this.normal = normal;
        }
    }

    /**
     * A tag of the tables tab: its title and the field of the rows it shows.
     */
    public static class SelectTagBean extends DataTableHeaderBean {
    }

    /**
     * One table row: the market name, this year's and last year's ratio and warninVal, all held as
     * text. They must be parsed before any comparison.
     */
    public static class TableRowBean {
        private String marketName;
        private String thisYearRatio;
        private String lastYearRatio;
        private String warninVal;

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public String getThisYearRatio() {
            return thisYearRatio;
        }

        public void setThisYearRatio(String thisYearRatio) {
            this.thisYearRatio = thisYearRatio;
        }

        public String getLastYearRatio() {
            return lastYearRatio;
        }

        public void setLastYearRatio(String lastYearRatio) {
            this.lastYearRatio = lastYearRatio;
        }

        public String getWarninVal() {
            return warninVal;
        }

        public void setWarninVal(String warninVal) {
            this.warninVal = warninVal;
        }
    }
}
