/*
 * Gathers what belongs to one repair order in a single serializable holder: the order record, its
 * vehicle and plant-vehicle records, its assignment record, three name strings, an int return-XML
 * flag and a shared text buffer. Every object field starts null and the flag starts at 0. The
 * accessors only store and return references; nothing is copied, validated or kept in step between
 * fields.
 */
package com.weldetix.model.db.asc.reception.extendpo;

import com.weldetix.model.db.asc.customer.po.PlantVehicleDB;
import com.weldetix.model.db.asc.customer.po.VehicleDB;
import com.weldetix.model.db.asc.reception.po.RepairOrderDB;
import com.weldetix.model.db.asc.reception.po.RoAssignDB;

import java.io.Serializable;

/**
 * 派工单
 */
public class ExtRepairOrder implements Serializable {
        /**
         * Public, like techName and lockUser, so these three can be read or written directly as
         * well as through their accessors; the remaining fields are package-private.
         */
        public String serviceAdvisor;
        public String getServiceAdvisor() {
			return serviceAdvisor;
		}

		public void setServiceAdvisor(String serviceAdvisor) {
			this.serviceAdvisor = serviceAdvisor;
		}

		public String getTechName() {
			return techName;
		}

		public void setTechName(String techName) {
			this.techName = techName;
		}

		public String techName;
        public String lockUser;

        // 扩展属性
        int returnXMLType = 0;
        RepairOrderDB bean = null;
        VehicleDB vehicle = null;
        PlantVehicleDB plantBean = null;
        RoAssignDB roAssign = null;
        /**
         * Has no initializer, so it stays null until setsRtn is called. The setter keeps the
         * caller's own buffer, so anything appended through getsRtn shows up wherever that buffer
         * is also held.
         */
        StringBuffer sRtn;
        public ExtRepairOrder(){
        }


		public int getReturnXMLType() {
			return returnXMLType;
		}


		public void setReturnXMLType(int returnXMLType) {
			this.returnXMLType = returnXMLType;
		}


		public RepairOrderDB getBean() {
			return bean;
		}


		public void setBean(RepairOrderDB bean) {
			this.bean = bean;
		}


		public VehicleDB getVehicle() {
			return vehicle;
		}


		public void setVehicle(VehicleDB vehicle) {
			this.vehicle = vehicle;
		}


		public PlantVehicleDB getPlantBean() {
			return plantBean;
		}


		public void setPlantBean(PlantVehicleDB plantBean) {
			this.plantBean = plantBean;
		}


		public String getLockUser() {
			return lockUser;
		}


		public void setLockUser(String lockUser) {
			this.lockUser = lockUser;
		}


		public RoAssignDB getRoAssign() {
			return roAssign;
		}


		public void setRoAssign(RoAssignDB roAssign) {
			this.roAssign = roAssign;
		}

		public StringBuffer getsRtn() {
			return sRtn;
		}

		public void setsRtn(StringBuffer sRtn) {
			this.sRtn = sRtn;
		}
}
