/*
 * Pairs an estimate add-item record with an int return-XML flag that starts at 0. The record
 * starts null, and plain accessors read and replace both without any checks.
 */
package com.weldetix.model.db.asc.reception.extendpo;

import com.weldetix.model.db.asc.reception.po.EstimateAddItemDB;

import java.io.Serializable;

public class ExtEstimateAddItem implements Serializable {
        // 扩展属性
        int returnXMLType = 0;
        /**
         * Package-private, so classes in this package can also set it directly.
         */
        EstimateAddItemDB bean = null;
        
        public ExtEstimateAddItem(){
        }


		public int getReturnXMLType() {
			return returnXMLType;
		}


		public void setReturnXMLType(int returnXMLType) {
			this.returnXMLType = returnXMLType;
		}


		public EstimateAddItemDB getBean() {
			return bean;
		}


		public void setBean(EstimateAddItemDB bean) {
			this.bean = bean;
		}
}
