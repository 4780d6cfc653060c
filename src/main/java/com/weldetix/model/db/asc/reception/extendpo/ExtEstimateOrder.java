/*
 * Pairs an estimate order record and its extension record with an int return-XML flag that starts
 * at 0. Both records start null, and plain accessors read and replace each one without checks.
 */
package com.weldetix.model.db.asc.reception.extendpo;

import com.weldetix.model.db.asc.reception.po.EstimateOrderDB;
import com.weldetix.model.db.asc.reception.po.EstimateOrderDBExt;

import java.io.Serializable;

public class ExtEstimateOrder implements Serializable {
        // 扩展属性
        int returnXMLType = 0;
        EstimateOrderDB bean = null;
        /**
         * Independent of bean: neither setter fills or syncs the other, so callers must set each
         * one themselves.
         */
        EstimateOrderDBExt subbean = null;
        public ExtEstimateOrder(){
        }


		public int getReturnXMLType() {
			return returnXMLType;
		}


		public void setReturnXMLType(int returnXMLType) {
			this.returnXMLType = returnXMLType;
		}


		public EstimateOrderDB getBean() {
			return bean;
		}


		public void setBean(EstimateOrderDB bean) {
			this.bean = bean;
		}


		public EstimateOrderDBExt getSubbean() {
			return subbean;
		}


		public void setSubbean(EstimateOrderDBExt subbean) {
			this.subbean = subbean;
		}
}
