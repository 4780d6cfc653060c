/*
 * Models an upload reply whose TM_VEHICLE_PO array holds objects with an int returnXMLType and a
 * nested subbean. The subbean carries a model string and an int vehicleId. With no
 * @SerializedName, Gson uses the field name TM_VEHICLE_PO itself as the JSON key, so renaming that
 * field changes the key it reads.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;

import java.util.List;

/**
 * 接车上传文件实体类
 */
@ResponseModel
public class ReceptionUploadFileResp extends BaseResponse {

    /**
     * TM_VEHICLE_PO : [{"returnXMLType":2,"subbean":{"model":"","vehicleId":5}}]
     */

    private List<TMVEHICLEPOBean> TM_VEHICLE_PO;

    public List<TMVEHICLEPOBean> getTM_VEHICLE_PO() {
        return TM_VEHICLE_PO;
    }

    public void setTM_VEHICLE_PO(List<TMVEHICLEPOBean> TM_VEHICLE_PO) {
        this.TM_VEHICLE_PO = TM_VEHICLE_PO;
    }

    /**
     * Both nested classes are static, so their instances need no enclosing response object.
     */
    public static class TMVEHICLEPOBean {
        /**
         * returnXMLType : 2
         * subbean : {"model":"","vehicleId":5}
         */

        private int returnXMLType;
        /**
         * subbean stays null when the key is absent from an element.
         */
        private SubbeanBean subbean;

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        public SubbeanBean getSubbean() {
            return subbean;
        }

        public void setSubbean(SubbeanBean subbean) {
            this.subbean = subbean;
        }

        public static class SubbeanBean {
            /**
             * model :
             * vehicleId : 5
             */

            private String model;
            /**
             * Primitive ints default to 0 when their key is absent, so a vehicleId or
             * returnXMLType of 0 cannot be told apart from a missing one.
             */
            private int vehicleId;

            public int getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(int vehicleId) {
                this.vehicleId = vehicleId;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }
        }
    }
}
