/*
 * Holds one part line of a repair order as a serializable bean. Its string fields start as empty
 * strings rather than null, so reads return "" until a setter replaces them. Most accessors pass
 * values through unchanged, but a few derive their result. The two main-part-number getters fall
 * back to each other, getUnit turns the literal text "null" into "", getChargeMode returns only
 * the first character, and getRequireQuantity substitutes partQuantity when the requested quantity
 * is a zero string. Scanned-code data is kept twice, as the qrCodeList string and as the
 * erCode_List object list, with nothing here linking them.
 */
package com.weldetix.model.db.asc.parts.po;

import android.text.TextUtils;

import com.weldetix.model.db.system.extendpo.QRCodeBean;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * repair_part的实体类
 */
public class RORepairPartDB implements Serializable {

    /**
     * 配件序号 repair_part_id
     */
    private String repairPartId = "";
    /**
     * 工单号 ro_no
     */
    private String roNo = "";
    /**
     * 仓库代码 storage_code
     */
    private String storageCode = "";
    /**
     * 是否主要配件 is_main_part
     */
    private String isMainPart = "";
    /**
     * 确定主配件，转派工时组时，若要传递配件，需要传递主配件信息 is_main_part_no
     */
    private String isMainPartNo = "";
    /**
     * 配件储位 storate_position
     */
    private String storagePosition = "";
    /**
     * 配件代码 part_no
     */
    private String partNo = "";
    /**
     * 配件名称 part_name
     */
    private String partName = "";
    /**
     * 配件数量 part_quantity
     */
    private String partQuantity = "";
    /**
     * 出库单流水号 朔源码 outStockNo
     */
    private String outStockNo = "";
    /**
     * 单位 unit
     */
    private String unit = "";
    /**
     * 价格类型 price_type
     */
    private String priceType = "";
    /**
     * 加价率 price_rate
     */
    private String priceRate = "";
    /**
     * 成本价 part_cost_price
     */
    private String partCostPrice = "";
    /**
     * 结算限价 part_sale_price
     */
    private String partSalePrice = "";
    /**
     * 成本金额 part_cost_amount
     */
    private String partCostAmount = "";
    /**
     * 结算金额 part_sale_amount
     */
    private String partSaleAmount = "";
    /**
     * 限价
     */
    private String sgmLimitPrice = "";
    /**
     * 转出人 sender
     */
    private String sender = "";
    /**
     * 转出人名 sender_name
     */
    private String senderName = "";
    /**
     * 接收人 receiver
     */
    private String receiver = "";
    /**
     * 备注 remark
     */
    private String remark = "";
    /**
     * 接收人名 receiver_name
     */
    private String receiverName = "";
    /**
     * 转出时间 send_time
     */
    private String sendTime = "";
    /**
     * 收费方式 charge_mode
     */
    private String chargeMode = "";
    /**
     * 材料费标志 account_tag
     */
    private String accountTag = "";
    /**
     * 批次号 batch_no
     */
    private String batchNo = "";
    /**
     * 结算标志 sgm_tag
     */
    private String sgmTag = "";
    /**
     * 状态 part_status
     */
    private String partStatus = "";
    /**
     * 创建人 create_by
     */
    private String createBy = "";
    /**
     * 创建时间 create_date
     */
    private String createDate = "";
    /**
     * 最后修改人 update_by
     */
    private String updateBy = "";
    /**
     * 最后修改时间 update_date
     */
    private String updateDate = "";

     /**
     * 扫码配件数 qr_item_count
     */
    private String qrItemCount = "";
    /**
     * 扫码码号列表 qr_code_list
     */
    private String qrCodeList = "";
    /**
     * 扫码原因列表 qr_reason_list
     */
    private String qrReasonList = "";

    /**
     * 申请数量
     */
    private String requireQuantity = "";

    /**
     * 业务逻辑中的配件号
     */
    private String is_main_part_no = "";

    /**
     * Reads the isSm_Change flag declared further down; Java allows an accessor to come before its
     * field.
     */
    public boolean isSm_Change() {
        return isSm_Change;
    }

    /**
     * The parameter drops the "is" prefix, so this assignment targets the field isSm_Change.
     */
    public void setSm_Change(boolean sm_Change) {
        isSm_Change = sm_Change;
    }

    //条码码号列表
    private List<QRCodeBean> erCode_List;
    /**
     * 附加标志 不传
     */
    private boolean isBackTag = false;

    /**
     * Returns the list object itself, which is null until setErCode_List is called; it is kept
     * apart from the qrCodeList string.
     */
    public List<QRCodeBean> getErCode_List() {
        return erCode_List;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list are
     * seen through the getter.
     */
    public void setErCode_List(List<QRCodeBean> erCode_List) {
        this.erCode_List = erCode_List;
    }

    /**
     * 判断是否是修改
     */
    private boolean isUpdateTag = false;

    /**
     * False by default; in this class only setUpdateTag changes it.
     */
    public boolean isUpdateTag() {
        return isUpdateTag;
    }

    public void setUpdateTag(boolean updateTag) {
        isUpdateTag = updateTag;
    }

    /**
     * Defaults to false and is changed only through setSm_Change.
     */
    private boolean isSm_Change = false;

    // 配件类型
    private String partType = "";

    private boolean isTL = false;

    /**
     * partType defaults to the empty string like the other string fields.
     */
    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    /**
     * Prefers is_main_part_no and falls back to isMainPartNo when it is null or empty, because
     * StringUtils.isEmpty treats both cases alike. For example, with is_main_part_no "" and
     * isMainPartNo "P01" the result is "P01".
     */
    public String getIs_main_part_no() {
        return StringUtils.isEmpty(is_main_part_no) ? this.isMainPartNo : is_main_part_no;
    }

    public void setIs_main_part_no(String is_main_part_no) {
        this.is_main_part_no = is_main_part_no;
    }

    /**
     * Mirrors getIs_main_part_no with the priority reversed: a non-empty isMainPartNo wins,
     * otherwise whatever is_main_part_no holds is returned. When both are set to different values,
     * the two getters return different strings.
     */
    public String getIsMainPartNo() {
        return StringUtils.isEmpty(isMainPartNo) ? this.is_main_part_no : this.isMainPartNo;
    }

    /**
     * Setting only this field is enough for both getters to see the value, as long as
     * is_main_part_no stays empty.
     */
    public void setIsMainPartNo(String isMainPartNo) {
        this.isMainPartNo = isMainPartNo;
    }

    /**
     * This boolean getter uses the get prefix rather than is; the flag defaults to false.
     */
    public boolean getIsBackTag() {
        return isBackTag;
    }

    public void setIsBackTag(boolean isBackTag) {
        this.isBackTag = isBackTag;
    }

    public String getRepairPartId() {
        return repairPartId;
    }

    public void setRepairPartId(String repairPartId) {
        this.repairPartId = repairPartId;
    }

    public String getRoNo() {
        return roNo;
    }

    public void setRoNo(String roNo) {
        this.roNo = roNo;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }

    public String getIsMainPart() {
        return isMainPart;
    }

    public void setIsMainPart(String isMainPart) {
        this.isMainPart = isMainPart;
    }

    public String getStoragePosition() {
        return storagePosition;
    }

    public void setStoragePosition(String storagePosition) {
        this.storagePosition = storagePosition;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartQuantity() {
        return partQuantity;
    }

    public void setPartQuantity(String partQuantity) {
        this.partQuantity = partQuantity;
    }

    public String getOutStockNo() {
        return outStockNo;
    }

    public void setOutStockNo(String outStockNo) {
        this.outStockNo = outStockNo;
    }

    /**
     * Assumes unit is non-null, since trim is called on it directly; the field starts as "", so
     * this holds unless setUnit was given null. A value of "null" with any surrounding spaces,
     * such as " null ", yields "". Other values come back untrimmed, so " kg " stays " kg ".
     */
    public String getUnit() {
        if(unit.trim().equals("null"))
            return "";
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceRate() {
        return priceRate;
    }

    public void setPriceRate(String priceRate) {
        this.priceRate = priceRate;
    }

    public String getPartCostPrice() {
        return partCostPrice;
    }

    public void setPartCostPrice(String partCostPrice) {
        this.partCostPrice = partCostPrice;
    }

    public String getPartSalePrice() {
        return partSalePrice;
    }

    public void setPartSalePrice(String partSalePrice) {
        this.partSalePrice = partSalePrice;
    }

    public String getPartCostAmount() {
        return partCostAmount;
    }

    public void setPartCostAmount(String partCostAmount) {
        this.partCostAmount = partCostAmount;
    }

    public String getPartSaleAmount() {
        return partSaleAmount;
    }

    public void setPartSaleAmount(String partSaleAmount) {
        this.partSaleAmount = partSaleAmount;
    }

    public String getSgmLimitPrice() {
        return sgmLimitPrice;
    }

    public void setSgmLimitPrice(String sgmLimitPrice) {
        this.sgmLimitPrice = sgmLimitPrice;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Returns only the first character of a non-empty charge mode, so "12" gives "1".
     * TextUtils.isEmpty is true for both null and "", and in that case the stored value is
     * returned unchanged. The full value stays stored and is shortened only on read.
     */
    public String getChargeMode() {
        if (!TextUtils.isEmpty(chargeMode))
            return chargeMode.subSequence(0, 1).toString();
        else return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getAccountTag() {
        return accountTag;
    }

    public void setAccountTag(String accountTag) {
        this.accountTag = accountTag;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getSgmTag() {
        return sgmTag;
    }

    public void setSgmTag(String sgmTag) {
        this.sgmTag = sgmTag;
    }

    public String getPartStatus() {
        return partStatus;
    }

    public void setPartStatus(String partStatus) {
        this.partStatus = partStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * The scan count is a string and is not checked here against the qrCodeList contents or the
     * erCode_List size.
     */
    public String getQrItemCount() {
        return qrItemCount;
    }

    public void setQrItemCount(String qrItemCount) {
        this.qrItemCount = qrItemCount;
    }

    public String getQrCodeList() {
        return qrCodeList;
    }

    public void setQrCodeList(String qrCodeList) {
        this.qrCodeList = qrCodeList;
    }

     public String getQrReasonList() {
        return qrReasonList;
    }

    public void setQrReasonList(String qrReasonList) {
        this.qrReasonList = qrReasonList;
    }

   /**
    * Assumes requireQuantity is non-null, since equals is called on it. Only the exact strings
    * "0", "0.0" and "0.00" count as zero and return partQuantity instead; "0.000", "" or " 0" are
    * returned as stored. For example, requireQuantity "0.0" with partQuantity "3" gives "3".
    */
   public String getRequireQuantity() {
       if(requireQuantity.equals("0") || requireQuantity.equals("0.0") || requireQuantity.equals("0.00"))
           return partQuantity;
       else return requireQuantity;
    }

    /**
     * Stores the value raw; the zero fallback applies only when reading.
     */
    public void setRequireQuantity(String requireQuantity) {
        this.requireQuantity = requireQuantity;
    }

}
