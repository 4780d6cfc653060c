/*
 * Plain data holder for a response with an integer result and a list of entries. Each entry wraps
 * one Bean2Bean holding a plant number, a short name, a prepay amount and an arrearage amount.
 * ChezhuAdapter reads these Bean2Bean values for its columns. The class has only getters and
 * setters and checks no values.
 */
package com.weldetix.ui.chepaiandvinchange;

import java.util.List;

public class QianKuanMessage {

    private int result;
    /**
     * Null until set, so code that iterates it must handle that case.
     */
    private List<TMPLANTVEHICLEBean> TM_PLANT_VEHICLE;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<TMPLANTVEHICLEBean> getTM_PLANT_VEHICLE() {
        return TM_PLANT_VEHICLE;
    }

    public void setTM_PLANT_VEHICLE(List<TMPLANTVEHICLEBean> TM_PLANT_VEHICLE) {
        this.TM_PLANT_VEHICLE = TM_PLANT_VEHICLE;
    }

    public static class TMPLANTVEHICLEBean {

        private int returnXMLType;
        /**
         * The single record in each entry; it stays null until setBean2 is called.
         */
        private Bean2Bean bean2;

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        public Bean2Bean getBean2() {
            return bean2;
        }

        public void setBean2(Bean2Bean bean2) {
            this.bean2 = bean2;
        }

        public static class Bean2Bean {

            private String plantShortName;
            private String plantNo;
            /**
             * The amounts are doubles that default to 0.0 until set; ChezhuAdapter prints them
             * through string concatenation.
             */
            private double prePay;
            private double arrearageAmount;

            public String getPlantShortName() {
                return plantShortName;
            }

            public void setPlantShortName(String plantShortName) {
                this.plantShortName = plantShortName;
            }

            public String getPlantNo() {
                return plantNo;
            }

            public void setPlantNo(String plantNo) {
                this.plantNo = plantNo;
            }

            public double getPrePay() {
                return prePay;
            }

            public void setPrePay(double prePay) {
                this.prePay = prePay;
            }

            public double getArrearageAmount() {
                return arrearageAmount;
            }

            public void setArrearageAmount(double arrearageAmount) {
                this.arrearageAmount = arrearageAmount;
            }
        }
    }
}
