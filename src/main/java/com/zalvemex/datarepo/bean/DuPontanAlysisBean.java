/*
 * Response whose payload is one flat record of twenty-five named values, all kept as strings with
 * plain getters and setters. Nothing here parses, validates or computes. Unlike the inner data
 * types of the department and financial beans, this record is not Parcelable.
 */
package com.zalvemex.datarepo.bean;

public class DuPontanAlysisBean extends BaseBean<DuPontanAlysisBean.DataBean> {


    /**
     * Every value is a String, so a blank or non-numeric entry passes through unchanged to whoever
     * reads it. Any field that is never set stays null.
     */
    public static class DataBean {

        private String title;
        private String netAssetsIncomeRate;
        /**
         * Four values have a companion ending in WarninVal: netAssetsIncomeRate, netSalesRate,
         * totalAssetTurnover and assetLiabilityRatio. Each companion is declared right after its
         * base field.
         */
        private String netAssetsIncomeRateWarninVal;
        /**
         * netTotalAssetsRate and equityMultiplier have no WarninVal companion.
         */
        private String netTotalAssetsRate;
        private String equityMultiplier;
        private String netSalesRate;
        private String netSalesRateWarninVal;
        private String totalAssetTurnover;
        private String totalAssetTurnoverWarninVal;
        private String assetLiabilityRatio;
        private String assetLiabilityRatioWarninVal;
        /**
         * From here to the end of the field list, no field has a WarninVal companion.
         */
        private String netProfit;
        private String businessTotalIncome;
        private String totalAssetseAvg;
        private String totalAssets;
        private String totalLiabilities;
        private String cost;
        private String otherProfitAndLoss;
        private String incomeTaxFee;
        private String businessCost;
        private String saleFee;
        private String managementFee;
        private String financialFee;
        private String taxesAndSurchargesFee;
        private String developmentFee;

        /**
         * The getters and setters below are plain pass-throughs with no defaults or checks, and
         * every setter accepts null.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNetAssetsIncomeRate() {
            return netAssetsIncomeRate;
        }

        public void setNetAssetsIncomeRate(String netAssetsIncomeRate) {
            this.netAssetsIncomeRate = netAssetsIncomeRate;
        }

        /**
         * Companion accessor names keep the WarninVal spelling of the field as it stands.
         */
        public String getNetAssetsIncomeRateWarninVal() {
            return netAssetsIncomeRateWarninVal;
        }

        public void setNetAssetsIncomeRateWarninVal(String netAssetsIncomeRateWarninVal) {
            this.netAssetsIncomeRateWarninVal = netAssetsIncomeRateWarninVal;
        }

        /**
         * Returns the rate as text. A caller that converts it to a number must handle null or
         * unparseable text itself.
         */
        public String getNetTotalAssetsRate() {
            return netTotalAssetsRate;
        }

        public void setNetTotalAssetsRate(String netTotalAssetsRate) {
            this.netTotalAssetsRate = netTotalAssetsRate;
        }

        public String getEquityMultiplier() {
            return equityMultiplier;
        }

        public void setEquityMultiplier(String equityMultiplier) {
            this.equityMultiplier = equityMultiplier;
        }

        public String getNetSalesRate() {
            return netSalesRate;
        }

        public void setNetSalesRate(String netSalesRate) {
            this.netSalesRate = netSalesRate;
        }

        /**
         * Returns the companion of netSalesRate, or null when the response left it out.
         */
        public String getNetSalesRateWarninVal() {
            return netSalesRateWarninVal;
        }

        public void setNetSalesRateWarninVal(String netSalesRateWarninVal) {
            this.netSalesRateWarninVal = netSalesRateWarninVal;
        }

        public String getTotalAssetTurnover() {
            return totalAssetTurnover;
        }

        public void setTotalAssetTurnover(String totalAssetTurnover) {
            this.totalAssetTurnover = totalAssetTurnover;
        }

        /**
         * Returns the companion of totalAssetTurnover, or null when it was never set.
         */
        public String getTotalAssetTurnoverWarninVal() {
            return totalAssetTurnoverWarninVal;
        }

        public void setTotalAssetTurnoverWarninVal(String totalAssetTurnoverWarninVal) {
            this.totalAssetTurnoverWarninVal = totalAssetTurnoverWarninVal;
        }

        public String getAssetLiabilityRatio() {
            return assetLiabilityRatio;
        }

        public void setAssetLiabilityRatio(String assetLiabilityRatio) {
            this.assetLiabilityRatio = assetLiabilityRatio;
        }

        /**
         * Returns the companion of assetLiabilityRatio, or null when it was never set.
         */
        public String getAssetLiabilityRatioWarninVal() {
            return assetLiabilityRatioWarninVal;
        }

        public void setAssetLiabilityRatioWarninVal(String assetLiabilityRatioWarninVal) {
            this.assetLiabilityRatioWarninVal = assetLiabilityRatioWarninVal;
        }

        public String getNetProfit() {
            return netProfit;
        }

        public void setNetProfit(String netProfit) {
            this.netProfit = netProfit;
        }

        public String getBusinessTotalIncome() {
            return businessTotalIncome;
        }

        public void setBusinessTotalIncome(String businessTotalIncome) {
            this.businessTotalIncome = businessTotalIncome;
        }

        /**
         * Field and accessors use the spelling totalAssetseAvg, which is a separate value from
         * totalAssets below.
         */
        public String getTotalAssetseAvg() {
            return totalAssetseAvg;
        }

        public void setTotalAssetseAvg(String totalAssetseAvg) {
            this.totalAssetseAvg = totalAssetseAvg;
        }

        public String getTotalAssets() {
            return totalAssets;
        }

        public void setTotalAssets(String totalAssets) {
            this.totalAssets = totalAssets;
        }

        public String getTotalLiabilities() {
            return totalLiabilities;
        }

        public void setTotalLiabilities(String totalLiabilities) {
            this.totalLiabilities = totalLiabilities;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getOtherProfitAndLoss() {
            return otherProfitAndLoss;
        }

        public void setOtherProfitAndLoss(String otherProfitAndLoss) {
            this.otherProfitAndLoss = otherProfitAndLoss;
        }

        public String getIncomeTaxFee() {
            return incomeTaxFee;
        }

        public void setIncomeTaxFee(String incomeTaxFee) {
            this.incomeTaxFee = incomeTaxFee;
        }

        public String getBusinessCost() {
            return businessCost;
        }

        public void setBusinessCost(String businessCost) {
            this.businessCost = businessCost;
        }

        public String getSaleFee() {
            return saleFee;
        }

        public void setSaleFee(String saleFee) {
            this.saleFee = saleFee;
        }

        public String getManagementFee() {
            return managementFee;
        }

        public void setManagementFee(String managementFee) {
            this.managementFee = managementFee;
        }

        public String getFinancialFee() {
            return financialFee;
        }

        public void setFinancialFee(String financialFee) {
            this.financialFee = financialFee;
        }

        public String getTaxesAndSurchargesFee() {
            return taxesAndSurchargesFee;
        }

        public void setTaxesAndSurchargesFee(String taxesAndSurchargesFee) {
            this.taxesAndSurchargesFee = taxesAndSurchargesFee;
        }

        /**
         * Last accessor pair; each of the twenty-five fields has exactly one getter and one
         * setter.
         */
        public String getDevelopmentFee() {
            return developmentFee;
        }

        public void setDevelopmentFee(String developmentFee) {
            this.developmentFee = developmentFee;
        }
    }
}
