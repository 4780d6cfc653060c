/*
 * Holds one user-to-option mapping row as public fields with matching getters and setters, and
 * turns every field into a flat XML fragment through toXMLString. The fields can be read or
 * written directly or through the accessors, since both reach the same storage. toXMLString reads
 * whatever values are present at the moment it is called.
 */
package com.weldetix.model.db.system.po;

import java.sql.Timestamp;

public class UserOptionMappingDB {
    public Long userOptionId;

    public Long getUserOptionId() {
        return this.userOptionId;
    }

    public void setUserOptionId(Long userOptionId) {
        this.userOptionId = userOptionId;
    }

    public Long userId;

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 权限分组
     */
    public Integer optionType;

    public Integer getOptionType() {
        return this.optionType;
    }

    public void setOptionType(Integer optionType) {
        this.optionType = optionType;
    }

    /**
     * 权限编码
     */
    public String optionCode;

    public String getOptionCode() {
        return this.optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    /**
     * 权限描述
     */
    public String optionName;

    public String getOptionName() {
        return this.optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    /**
     * The audit columns createBy and updateBy hold a user id as a Long, and createDate and
     * updateDate hold a java.sql.Timestamp; nothing in this class fills them in.
     */
    public Long createBy;

    public Long getCreateBy() {
        return this.createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Timestamp createDate;

    public Timestamp getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Long updateBy;

    public Long getUpdateBy() {
        return this.updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Timestamp updateDate;

    public Timestamp getUpdateDate() {
        return this.updateDate;
    }

    public void setUpdateDate(Timestamp updateDate) {
        this.updateDate = updateDate;
    }


    /**
     * Writes nine elements in a fixed order under a UserOptionMapping root and wraps each value in
     * a CDATA section with no escaping. Values are added by string concatenation, so a null field
     * is written as the text null and a Timestamp uses its toString form. For example, userId 7
     * gives <userId><![CDATA[7]]></userId>, and an unset optionCode gives
     * <optionCode><![CDATA[null]]></optionCode>.
     */
    public String toXMLString() {
        // The buffer is local to this call, so it only collects the elements before the single
        // toString at the end.
        StringBuffer strXML = new StringBuffer();
        strXML.append("<UserOptionMapping>");
        strXML.append("<userOptionId><![CDATA["
                + userOptionId
                + "]]></userOptionId>");
        strXML.append("<userId><![CDATA["
                + userId
                + "]]></userId>");
        strXML.append("<optionType><![CDATA["
                + optionType
                + "]]></optionType>");
        strXML.append("<optionCode><![CDATA["
                + optionCode
                + "]]></optionCode>");
        strXML.append("<optionName><![CDATA["
                + optionName
                + "]]></optionName>");
        strXML.append("<createBy><![CDATA["
                + createBy
                + "]]></createBy>");
        strXML.append("<createDate><![CDATA["
                + createDate
                + "]]></createDate>");
        strXML.append("<updateBy><![CDATA["
                + updateBy
                + "]]></updateBy>");
        strXML.append("<updateDate><![CDATA["
                + updateDate
                + "]]></updateDate>");
        strXML.append("</UserOptionMapping>");
        return strXML.toString();
    }
}
