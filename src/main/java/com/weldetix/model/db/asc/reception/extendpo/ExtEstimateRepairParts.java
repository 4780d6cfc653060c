/*
 * Pairs an estimate repair-parts record with an int return-XML flag that starts at 0. The record
 * starts null, and plain accessors read and replace both without any checks.
 */
package com.weldetix.model.db.asc.reception.extendpo;

import com.weldetix.model.db.asc.reception.po.EstimateRepairPartsDB;

import java.io.Serializable;

public class ExtEstimateRepairParts implements Serializable {
        // 扩展属性
        int returnXMLType = 0;
        /**
         * Package-private, so classes in this package can also set it directly.
         */
        EstimateRepairPartsDB bean = null;
        
        public ExtEstimateRepairParts(){
        }


		public int getReturnXMLType() {
			return returnXMLType;
		}


		public void setReturnXMLType(int returnXMLType) {
			this.returnXMLType = returnXMLType;
		}


		public EstimateRepairPartsDB getBean() {
			return bean;
		}


		public void setBean(EstimateRepairPartsDB bean) {
			this.bean = bean;
		}
}
