/*
 * Carries one showroom-visit record for Gson, with both ids and display names for the dealer, the
 * hall and the staff member. Every field is boxed or a string, so any of them may be null when the
 * JSON omits it. Fields go to JSON under their Java names, which mix snake_case and camelCase;
 * contactPhone alone is renamed.
 */
package com.norvoro.model.data;

import com.google.gson.annotations.SerializedName;

public class AddShowRoomReceptionVO {
    /**
     * The id is a boxed Long, so an unset key stays null rather than 0.
     */
    private Long id; // 主键id
    private Long dlr_company_id; // 经销商ID
    private String dealerName;//经销商名字
    private Long hall_id; // 展厅ID
    private String hallName;//展厅名字
    private String ctm_name; // 客户名称
    private String ctm_tel; // 客户电话
    /**
     * The visit type is a boxed Integer, so a missing value stays null rather than 0, and callers
     * must check it before unboxing.
     */
    private Integer arrive_type; // 到访类型码
    /**
     * The arrival and leave times are plain strings. This class neither parses them nor checks
     * that leave_time comes after arrive_time.
     */
    private String arrive_time; // 到店时间
    private String leave_time; // 离店时间
    /**
     * Both counts are boxed, and nothing here keeps them positive or relates one to the other.
     */
    private Integer arrive_peo_count; // 到店人数
    private Integer arrive_times; // 到店次数
    /**
     * servant_id and servantName are set separately, and nothing keeps the name in step with the
     * id. The dealer and hall id/name pairs work the same way.
     */
    private Long servant_id; // 业务人员ID
    private String servantName; // 业务人员名字
    /**
     * The status is an unchecked Integer; any value, or null, is stored as given.
     */
    private Integer status; // 展厅跟进状态
    /**
     * Channel names and codes come in parallel pairs. The names are snake_case on the wire, while
     * the codes keep their camelCase keys.
     */
    private String first_resource_name; // 获取的一级渠道名字
    private String second_resource_name; // 获取的二级渠道名字
    private String firstResourceCode; // 一级渠道code
    private String secondResourceCode; // 二级渠道code
    /**
     * Gson reads and writes this field under the key contact_phone; without the annotation the key
     * would be contactPhone.
     */
    @SerializedName("contact_phone")
    private String contactPhone;// 备用电话
    private String memo; // 备注


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDlr_company_id() {
        return dlr_company_id;
    }

    public void setDlr_company_id(Long dlr_company_id) {
        this.dlr_company_id = dlr_company_id;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public Long getHall_id() {
        return hall_id;
    }

    public void setHall_id(Long hall_id) {
        this.hall_id = hall_id;
    }

    public String getHallName() {
        return hallName;
    }

    public void setHallName(String hallName) {
        this.hallName = hallName;
    }

    public String getCtm_name() {
        return ctm_name;
    }

    public void setCtm_name(String ctm_name) {
        this.ctm_name = ctm_name;
    }

    public String getCtm_tel() {
        return ctm_tel;
    }

    public void setCtm_tel(String ctm_tel) {
        this.ctm_tel = ctm_tel;
    }

    /**
     * This getter returns the boxed value, so assigning it to an int throws NullPointerException
     * when the field was absent.
     */
    public Integer getArrive_type() {
        return arrive_type;
    }

    public void setArrive_type(Integer arrive_type) {
        this.arrive_type = arrive_type;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
    }

    public Integer getArrive_peo_count() {
        return arrive_peo_count;
    }

    public void setArrive_peo_count(Integer arrive_peo_count) {
        this.arrive_peo_count = arrive_peo_count;
    }

    public Integer getArrive_times() {
        return arrive_times;
    }

    public void setArrive_times(Integer arrive_times) {
        this.arrive_times = arrive_times;
    }

    public Long getServant_id() {
        return servant_id;
    }

    public void setServant_id(Long servant_id) {
        this.servant_id = servant_id;
    }

    public String getServantName() {
        return servantName;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    /**
     * The same unboxing caution applies to status and to the two count getters above.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getFirst_resource_name() {
        return first_resource_name;
    }

    public void setFirst_resource_name(String first_resource_name) {
        this.first_resource_name = first_resource_name;
    }

    public String getSecond_resource_name() {
        return second_resource_name;
    }

    public void setSecond_resource_name(String second_resource_name) {
        this.second_resource_name = second_resource_name;
    }

    public String getFirstResourceCode() {
        return firstResourceCode;
    }

    public void setFirstResourceCode(String firstResourceCode) {
        this.firstResourceCode = firstResourceCode;
    }

    public String getSecondResourceCode() {
        return secondResourceCode;
    }

    public void setSecondResourceCode(String secondResourceCode) {
        this.secondResourceCode = secondResourceCode;
    }

    /**
     * The accessors keep the Java name contactPhone; only the JSON key differs.
     */
    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
