package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

import java.sql.Timestamp;

/**
 * Request for action Settlement_FareBalance. Every field and accessor here is static, so one set
 * of values is shared by all instances and all threads. A value stays in place until the next
 * setter call overwrites it, so a field not set for the current request still holds whatever an
 * earlier request left there.
 */
@RequestModel(action = "Settlement_FareBalance")
public class SettlementFareBalanceReq extends BaseRequest {

    /**
     * Field names are upper case while most accessors use camel case. For example, RO_NO is read
     * through getRoNo and written through setRoNo, so renaming one does not rename the other.
     */
    public static String RO_NO;
    public static String LICENSE;
    public static String VIN;
    public static String BALANCE_NO;
    public static String BALANCE_MODE_CODE;
    public static String DISCOUNT_MODE;
    public static String CONTRACT_NO;
    public static String CONTRACT_CARD;
    public static String INVOICE_NO;
    public static String INVOICE_TYPE;
    public static String PAYMENT_TYPE;
    /**
     * Amounts are boxed Double. Each is null until set, and unboxing an unset one to double throws
     * NullPointerException. Double holds binary fractions, so 0.1 + 0.2 gives 0.30000000000000004,
     * not 0.3.
     */
    public static Double LABOUR_AMOUNT;
    public static Double LABOUR_AMOUNT_DISCOUNT;
    public static Double REPAIR_PART_AMOUNT;
    public static Double REPAIR_PART_DISCOUNT;
    public static Double SALE_PART_AMOUNT;
    public static Double SALE_PART_DISCOUNT;
    public static Double RECEIVE_AMOUNT;
    public static Double DERATE_AMOUNT;
    public static Double LABOUR_PRICE;
    public static Double ADD_ITEM_AMOUNT;
    public static Double REPAIR_PART_COST;
    public static Double SALE_PART_COST;
    public static Double ADD_ITEM_DISCOUNT;
    public static Double PRODUCTION_VALUE;
    public static Double OVER_ITEM_AMOUNT;
    public static Double OVER_ITEM_DISCOUNT;
    public static Double NET_AMOUNT;
    public static Double TAX;
    public static Double TOTAL_AMOUNT;
    public static Double ZERO_BALANCED;
    public static String MODEL_LOCAL;
    /**
     * The tags and CHARGE_TYPE are boxed Integer, so an unset one is null rather than 0.
     */
    public static Integer PAYOFF_TAG;
    public static Integer COMPAIGN_WARRANTY_TAG;
    public static String REMARK;
    public static Integer CHARGE_TYPE;
    public static String OWNER_NO;
    /**
     * DERATE_AMOUNT_POINT and USED_POINTS are held as strings, not numbers, so any arithmetic on
     * them must parse them first.
     */
    public static String DERATE_AMOUNT_POINT;
    public static String USED_POINTS;
    public static String VIP_CARD_CODE;
    public static String CLASSIFY_CODE;
    /**
     * PART_NO and PART_TYPE are separate arrays, and nothing here keeps their lengths equal.
     */
    public static String[] PART_NO;
    public static String[] PART_TYPE;
    public static Timestamp START_TIME;

    public static String getRoNo() {
        return RO_NO;
    }

    public static void setRoNo(String RoNo) {
        SettlementFareBalanceReq.RO_NO = RoNo;
    }

    public static String getLICENSE() {
        return LICENSE;
    }

    public static void setLICENSE(String LICENSE) {
        SettlementFareBalanceReq.LICENSE = LICENSE;
    }

    public static String getVIN() {
        return VIN;
    }

    public static void setVIN(String VIN) {
        SettlementFareBalanceReq.VIN = VIN;
    }

    public static String getBalanceNo() {
        return BALANCE_NO;
    }

    public static void setBalanceNo(String BalanceNo) {
        SettlementFareBalanceReq.BALANCE_NO = BalanceNo;
    }

    public static String getBalanceModeCode() {
        return BALANCE_MODE_CODE;
    }

    public static void setBalanceModeCode(String BalanceModeCode) {
        SettlementFareBalanceReq.BALANCE_MODE_CODE = BalanceModeCode;
    }

    public static String getDiscountMode() {
        return DISCOUNT_MODE;
    }

    public static void setDiscountMode(String DiscountMode) {
        SettlementFareBalanceReq.DISCOUNT_MODE = DiscountMode;
    }

    public static String getContractNo() {
        return CONTRACT_NO;
    }

    public static void setContractNo(String ContractNo) {
        SettlementFareBalanceReq.CONTRACT_NO = ContractNo;
    }

    public static String getContractCard() {
        return CONTRACT_CARD;
    }

    public static void setContractCard(String ContractCard) {
        SettlementFareBalanceReq.CONTRACT_CARD = ContractCard;
    }

    public static String getInvoiceNo() {
        return INVOICE_NO;
    }

    public static void setInvoiceNo(String InvoiceNo) {
        SettlementFareBalanceReq.INVOICE_NO = InvoiceNo;
    }

    public static String getInvoiceType() {
        return INVOICE_TYPE;
    }

    public static void setInvoiceType(String InvoiceType) {
        SettlementFareBalanceReq.INVOICE_TYPE = InvoiceType;
    }

    public static String getPaymentType() {
        return PAYMENT_TYPE;
    }

    public static void setPaymentType(String PaymentType) {
        SettlementFareBalanceReq.PAYMENT_TYPE = PaymentType;
    }

    public static Double getLabourAmount() {
        return LABOUR_AMOUNT;
    }

    public static void setLabourAmount(Double LabourAmount) {
        SettlementFareBalanceReq.LABOUR_AMOUNT = LabourAmount;
    }

    public static Double getLabourAmountDiscount() {
        return LABOUR_AMOUNT_DISCOUNT;
    }

    public static void setLabourAmountDiscount(Double LabourAmountDiscount) {
        SettlementFareBalanceReq.LABOUR_AMOUNT_DISCOUNT = LabourAmountDiscount;
    }

    public static Double getRepairPartAmount() {
        return REPAIR_PART_AMOUNT;
    }

    public static void setRepairPartAmount(Double RepairPartAmount) {
        SettlementFareBalanceReq.REPAIR_PART_AMOUNT = RepairPartAmount;
    }

    public static Double getRepairPartDiscount() {
        return REPAIR_PART_DISCOUNT;
    }

    public static void setRepairPartDiscount(Double RepairPartDiscount) {
        SettlementFareBalanceReq.REPAIR_PART_DISCOUNT = RepairPartDiscount;
    }

    public static Double getSalePartAmount() {
        return SALE_PART_AMOUNT;
    }

    public static void setSalePartAmount(Double SalePartAmount) {
        SettlementFareBalanceReq.SALE_PART_AMOUNT = SalePartAmount;
    }

    public static Double getSalePartDiscount() {
        return SALE_PART_DISCOUNT;
    }

    public static void setSalePartDiscount(Double SalePartDiscount) {
        SettlementFareBalanceReq.SALE_PART_DISCOUNT = SalePartDiscount;
    }

    public static Double getReceiveAmount() {
        return RECEIVE_AMOUNT;
    }

    public static void setReceiveAmount(Double ReceiveAmount) {
        SettlementFareBalanceReq.RECEIVE_AMOUNT = ReceiveAmount;
    }

    public static Double getDerateAmount() {
        return DERATE_AMOUNT;
    }

    public static void setDerateAmount(Double DerateAmount) {
        SettlementFareBalanceReq.DERATE_AMOUNT = DerateAmount;
    }

    public static Double getLabourPrice() {
        return LABOUR_PRICE;
    }

    public static void setLabourPrice(Double LabourPrice) {
        SettlementFareBalanceReq.LABOUR_PRICE = LabourPrice;
    }

    public static Double getAddItemAmount() {
        return ADD_ITEM_AMOUNT;
    }

    public static void setAddItemAmount(Double AddItemAmount) {
        SettlementFareBalanceReq.ADD_ITEM_AMOUNT = AddItemAmount;
    }

    public static Double getRepairPartCost() {
        return REPAIR_PART_COST;
    }

    public static void setRepairPartCost(Double RepairPartCost) {
        SettlementFareBalanceReq.REPAIR_PART_COST = RepairPartCost;
    }

    public static Double getSalePartCost() {
        return SALE_PART_COST;
    }

    public static void setSalePartCost(Double SalePartCost) {
        SettlementFareBalanceReq.SALE_PART_COST = SalePartCost;
    }

    public static Double getAddItemDiscount() {
        return ADD_ITEM_DISCOUNT;
    }

    public static void setAddItemDiscount(Double AddItemDiscount) {
        SettlementFareBalanceReq.ADD_ITEM_DISCOUNT = AddItemDiscount;
    }

    public static Double getProductionValue() {
        return PRODUCTION_VALUE;
    }

    public static void setProductionValue(Double ProductionValue) {
        SettlementFareBalanceReq.PRODUCTION_VALUE = ProductionValue;
    }

    public static Double getOverItemAmount() {
        return OVER_ITEM_AMOUNT;
    }

    public static void setOverItemAmount(Double OverItemAmount) {
        SettlementFareBalanceReq.OVER_ITEM_AMOUNT = OverItemAmount;
    }

    public static Double getOverItemDiscount() {
        return OVER_ITEM_DISCOUNT;
    }

    public static void setOverItemDiscount(Double OverItemDiscount) {
        SettlementFareBalanceReq.OVER_ITEM_DISCOUNT = OverItemDiscount;
    }

    public static Double getNetAmount() {
        return NET_AMOUNT;
    }

    public static void setNetAmount(Double NetAmount) {
        SettlementFareBalanceReq.NET_AMOUNT = NetAmount;
    }

    public static Double getTAX() {
        return TAX;
    }

    public static void setTAX(Double TAX) {
        SettlementFareBalanceReq.TAX = TAX;
    }

    public static Double getTotalAmount() {
        return TOTAL_AMOUNT;
    }

    public static void setTotalAmount(Double TotalAmount) {
        SettlementFareBalanceReq.TOTAL_AMOUNT = TotalAmount;
    }

    public static Double getZeroBalanced() {
        return ZERO_BALANCED;
    }

    public static void setZeroBalanced(Double ZeroBalanced) {
        SettlementFareBalanceReq.ZERO_BALANCED = ZeroBalanced;
    }

    public static String getModelLocal() {
        return MODEL_LOCAL;
    }

    public static void setModelLocal(String ModelLocal) {
        SettlementFareBalanceReq.MODEL_LOCAL = ModelLocal;
    }

    public static Integer getPayoffTag() {
        return PAYOFF_TAG;
    }

    public static void setPayoffTag(Integer PayoffTag) {
        SettlementFareBalanceReq.PAYOFF_TAG = PayoffTag;
    }

    public static Integer getCompaignWarrantyTag() {
        return COMPAIGN_WARRANTY_TAG;
    }

    public static void setCompaignWarrantyTag(Integer CompaignWarrantyTag) {
        SettlementFareBalanceReq.COMPAIGN_WARRANTY_TAG = CompaignWarrantyTag;
    }

    public static String getREMARK() {
        return REMARK;
    }

    public static void setREMARK(String REMARK) {
        SettlementFareBalanceReq.REMARK = REMARK;
    }

    public static Integer getChargeType() {
        return CHARGE_TYPE;
    }

    public static void setChargeType(Integer ChargeType) {
        SettlementFareBalanceReq.CHARGE_TYPE = ChargeType;
    }

    public static String getOwnerNo() {
        return OWNER_NO;
    }

    public static void setOwnerNo(String OwnerNo) {
        SettlementFareBalanceReq.OWNER_NO = OwnerNo;
    }

    public static String getDerateAmountPoint() {
        return DERATE_AMOUNT_POINT;
    }

    /**
     * The parameter has the same name as the static field, so the class-name qualifier is what
     * makes the assignment reach the field. A bare DERATE_AMOUNT_POINT = DERATE_AMOUNT_POINT would
     * only reassign the parameter. The same holds for the other setters whose parameter shares the
     * field's name.
     */
    public static void setDerateAmountPoint(String DERATE_AMOUNT_POINT) {
        SettlementFareBalanceReq.DERATE_AMOUNT_POINT = DERATE_AMOUNT_POINT;
    }

    public static String getUsedPoints() {
        return USED_POINTS;
    }

    public static void setUsedPoints(String USED_POINTS) {
        SettlementFareBalanceReq.USED_POINTS = USED_POINTS;
    }

    public static String getVipCardCode() {
        return VIP_CARD_CODE;
    }

    public static void setVipCardCode(String VIP_CARD_CODE) {
        SettlementFareBalanceReq.VIP_CARD_CODE = VIP_CARD_CODE;
    }

    public static String getClassifyCode() {
        return CLASSIFY_CODE;
    }

    public static void setClassifyCode(String CLASSIFY_CODE) {
        SettlementFareBalanceReq.CLASSIFY_CODE = CLASSIFY_CODE;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes the shared
     * static value seen through every instance.
     */
    public static String[] getPartNo() {
        return PART_NO;
    }

    /**
     * Stores the caller's array without copying it, so later changes the caller makes to that
     * array show up here.
     */
    public static void setPartNo(String[] PART_NO) {
        SettlementFareBalanceReq.PART_NO = PART_NO;
    }
    public static String[] getPartType() {
        return PART_TYPE;
    }

    public static void setPartType(String[] PART_TYPE) {
        SettlementFareBalanceReq.PART_TYPE = PART_TYPE;
    }

    public static Timestamp getStartTime() {
        return START_TIME;
    }

    /**
     * Timestamp is mutable and is stored by reference, so changing the passed object afterwards
     * changes the shared START_TIME.
     */
    public static void setStartTime(Timestamp startTime) {
        SettlementFareBalanceReq.START_TIME = startTime;
    }
}
