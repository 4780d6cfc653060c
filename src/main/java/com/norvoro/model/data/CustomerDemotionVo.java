/*
 * Holds one customer downgrade request as it moves through review: the customer, intent and
 * invitation it targets, the two reviewer references, the note and rejection opinion, the status
 * code and the audit stamps. A further group of fields carries query filters and joined display
 * names such as showroom, applicant and dealer name. Every field is a nullable wrapper or
 * reference with plain get/set pairs and no validation, so the object can hold any combination of
 * values.
 */
package com.norvoro.model.data;

import java.util.Date;

public class CustomerDemotionVo {

    private Long id; //主键id

    private Long oem_company_id;//配置商id

    private Long dlr_company_id;//经销商id

    private Long ctm_id;//客户id

    private Long ctmi_id;//意向客户id

    private Long fa_id;//潜客邀约id

    /**
     * Paired with reduce_second_level. The class does not tie either ID to reduce_status, so
     * callers must keep the level IDs and the status code consistent themselves.
     */
    private Long reduce_first_level;//降级审核流程层级id

    private Long reduce_second_level;//降级审核主管Id

    private String reduce_note;//降级备注

    private Long fa_sales_id;//关联顾问id

    private String reject_advice;//经理拒绝降级意见

    /**
     * Boxed, so an unset status is null rather than 0, and 0 would read as an application. Check
     * for null before a switch or an unboxing comparison, because both throw NullPointerException
     * on null.
     */
    private Integer reduce_status;//降级状态(0申请降级，1同意2拒绝3待主管审核)

    /**
     * Set only through its setter; changing reduce_status does not stamp it.
     */
    private Date dispose_date; //处理时间

    /**
     * Stays null on an object built in memory until it is set; it does not default to 0 (not
     * deleted).
     */
    private Integer is_deleted; //是否删除(0-未删除、1-已删除)

    private Long create_by; //创建人id

    private Date create_time; //创建时间

    private Long update_by; //更新人id

    private Date update_time; //更新时间

    /**
     * Display text held beside dlr_company_id; this class does not keep the two in step.
     */
    private String dlr_company_name;//经销商名称

    private String  sqcode;//申请code

    /**
     * These two role names pair with reduce_second_level and reduce_first_level respectively.
     */
    private String second_name_level;//主管角色名称
    private String first_name_level;//经理角色名称

    private String ctm_name;//客户名称
    private String mobile;//客户电话
    private String ctmi_name;//意向名称
    private String code_name;//潜客类型

    private String createusername;

    //查询所用
    private Long showRoom_id;//展厅id

    /**
     * Kept as a String, unlike the Date fields, so the range bounds pass on in whatever format the
     * caller supplies. Nothing here parses them or checks that the start comes before the end.
     */
    private String startdate;//开始时间

    private String enddate;//结束时间

    private String showroom_text;//展厅名称

    private Long apply_user_id;//申请人

    /**
     * A Date, whereas the startdate and enddate filters are Strings; converting between the two is
     * left to the caller.
     */
    private Date apply_time;//申请时间

    private String applyname;//申请人姓名

    private Long approval_user_id;//审批人

    /**
     * Separate from dlr_company_id even though both hold a dealer ID; setting one leaves the other
     * unchanged.
     */
    private Long dealer_id ;//经销商id

    /**
     * Likewise separate from showRoom_id; the two showroom IDs are set independently.
     */
    private Long hall_id;//展厅id

    private Long ctmSalesId;

    /**
     * A Long here, while CustomerEntity stores ctmType as an Integer, so copying the value between
     * the two classes needs a conversion.
     */
    private Long ctmType;

    private String comName;

    /**
     * The accessors below return and store field references unchanged. Date values are not copied,
     * so changing a returned Date also changes this object.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOem_company_id() {
        return oem_company_id;
    }

    public void setOem_company_id(Long oem_company_id) {
        this.oem_company_id = oem_company_id;
    }

    public Long getDlr_company_id() {
        return dlr_company_id;
    }

    public void setDlr_company_id(Long dlr_company_id) {
        this.dlr_company_id = dlr_company_id;
    }

    public Long getCtm_id() {
        return ctm_id;
    }

    public void setCtm_id(Long ctm_id) {
        this.ctm_id = ctm_id;
    }

    public Long getCtmi_id() {
        return ctmi_id;
    }

    public void setCtmi_id(Long ctmi_id) {
        this.ctmi_id = ctmi_id;
    }

    public Long getFa_id() {
        return fa_id;
    }

    public void setFa_id(Long fa_id) {
        this.fa_id = fa_id;
    }

    public Long getReduce_first_level() {
        return reduce_first_level;
    }

    public void setReduce_first_level(Long reduce_first_level) {
        this.reduce_first_level = reduce_first_level;
    }

    public Long getReduce_second_level() {
        return reduce_second_level;
    }

    public void setReduce_second_level(Long reduce_second_level) {
        this.reduce_second_level = reduce_second_level;
    }

    public String getReduce_note() {
        return reduce_note;
    }

    public void setReduce_note(String reduce_note) {
        this.reduce_note = reduce_note;
    }

    public Long getFa_sales_id() {
        return fa_sales_id;
    }

    public void setFa_sales_id(Long fa_sales_id) {
        this.fa_sales_id = fa_sales_id;
    }

    public String getReject_advice() {
        return reject_advice;
    }

    public void setReject_advice(String reject_advice) {
        this.reject_advice = reject_advice;
    }

    public Integer getReduce_status() {
        return reduce_status;
    }

    public void setReduce_status(Integer reduce_status) {
        this.reduce_status = reduce_status;
    }

    public Date getDispose_date() {
        return dispose_date;
    }

    public void setDispose_date(Date dispose_date) {
        this.dispose_date = dispose_date;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Long getCreate_by() {
        return create_by;
    }

    public void setCreate_by(Long create_by) {
        this.create_by = create_by;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Long getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(Long update_by) {
        this.update_by = update_by;
    }

    public Date getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Date update_time) {
        this.update_time = update_time;
    }

    public String getDlr_company_name() {
        return dlr_company_name;
    }

    public void setDlr_company_name(String dlr_company_name) {
        this.dlr_company_name = dlr_company_name;
    }

    public String getSqcode() {
        return sqcode;
    }

    public void setSqcode(String sqcode) {
        this.sqcode = sqcode;
    }

    public String getCtm_name() {
        return ctm_name;
    }

    public void setCtm_name(String ctm_name) {
        this.ctm_name = ctm_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCtmi_name() {
        return ctmi_name;
    }

    public void setCtmi_name(String ctmi_name) {
        this.ctmi_name = ctmi_name;
    }

    public String getFirst_name_level() {
        return first_name_level;
    }

    public void setFirst_name_level(String first_name_level) {
        this.first_name_level = first_name_level;
    }

    public String getSecond_name_level() {
        return second_name_level;
    }

    public void setSecond_name_level(String second_name_level) {
        this.second_name_level = second_name_level;
    }

    public String getCode_name() {
        return code_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public String getCreateusername() {
        return createusername;
    }

    public void setCreateusername(String createusername) {
        this.createusername = createusername;
    }

    public Long getShowRoom_id() {
        return showRoom_id;
    }

    public void setShowRoom_id(Long showRoom_id) {
        this.showRoom_id = showRoom_id;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getShowroom_text() {
        return showroom_text;
    }

    public void setShowroom_text(String showroom_text) {
        this.showroom_text = showroom_text;
    }

    public Long getApply_user_id() {
        return apply_user_id;
    }

    public void setApply_user_id(Long apply_user_id) {
        this.apply_user_id = apply_user_id;
    }

    public Date getApply_time() {
        return apply_time;
    }

    public void setApply_time(Date apply_time) {
        this.apply_time = apply_time;
    }

    public String getApplyname() {
        return applyname;
    }

    public void setApplyname(String applyname) {
        this.applyname = applyname;
    }

    public Long getApproval_user_id() {
        return approval_user_id;
    }

    public void setApproval_user_id(Long approval_user_id) {
        this.approval_user_id = approval_user_id;
    }

    public Long getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(Long dealer_id) {
        this.dealer_id = dealer_id;
    }

    public Long getHall_id() {
        return hall_id;
    }

    public void setHall_id(Long hall_id) {
        this.hall_id = hall_id;
    }

    public Long getCtmSalesId() {
        return ctmSalesId;
    }

    public void setCtmSalesId(Long ctmSalesId) {
        this.ctmSalesId = ctmSalesId;
    }

    public Long getCtmType() {
        return ctmType;
    }

    public void setCtmType(Long ctmType) {
        this.ctmType = ctmType;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }
}
