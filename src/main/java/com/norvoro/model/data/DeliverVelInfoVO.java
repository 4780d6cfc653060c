/*
 * Bundles one vehicle delivery into a single serializable object: nested vehicle, owner, follow-up
 * result and follow-up objects, a list of DeliverQueryParameter entries, company, organization,
 * dealer and user ids, and two time values. The accessors only store and return references, with
 * no checks or copying, and toString builds one line of text from the fields by string
 * concatenation.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class DeliverVelInfoVO implements Serializable {
    /**
     * Serialized instances stay readable only while this value is unchanged; Java serialization
     * also needs every non-null nested object and list element here to be Serializable, or writing
     * fails with NotSerializableException.
     */
    private static final long serialVersionUID = 8097174893149632316L;

    /**
     * 车辆信息
     */
    private DeliverVelVO deliverVelVo;
    /**
     * 客户信息
     */
    private DeliverVelOwnerVO deliverVelOwnerVo;
    /**
     * 交车跟进信息
     */
    private FollowResultVO followResultBaseVo;

    /**
     * 经销商法人Id
     */
    private Long dlrCompanyId;

    /**
     * OEM组织编号
     */
    private String orgCode;
    /**
     * oem公司Id
     */
    private Long oemCompanyId;

    /**
     * 接受实体列表
     */
    List<DeliverQueryParameter> deliverDraftList;

    /**
     * 交车时间
     */
    private Timestamp  currentVelTime;

    /**
     * 是否跳转到选装页面
     */
    private boolean gotoBuyCarType;


    /**
     * This is kept apart from followResultBaseVo: this field is a FollowVO, the other a
     * FollowResultVO, and each has its own accessor pair.
     */
    private FollowVO followUpVO;

    /**
     * 创建人Id
     */
    private Long createUser;

    /**
     * 更新人Id
     */
    private Long updateUser;

    /**
     * 经销商Id
     */
    private Long dealerId;


    private Long orgId;


    /**
     * A java.util.Date, whereas currentVelTime is a java.sql.Timestamp; the two are set separately
     * and nothing here keeps them in step.
     */
    private Date currentDate;

    private Long velBrandId;

    /**
     * Returns the same list instance that was set, so adding or removing entries through it
     * changes this object; the field has package access, so classes in this package can also reach
     * it directly.
     */
    public List<DeliverQueryParameter> getDeliverDraftList() {
        return deliverDraftList;
    }

    public void setDeliverDraftList(List<DeliverQueryParameter> deliverDraftList) {
        this.deliverDraftList = deliverDraftList;
    }

    public Timestamp getCurrentVelTime() {
        return currentVelTime;
    }

    public void setCurrentVelTime(Timestamp currentVelTime) {
        this.currentVelTime = currentVelTime;
    }

    /**
     * Backed by a primitive boolean, so an object whose setter was never called reports false
     * rather than null.
     */
    public boolean isGotoBuyCarType() {
        return gotoBuyCarType;
    }

    public void setGotoBuyCarType(boolean gotoBuyCarType) {
        this.gotoBuyCarType = gotoBuyCarType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public Long getOemCompanyId() {
        return oemCompanyId;
    }

    public void setOemCompanyId(Long oemCompanyId) {
        this.oemCompanyId = oemCompanyId;
    }

    public Long getDlrCompanyId() {
        return dlrCompanyId;
    }

    public void setDlrCompanyId(Long dlrCompanyId) {
        this.dlrCompanyId = dlrCompanyId;
    }

    public FollowVO getFollowUpVO() {
        return followUpVO;
    }

    public void setFollowUpVO(FollowVO followUpVO) {
        this.followUpVO = followUpVO;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public DeliverVelVO getDeliverVelVo() {
        return deliverVelVo;
    }

    public void setDeliverVelVo(DeliverVelVO deliverVelVo) {
        this.deliverVelVo = deliverVelVo;
    }

    public DeliverVelOwnerVO getDeliverVelOwnerVo() {
        return deliverVelOwnerVo;
    }

    public void setDeliverVelOwnerVo(DeliverVelOwnerVO deliverVelOwnerVo) {
        this.deliverVelOwnerVo = deliverVelOwnerVo;
    }

    public Long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
    }

    public Long getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(Long updateUser) {
        this.updateUser = updateUser;
    }

    public Long getDealerId() {
        return dealerId;
    }

    public void setDealerId(Long dealerId) {
        this.dealerId = dealerId;
    }

    public FollowResultVO getFollowResultBaseVo() {
        return followResultBaseVo;
    }

    public void setFollowResultBaseVo(FollowResultVO followResultBaseVo) {
        this.followResultBaseVo = followResultBaseVo;
    }

    public Long getVelBrandId() {
        return velBrandId;
    }

    public void setVelBrandId(Long velBrandId) {
        this.velBrandId = velBrandId;
    }

    @Override
    public String toString() {
        // Nested objects and the list print through their own toString, and null fields appear as
        // the text null; orgCode is wrapped in single quotes, and velBrandId is not part of the
        // output.
        return "DeliverVelInfoVO{" +
                "deliverVelVo=" + deliverVelVo +
                ", deliverVelOwnerVo=" + deliverVelOwnerVo +
                ", followResultBaseVo=" + followResultBaseVo +
                ", dlrCompanyId=" + dlrCompanyId +
                ", orgCode='" + orgCode + '\'' +
                ", oemCompanyId=" + oemCompanyId +
                ", deliverDraftList=" + deliverDraftList +
                ", currentVelTime=" + currentVelTime +
                ", gotoBuyCarType=" + gotoBuyCarType +
                ", followUpVO=" + followUpVO +
                ", createUser=" + createUser +
                ", updateUser=" + updateUser +
                ", dealerId=" + dealerId +
                ", orgId=" + orgId +
                ", currentDate=" + currentDate +
                '}';
    }
}
