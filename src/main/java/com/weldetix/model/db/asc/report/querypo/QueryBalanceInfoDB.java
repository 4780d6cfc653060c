/*
 * Carries one customer settlement report record as plain text values. Each field is public and
 * also wrapped by a getter and setter, so reading or writing either way has the same effect. Every
 * amount, mileage, flag and time is kept as a String: nothing here parses, validates, rounds or
 * sums them, so the caller filling the object decides how the amounts relate. A new instance has
 * every field null until set. The class is Serializable with no declared serialVersionUID, so
 * adding, removing or retyping a field changes the computed default and can stop older serialized
 * instances from deserializing.
 */
package com.weldetix.model.db.asc.report.querypo;

import java.io.Serializable;

/***
 * 客户结算报表实体类
 * */
public class QueryBalanceInfoDB implements Serializable {
    /**
     * The fields are public, and the accessors below only copy values in and out. Direct field
     * writes and setter calls are therefore interchangeable, and neither one checks format, length
     * or null.
     */
    public String balanceNo;              //结算单号
    public String roNo;                    //工单号
    public String plantNo;                  //厂区代码
    public String labourAmount;                //本次结算工时费(不含服务提成）
    public String repairPartAmount;                 //本次结算配件费
    public String salePartAmount;                   //本次结算外销配件费
    public String addItemAmount;                    //附加项费用
    public String overItemAmount;                    //超工时费
    public String overItemDiscount;                 //超工时优惠
    /**
     * The settlement amount is stored as given. Nothing here derives it from the labour, part,
     * add-item or over-item amounts or from the discount, so a caller that changes one of those
     * must update this value too.
     */
    public String totalAmount;                     //结算金额
    /**
     * The rounding-off amount and the rounding method held in cutZero are separate strings, and
     * nothing here links them.
     */
    public String zeroBalanced;                    //抹零额
    public String receiveAmount;                   //实收金额
    public String derateAmount;                //减免额
    /**
     * The received, derated and arrears amounts are independent strings, and the class does not
     * check that they balance against totalAmount.
     */
    public String arearageAmount;                    //欠款额
    /**
     * Mileage is held as text, so any numeric comparison or sort must parse it first, because in
     * string order "900" ranks above "1000".
     */
    public String outMileage;                   //送车出厂里程数
    public String cutZero;                     //抹零方式
    /**
     * Flags such as this one and isSuggest are Strings, so their true and false values are
     * whatever the data source writes, and nothing here maps them to boolean.
     */
    public String isRed;                        //是否红冲单据
    public String balanceTime;                 //结算开始时间
    public String repairType;                //维修类型
    public String ownerNo;                    //客户代码
    public String ownerName;                  //客户名称
    public String license;                    //车牌号
    public String vin;                    //底盘号
    public String lastBalanceNo;               //原单据号
    public String estimateNo;                //预估单号
    public String roType;                   //工单类型
    public String balanceHandler;                  //结算经手人
    public String engineNO;                    //发动机号
    public String serviceAdvisor;       //服务顾问
    public String insurance;                //保险公司
    public String partCustomerNo;               //会员卡客户代码
    public String partCustomerName;             //会员卡客户名称
    public String commendVipCardCode;            //引荐人会员卡号
    public String bookingOrderNo;         //结算预约单号
    public String isSuggest;          //是否是建议工单
    public String partCost;                //配件成本
    /**
     * This field has no description and is separate from balanceTime. Both are free-form strings
     * with no date format imposed.
     */
    public String startTime;

    /**
     * Each getter returns its field exactly as stored, which is null until a setter or a direct
     * field write supplies a value.
     */
    public String getBalanceNo() {
        return balanceNo;
    }

    /**
     * Each setter overwrites the field with no trimming or checking, so passing null clears the
     * value.
     */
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

    public String getLabourAmount() {
        return labourAmount;
    }

    public void setLabourAmount(String labourAmount) {
        this.labourAmount = labourAmount;
    }

    public String getRepairPartAmount() {
        return repairPartAmount;
    }

    public void setRepairPartAmount(String repairPartAmount) {
        this.repairPartAmount = repairPartAmount;
    }

    public String getSalePartAmount() {
        return salePartAmount;
    }

    public void setSalePartAmount(String salePartAmount) {
        this.salePartAmount = salePartAmount;
    }

    public String getAddItemAmount() {
        return addItemAmount;
    }

    public void setAddItemAmount(String addItemAmount) {
        this.addItemAmount = addItemAmount;
    }

    public String getOverItemAmount() {
        return overItemAmount;
    }

    public void setOverItemAmount(String overItemAmount) {
        this.overItemAmount = overItemAmount;
    }

    public String getOverItemDiscount() {
        return overItemDiscount;
    }

    public void setOverItemDiscount(String overItemDiscount) {
        this.overItemDiscount = overItemDiscount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getZeroBalanced() {
        return zeroBalanced;
    }

    public void setZeroBalanced(String zeroBalanced) {
        this.zeroBalanced = zeroBalanced;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getDerateAmount() {
        return derateAmount;
    }

    public void setDerateAmount(String derateAmount) {
        this.derateAmount = derateAmount;
    }

    public String getArearageAmount() {
        return arearageAmount;
    }

    public void setArearageAmount(String arearageAmount) {
        this.arearageAmount = arearageAmount;
    }

    public String getOutMileage() {
        return outMileage;
    }

    public void setOutMileage(String outMileage) {
        this.outMileage = outMileage;
    }

    public String getCutZero() {
        return cutZero;
    }

    public void setCutZero(String cutZero) {
        this.cutZero = cutZero;
    }

    /**
     * The field is a String, so there is no boolean isX-style accessor, and under JavaBeans naming
     * this getter yields the property isRed, matching the field.
     */
    public String getIsRed() {
        return isRed;
    }

    public void setIsRed(String isRed) {
        this.isRed = isRed;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getOwnerNo() {
        return ownerNo;
    }

    public void setOwnerNo(String ownerNo) {
        this.ownerNo = ownerNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLastBalanceNo() {
        return lastBalanceNo;
    }

    public void setLastBalanceNo(String lastBalanceNo) {
        this.lastBalanceNo = lastBalanceNo;
    }

    public String getEstimateNo() {
        return estimateNo;
    }

    public void setEstimateNo(String estimateNo) {
        this.estimateNo = estimateNo;
    }

    public String getRoType() {
        return roType;
    }

    public void setRoType(String roType) {
        this.roType = roType;
    }

    public String getBalanceHandler() {
        return balanceHandler;
    }

    public void setBalanceHandler(String balanceHandler) {
        this.balanceHandler = balanceHandler;
    }

    /**
     * The getter keeps the upper-case NO suffix, so bean introspection names the property
     * engineNO, and renaming the field or the accessor changes the name that any property-binding
     * tool sees.
     */
    public String getEngineNO() {
        return engineNO;
    }

    public void setEngineNO(String engineNO) {
        this.engineNO = engineNO;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }

    public void setServiceAdvisor(String serviceAdvisor) {
        this.serviceAdvisor = serviceAdvisor;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getPartCustomerNo() {
        return partCustomerNo;
    }

    public void setPartCustomerNo(String partCustomerNo) {
        this.partCustomerNo = partCustomerNo;
    }

    public String getPartCustomerName() {
        return partCustomerName;
    }

    public void setPartCustomerName(String partCustomerName) {
        this.partCustomerName = partCustomerName;
    }

    public String getCommendVipCardCode() {
        return commendVipCardCode;
    }

    public void setCommendVipCardCode(String commendVipCardCode) {
        this.commendVipCardCode = commendVipCardCode;
    }

    public String getBookingOrderNo() {
        return bookingOrderNo;
    }

    public void setBookingOrderNo(String bookingOrderNo) {
        this.bookingOrderNo = bookingOrderNo;
    }

    /**
     * Like isRed, the suggestion flag comes back as a raw string, so callers compare it against
     * the source's own values rather than a boolean.
     */
    public String getIsSuggest() {
        return isSuggest;
    }

    public void setIsSuggest(String isSuggest) {
        this.isSuggest = isSuggest;
    }

    public String getPartCost() {
        return partCost;
    }

    public void setPartCost(String partCost) {
        this.partCost = partCost;
    }

    /**
     * This returns the undescribed startTime, not balanceTime, and the two are read and written
     * independently.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
