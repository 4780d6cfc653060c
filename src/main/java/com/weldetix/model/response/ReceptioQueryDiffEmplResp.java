/*
 * Holds employee entries from the TM_EMPLOYEE array, each wrapped in a Bean that pairs an
 * EmployeeDB with an int; getList and setList expose the one list.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.po.EmployeeDB;

import java.util.List;

public class ReceptioQueryDiffEmplResp extends BaseResponse {

    // Field name matches the JSON key directly
    private List<Bean> TM_EMPLOYEE;

    public List<Bean> getList() {
        return TM_EMPLOYEE;
    }

    public void setList(List<Bean> list) {
        this.TM_EMPLOYEE = list;
    }

    /**
     * Static so Gson can build it without an outer instance; a missing returnXMLType stays 0 and a
     * missing bean stays null.
     */
    public static class Bean {

        private EmployeeDB bean;
        private int returnXMLType;

        public EmployeeDB getBean() {
            return bean;
        }

        public void setBean(EmployeeDB bean) {
            this.bean = bean;
        }

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }
    }
}
