/*
 * Holds the input of one Settlement_FareBalance request as public fields, each mirrored by a
 * getter and setter that only read or assign it. Values go in through the fields or the setters
 * and come out the same way, with no checks, defaults or derived totals, so every field is null
 * until written. Amounts are boxed Doubles, tags and charge type are boxed Integers, part numbers
 * and part types are String arrays, and the start time is a java.sql.Timestamp.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

import java.sql.Timestamp;

/**
 * Request for action Settlement_FareBalance. Every field belongs to its instance, so two requests
 * built one after another or side by side keep separate values.
 */
@RequestModel(action = "Settlement_FareBalance")
public class SettlementFareBalanceReq extends BaseRequest {

    /**
     * Fields use upper snake case while most accessors use camel case, so by JavaBeans rules the
     * property behind getRoNo is roNo, not RO_NO. Code that reads fields sees RO_NO and code that
     * reads getters sees roNo. Accessors such as getVIN, getLICENSE, getTAX and getREMARK keep the
     * capitals, so their property name equals the field name. Renaming either side means keeping
     * both in step.
     */
    public String RO_NO;
    public String LICENSE;
    public String VIN;
    public String BALANCE_NO;
    public String BALANCE_MODE_CODE;
    public String DISCOUNT_MODE;
    public String CONTRACT_NO;
    public String CONTRACT_CARD;
    public String INVOICE_NO;
    public String INVOICE_TYPE;
    public String PAYMENT_TYPE;
    /**
     * Each Double here is boxed and defaults to null, so unboxing one into double arithmetic
     * before it is set throws NullPointerException. Values are binary floating point: adding 0.1
     * and 0.2 gives 0.30000000000000004, so sums built from these fields may need rounding before
     * they are compared.
     */
    public Double LABOUR_AMOUNT;
    public Double LABOUR_AMOUNT_DISCOUNT;
    public Double REPAIR_PART_AMOUNT;
    public Double REPAIR_PART_DISCOUNT;
    public Double SALE_PART_AMOUNT;
    public Double SALE_PART_DISCOUNT;
    public Double RECEIVE_AMOUNT;
    public Double DERATE_AMOUNT;
    public Double LABOUR_PRICE;
    public Double ADD_ITEM_AMOUNT;
    public Double REPAIR_PART_COST;
    public Double SALE_PART_COST;
    public Double ADD_ITEM_DISCOUNT;
    public Double PRODUCTION_VALUE;
    public Double OVER_ITEM_AMOUNT;
    public Double OVER_ITEM_DISCOUNT;
    /**
     * NET_AMOUNT, TAX and TOTAL_AMOUNT are stored independently; nothing here computes one from
     * the others or checks that they agree.
     */
    public Double NET_AMOUNT;
    public Double TAX;
    public Double TOTAL_AMOUNT;
    public Double ZERO_BALANCED;
    public String MODEL_LOCAL;
    /**
     * Integer, not int, so a null tag means not set and stays distinct from 0; the same holds for
     * COMPAIGN_WARRANTY_TAG and CHARGE_TYPE.
     */
    public Integer PAYOFF_TAG;
    public Integer COMPAIGN_WARRANTY_TAG;
    public String REMARK;
    public Integer CHARGE_TYPE;
    public String OWNER_NO;
    /**
     * DERATE_AMOUNT_POINT and USED_POINTS are text even though DERATE_AMOUNT is a Double; no
     * parsing or conversion happens here.
     */
    public String DERATE_AMOUNT_POINT;
    public String USED_POINTS;
    public String VIP_CARD_CODE;
    public String CLASSIFY_CODE;
    /**
     * PART_NO and PART_TYPE are separate arrays; nothing here ties their lengths or element order
     * together, and either may be null or empty.
     */
    public String[] PART_NO;
    public String[] PART_TYPE;
    /**
     * A java.sql.Timestamp keeps nanoseconds beyond the milliseconds of java.util.Date; START_TIME
     * stays null until assigned.
     */
    public Timestamp START_TIME;

    public String getRoNo() {
        return RO_NO;
    }

    /**
     * The parameter RoNo does not share the field's name, so the assignment would reach RO_NO with
     * or without this.
     */
    public void setRoNo(String RoNo) {
        this.RO_NO = RoNo;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getBalanceNo() {
        return BALANCE_NO;
    }

    public void setBalanceNo(String BalanceNo) {
        this.BALANCE_NO = BalanceNo;
    }

    public String getBalanceModeCode() {
        return BALANCE_MODE_CODE;
    }

    public void setBalanceModeCode(String BalanceModeCode) {
        this.BALANCE_MODE_CODE = BalanceModeCode;
    }

    public String getDiscountMode() {
        return DISCOUNT_MODE;
    }

    public void setDiscountMode(String DiscountMode) {
        this.DISCOUNT_MODE = DiscountMode;
    }

    public String getContractNo() {
        return CONTRACT_NO;
    }

    public void setContractNo(String ContractNo) {
        this.CONTRACT_NO = ContractNo;
    }

    public String getContractCard() {
        return CONTRACT_CARD;
    }

    public void setContractCard(String ContractCard) {
        this.CONTRACT_CARD = ContractCard;
    }

    public String getInvoiceNo() {
        return INVOICE_NO;
    }

    public void setInvoiceNo(String InvoiceNo) {
        this.INVOICE_NO = InvoiceNo;
    }

    public String getInvoiceType() {
        return INVOICE_TYPE;
    }

    public void setInvoiceType(String InvoiceType) {
        this.INVOICE_TYPE = InvoiceType;
    }

    public String getPaymentType() {
        return PAYMENT_TYPE;
    }

    public void setPaymentType(String PaymentType) {
        this.PAYMENT_TYPE = PaymentType;
    }

    /**
     * Getters return the boxed value as stored, so a caller unboxing getLabourAmount() into a
     * double must handle null first.
     */
    public Double getLabourAmount() {
        return LABOUR_AMOUNT;
    }

    /**
     * Setters accept null and any double, including negative, NaN or infinite values; nothing here
     * range-checks an amount.
     */
    public void setLabourAmount(Double LabourAmount) {
        this.LABOUR_AMOUNT = LabourAmount;
    }

    public Double getLabourAmountDiscount() {
        return LABOUR_AMOUNT_DISCOUNT;
    }

    public void setLabourAmountDiscount(Double LabourAmountDiscount) {
        this.LABOUR_AMOUNT_DISCOUNT = LabourAmountDiscount;
    }

    public Double getRepairPartAmount() {
        return REPAIR_PART_AMOUNT;
    }

    public void setRepairPartAmount(Double RepairPartAmount) {
        this.REPAIR_PART_AMOUNT = RepairPartAmount;
    }

    public Double getRepairPartDiscount() {
        return REPAIR_PART_DISCOUNT;
    }

    public void setRepairPartDiscount(Double RepairPartDiscount) {
        this.REPAIR_PART_DISCOUNT = RepairPartDiscount;
    }

    public Double getSalePartAmount() {
        return SALE_PART_AMOUNT;
    }

    public void setSalePartAmount(Double SalePartAmount) {
        this.SALE_PART_AMOUNT = SalePartAmount;
    }

    public Double getSalePartDiscount() {
        return SALE_PART_DISCOUNT;
    }

    public void setSalePartDiscount(Double SalePartDiscount) {
        this.SALE_PART_DISCOUNT = SalePartDiscount;
    }

    public Double getReceiveAmount() {
        return RECEIVE_AMOUNT;
    }

    public void setReceiveAmount(Double ReceiveAmount) {
        this.RECEIVE_AMOUNT = ReceiveAmount;
    }

    public Double getDerateAmount() {
        return DERATE_AMOUNT;
    }

    public void setDerateAmount(Double DerateAmount) {
        this.DERATE_AMOUNT = DerateAmount;
    }

    public Double getLabourPrice() {
        return LABOUR_PRICE;
    }

    public void setLabourPrice(Double LabourPrice) {
        this.LABOUR_PRICE = LabourPrice;
    }

    public Double getAddItemAmount() {
        return ADD_ITEM_AMOUNT;
    }

    public void setAddItemAmount(Double AddItemAmount) {
        this.ADD_ITEM_AMOUNT = AddItemAmount;
    }

    public Double getRepairPartCost() {
        return REPAIR_PART_COST;
    }

    public void setRepairPartCost(Double RepairPartCost) {
        this.REPAIR_PART_COST = RepairPartCost;
    }

    public Double getSalePartCost() {
        return SALE_PART_COST;
    }

    public void setSalePartCost(Double SalePartCost) {
        this.SALE_PART_COST = SalePartCost;
    }

    public Double getAddItemDiscount() {
        return ADD_ITEM_DISCOUNT;
    }

    public void setAddItemDiscount(Double AddItemDiscount) {
        this.ADD_ITEM_DISCOUNT = AddItemDiscount;
    }

    public Double getProductionValue() {
        return PRODUCTION_VALUE;
    }

    public void setProductionValue(Double ProductionValue) {
        this.PRODUCTION_VALUE = ProductionValue;
    }

    public Double getOverItemAmount() {
        return OVER_ITEM_AMOUNT;
    }

    public void setOverItemAmount(Double OverItemAmount) {
        this.OVER_ITEM_AMOUNT = OverItemAmount;
    }

    public Double getOverItemDiscount() {
        return OVER_ITEM_DISCOUNT;
    }

    public void setOverItemDiscount(Double OverItemDiscount) {
        this.OVER_ITEM_DISCOUNT = OverItemDiscount;
    }

    public Double getNetAmount() {
        return NET_AMOUNT;
    }

    public void setNetAmount(Double NetAmount) {
        this.NET_AMOUNT = NetAmount;
    }

    public Double getTAX() {
        return TAX;
    }

    public void setTAX(Double TAX) {
        this.TAX = TAX;
    }

    public Double getTotalAmount() {
        return TOTAL_AMOUNT;
    }

    public void setTotalAmount(Double TotalAmount) {
        this.TOTAL_AMOUNT = TotalAmount;
    }

    public Double getZeroBalanced() {
        return ZERO_BALANCED;
    }

    public void setZeroBalanced(Double ZeroBalanced) {
        this.ZERO_BALANCED = ZeroBalanced;
    }

    public String getModelLocal() {
        return MODEL_LOCAL;
    }

    public void setModelLocal(String ModelLocal) {
        this.MODEL_LOCAL = ModelLocal;
    }

    public Integer getPayoffTag() {
        return PAYOFF_TAG;
    }

    /**
     * Any Integer is accepted, null included; no set of allowed tag values is checked here.
     */
    public void setPayoffTag(Integer PayoffTag) {
        this.PAYOFF_TAG = PayoffTag;
    }

    public Integer getCompaignWarrantyTag() {
        return COMPAIGN_WARRANTY_TAG;
    }

    public void setCompaignWarrantyTag(Integer CompaignWarrantyTag) {
        this.COMPAIGN_WARRANTY_TAG = CompaignWarrantyTag;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public Integer getChargeType() {
        return CHARGE_TYPE;
    }

    public void setChargeType(Integer ChargeType) {
        this.CHARGE_TYPE = ChargeType;
    }

    public String getOwnerNo() {
        return OWNER_NO;
    }

    public void setOwnerNo(String OwnerNo) {
        this.OWNER_NO = OwnerNo;
    }

    public String getDerateAmountPoint() {
        return DERATE_AMOUNT_POINT;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what
     * makes the assignment reach the field. A bare DERATE_AMOUNT_POINT = DERATE_AMOUNT_POINT would
     * only reassign the parameter. The same holds for the other setters whose parameter shares the
     * field's name.
     */
    public void setDerateAmountPoint(String DERATE_AMOUNT_POINT) {
        this.DERATE_AMOUNT_POINT = DERATE_AMOUNT_POINT;
    }

    public String getUsedPoints() {
        return USED_POINTS;
    }

    public void setUsedPoints(String USED_POINTS) {
        this.USED_POINTS = USED_POINTS;
    }

    public String getVipCardCode() {
        return VIP_CARD_CODE;
    }

    public void setVipCardCode(String VIP_CARD_CODE) {
        this.VIP_CARD_CODE = VIP_CARD_CODE;
    }

    public String getClassifyCode() {
        return CLASSIFY_CODE;
    }

    public void setClassifyCode(String CLASSIFY_CODE) {
        this.CLASSIFY_CODE = CLASSIFY_CODE;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes the value
     * this request holds.
     */
    public String[] getPartNo() {
        return PART_NO;
    }

    /**
     * Stores the caller's array without copying, so later writes to that array's elements show up
     * in this request.
     */
    public void setPartNo(String[] PART_NO) {
        this.PART_NO = PART_NO;
    }
    /**
     * Like getPartNo, returns the stored array itself rather than a copy.
     */
    public String[] getPartType() {
        return PART_TYPE;
    }

    /**
     * Stores the array by reference, as setPartNo does, so PART_TYPE and the caller share it
     * afterwards.
     */
    public void setPartType(String[] PART_TYPE) {
        this.PART_TYPE = PART_TYPE;
    }

    /**
     * Returns the stored Timestamp, so calling setTime or setNanos on the result changes
     * START_TIME in this request.
     */
    public Timestamp getStartTime() {
        return START_TIME;
    }

    /**
     * Timestamp is mutable and is stored by reference, so changing the passed object afterwards
     * changes this request's START_TIME.
     */
    public void setStartTime(Timestamp startTime) {
        this.START_TIME = startTime;
    }
}
