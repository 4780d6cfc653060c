/*
 * Serializable bundle for one repair order: the RepairOrderDB bean with its vehicle, plant bean
 * and assignment objects, plus service advisor, technician and lock-user names, a returnXMLType
 * and a private sRtn string. Every field except sRtn is public, so the accessors and direct field
 * access reach the same values. No method here derives one field from another.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.db.system.po.RepairOrderroAssign;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.reception.po.RepairOrderPlantBean;
import com.weldetix.model.reception.po.RepairOrderVehicle;

import java.io.Serializable;

public class ExtRepairOrder implements Serializable {
    /**
     * The only private field, reached only through getsRtn and setsRtn.
     */
    private String sRtn;

    public Integer returnXMLType;

    /**
     * Its type comes from the system po package, unlike the reception po beans beside it; it has
     * both a getter and a setter.
     */
    public RepairOrderroAssign roAssign;

    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    public RepairOrderDB getBean() {
        return bean;
    }

    public RepairOrderPlantBean plantBean;

    public String serviceAdvisor;

    public String techName;

    public RepairOrderVehicle vehicle;

    /**
     * A plain name string with no link to the other fields; nothing here checks or clears it.
     */
    public String lockUser;

    /**
     * 类，工单类
     */
    public RepairOrderDB bean;

    public String getsRtn() {
        return sRtn;
    }

    public void setsRtn(String sRtn) {
        this.sRtn = sRtn;
    }

    public RepairOrderroAssign getRoAssign() {
        return roAssign;
    }

    public void setRoAssign(RepairOrderroAssign roAssign) {
        this.roAssign = roAssign;
    }

    public RepairOrderVehicle getVehicle() {
        return vehicle;
    }

    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public void setBean(RepairOrderDB bean) {
        this.bean = bean;
    }

    public void setVehicle(RepairOrderVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setPlantBean(RepairOrderPlantBean plantBean) {
        this.plantBean = plantBean;
    }

    public void setServiceAdvisor(String serviceAdvisor) {
        this.serviceAdvisor = serviceAdvisor;
    }

    public void setTechName(String techName) {
        this.techName = techName;
    }

    public void setLockUser(String lockUser) {
        this.lockUser = lockUser;
    }

    public RepairOrderPlantBean getPlantBean() {
        return plantBean;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }

    public String getTechName() {
        return techName;
    }

    public String getLockUser() {
        return lockUser;
    }
}
