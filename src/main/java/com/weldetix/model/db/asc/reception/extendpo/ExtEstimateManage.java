/*
 * Pairs an estimate management-fee record with an int return-XML flag that starts at 0. The record
 * starts null, and plain accessors read and replace both without any checks.
 */
package com.weldetix.model.db.asc.reception.extendpo;

import com.weldetix.model.db.asc.reception.po.EstimateManageDB;

import java.io.Serializable;

public class ExtEstimateManage implements Serializable {
        // 扩展属性
        int returnXMLType = 0;
        /**
         * Package-private, so classes in this package can also set it directly.
         */
        EstimateManageDB bean = null;
        
        public ExtEstimateManage(){
        }


		public int getReturnXMLType() {
			return returnXMLType;
		}


		public void setReturnXMLType(int returnXMLType) {
			this.returnXMLType = returnXMLType;
		}


		public EstimateManageDB getBean() {
			return bean;
		}


		public void setBean(EstimateManageDB bean) {
			this.bean = bean;
		}
}
