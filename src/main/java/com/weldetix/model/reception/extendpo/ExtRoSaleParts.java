package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.RoSalePartsDB;

import java.io.Serializable;

/**
 * class ExtRoSaleParts 销售备件要写入到RO_SALE_PARTS表的数据组服的处理类
 *
 */
public class ExtRoSaleParts implements Serializable {

    /**
     * Unlike the sibling wrappers, the code here is a String rather than an Integer. Both fields
     * are private, so callers must use the accessors.
     */
    private String returnXMLType;// 处理方式标识符
    private RoSalePartsDB bean;// 销售备件内容

    /**
     * @return the returnXMLType
     */
    public String getReturnXMLType() {
        return returnXMLType;
    }

    /**
     * @param returnXMLType the returnXMLType to set
     */
    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    /**
     * @return the bean
     */
    public RoSalePartsDB getBean() {
        return bean;
    }

    /**
     * @param bean the bean to set
     */
    public void setBean(RoSalePartsDB bean) {
        this.bean = bean;
    }

}
