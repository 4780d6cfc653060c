/*
 * Carries the result of a commit call as a list of wrapper entries. Each entry pairs an int
 * returnXMLType with a BeanBean holding one account record's identifiers, handler, flags and
 * amounts. No field has @SerializedName, so Gson binds each JSON key to the field with exactly the
 * same name. Callers walk the list, then getBean(), then the individual getters, and any of these
 * levels can be null if its key is absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;

import java.util.List;

public class CommitResp extends BaseResponse{

    /**
     * The JSON key and the field name are the same, TT_BALANCE_ACCOUNTS. Renaming the field
     * changes which key Gson reads, so the name must stay in step with the incoming JSON.
     */
    private List<TTBALANCEACCOUNTSBean> TT_BALANCE_ACCOUNTS;

    public List<TTBALANCEACCOUNTSBean> getTT_BALANCE_ACCOUNTS() {
        return TT_BALANCE_ACCOUNTS;
    }

    public void setTT_BALANCE_ACCOUNTS(List<TTBALANCEACCOUNTSBean> TT_BALANCE_ACCOUNTS) {
        this.TT_BALANCE_ACCOUNTS = TT_BALANCE_ACCOUNTS;
    }

    /**
     * One element of the list. The record itself sits one level down in bean, next to
     * returnXMLType.
     */
    public static class TTBALANCEACCOUNTSBean {

        /**
         * A primitive int, so it reads 0 when the JSON omits it.
         */
        private int returnXMLType;
        private BeanBean bean;

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        public BeanBean getBean() {
            return bean;
        }

        public void setBean(BeanBean bean) {
            this.bean = bean;
        }

        /**
         * Flat record of one account, with strings for identifiers such as balanceNo, roNo,
         * invoiceNo and ascCode, ints for isRed and payoffTag, and doubles for the amounts. Gson
         * ignores declaration order, so the fields declared after the accessors further down bind
         * the same way as those at the top.
         */
        public static class BeanBean {

            /**
             * String fields stay null when their key is missing, while the primitive int and
             * double fields fall back to 0 or 0.0. As a result, a missing amount cannot be told
             * apart from a real zero.
             */
            private String balanceNo;
            /**
             * Amounts are held as double, so any arithmetic a caller does on them follows binary
             * floating-point rounding. For example, 0.1 + 0.2 yields 0.30000000000000004, not 0.3.
             */
            private double productionValue;
            private String roNo;
            private double labourCost;
            private String plantNo;
            /**
             * Held as text like the other codes here, so comparisons against it need equals, not
             * ==.
             */
            private String balanceModeCode;
            private String contractNo;
            private double receiveAmount;
            private String contractCard;
            private double derateAmount;
            private String invoiceNo;
            private double labourAmount;
            private String ascCode;
            private double labourAmountDiscount;
            private String balanceHandler;
            private double repairPartAmount;
            /**
             * isRed is an int, not a boolean. Gson fills it from a numeric JSON value, and callers
             * compare it against numbers.
             */
            private int isRed;
            private double repairPartDiscount;
            private double salePartAmount;
            private double salePartDiscount;
            private double addItemAmount;
            private double addItemDiscount;
            private double overItemAmount;
            private double overItemDiscount;
            /**
             * netAmount, tax and totalAmount are stored exactly as received. Nothing in this class
             * derives one from the others, so they agree only if the JSON values did.
             */
            private double netAmount;
            private double tax;
            private double totalAmount;
            private double zeroBalanced;

            /**
             * Each accessor only reads or writes its backing field; none validates, converts or
             * rounds the value.
             */
            public String getBalanceNo() {
                return balanceNo;
            }

            public void setBalanceNo(String balanceNo) {
                this.balanceNo = balanceNo;
            }

            public String getRoNo() {
                return roNo;
            }

            public void setRoNo(String roNo) {
                this.roNo = roNo;
            }

            public String getPlantNo() {
                return plantNo;
            }

            public void setPlantNo(String plantNo) {
                this.plantNo = plantNo;
            }

            public String getBalanceModeCode() {
                return balanceModeCode;
            }

            public void setBalanceModeCode(String balanceModeCode) {
                this.balanceModeCode = balanceModeCode;
            }

            public String getContractNo() {
                return contractNo;
            }

            public void setContractNo(String contractNo) {
                this.contractNo = contractNo;
            }

            public String getContractCard() {
                return contractCard;
            }

            public void setContractCard(String contractCard) {
                this.contractCard = contractCard;
            }

            public String getInvoiceNo() {
                return invoiceNo;
            }

            public void setInvoiceNo(String invoiceNo) {
                this.invoiceNo = invoiceNo;
            }

            public double getLabourAmount() {
                return labourAmount;
            }

            public void setLabourAmount(double labourAmount) {
                this.labourAmount = labourAmount;
            }

            public double getLabourAmountDiscount() {
                return labourAmountDiscount;
            }

            public void setLabourAmountDiscount(double labourAmountDiscount) {
                this.labourAmountDiscount = labourAmountDiscount;
            }

            public double getRepairPartAmount() {
                return repairPartAmount;
            }

            public void setRepairPartAmount(double repairPartAmount) {
                this.repairPartAmount = repairPartAmount;
            }

            public double getRepairPartDiscount() {
                return repairPartDiscount;
            }

            public void setRepairPartDiscount(double repairPartDiscount) {
                this.repairPartDiscount = repairPartDiscount;
            }

            public double getSalePartAmount() {
                return salePartAmount;
            }

            public void setSalePartAmount(double salePartAmount) {
                this.salePartAmount = salePartAmount;
            }

            public double getSalePartDiscount() {
                return salePartDiscount;
            }

            public void setSalePartDiscount(double salePartDiscount) {
                this.salePartDiscount = salePartDiscount;
            }

            public double getAddItemAmount() {
                return addItemAmount;
            }

            public void setAddItemAmount(double addItemAmount) {
                this.addItemAmount = addItemAmount;
            }

            public double getAddItemDiscount() {
                return addItemDiscount;
            }

            public void setAddItemDiscount(double addItemDiscount) {
                this.addItemDiscount = addItemDiscount;
            }

            public double getOverItemAmount() {
                return overItemAmount;
            }

            public void setOverItemAmount(double overItemAmount) {
                this.overItemAmount = overItemAmount;
            }

            public double getOverItemDiscount() {
                return overItemDiscount;
            }

            public void setOverItemDiscount(double overItemDiscount) {
                this.overItemDiscount = overItemDiscount;
            }

            public double getNetAmount() {
                return netAmount;
            }

            public void setNetAmount(double netAmount) {
                this.netAmount = netAmount;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public double getZeroBalanced() {
                return zeroBalanced;
            }

            public void setZeroBalanced(double zeroBalanced) {
                this.zeroBalanced = zeroBalanced;
            }

            public double getReceiveAmount() {
                return receiveAmount;
            }

            public void setReceiveAmount(double receiveAmount) {
                this.receiveAmount = receiveAmount;
            }

            /**
             * The field behind this getter is declared near the end of the class, and Java
             * resolves the name regardless of where it is declared.
             */
            public double getRepairPartCost() {
                return repairPartCost;
            }

            public void setRepairPartCost(double repairPartCost) {
                this.repairPartCost = repairPartCost;
            }

            public double getSalePartCost() {
                return salePartCost;
            }

            public void setSalePartCost(double salePartCost) {
                this.salePartCost = salePartCost;
            }

            public double getDerateAmount() {
                return derateAmount;
            }

            public void setDerateAmount(double derateAmount) {
                this.derateAmount = derateAmount;
            }

            /**
             * payoffTag is an int returned as stored, and it reads 0 when the JSON omitted it.
             */
            public int getPayoffTag() {
                return payoffTag;
            }

            public void setPayoffTag(int payoffTag) {
                this.payoffTag = payoffTag;
            }

            public String getBalanceHandler() {
                return balanceHandler;
            }

            public void setBalanceHandler(String balanceHandler) {
                this.balanceHandler = balanceHandler;
            }

            public int getIsRed() {
                return isRed;
            }

            public void setIsRed(int isRed) {
                this.isRed = isRed;
            }

            public double getProductionValue() {
                return productionValue;
            }

            public void setProductionValue(double productionValue) {
                this.productionValue = productionValue;
            }

            public double getLabourCost() {
                return labourCost;
            }

            public void setLabourCost(double labourCost) {
                this.labourCost = labourCost;
            }

            public String getAscCode() {
                return ascCode;
            }

            public void setAscCode(String ascCode) {
                this.ascCode = ascCode;
            }

            /**
             * isAsVip is a String, unlike the int flags isRed and payoffTag. Its value is
             * therefore text, and it is null rather than 0 when absent.
             */
            public String getIsAsVip() {
                return isAsVip;
            }

            public void setIsAsVip(String isAsVip) {
                this.isAsVip = isAsVip;
            }

            /**
             * These fields, and classifyCode below, come after the accessors that use them. Their
             * position has no effect on Gson, which matches the keys repairPartCost, salePartCost,
             * payoffTag, isAsVip and classifyCode by name.
             */
            private  double repairPartCost;

            private  double salePartCost;

            private  int payoffTag;

            private String isAsVip;
            /**
             * Reads and writes classifyCode like the other string fields, even though its field is
             * declared after this accessor.
             */
            public String getClassifyCode() {
                return classifyCode;
            }

            public void setClassifyCode(String classifyCode) {
                this.classifyCode = classifyCode;
            }

            private String classifyCode;
        }
    }
}
