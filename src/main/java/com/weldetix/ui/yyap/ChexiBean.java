/*
 * Holds a list of part models together with an int result. Each list entry wraps a returnXMLType
 * int and a record holding the model's id, code, name, plantNo and sgmTag. Accessors only store
 * and return values. Until they are set, the list and the nested beans are null and the ints are
 * 0.
 */
package com.weldetix.ui.yyap;

import java.util.List;

public class ChexiBean {

    private int result;
    /**
     * The getter hands out this same List, not a copy, so changes made by a caller are seen here
     * too.
     */
    private List<TMPARTMODELBean> TM_PART_MODEL;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<TMPARTMODELBean> getTM_PART_MODEL() {
        return TM_PART_MODEL;
    }

    public void setTM_PART_MODEL(List<TMPARTMODELBean> TM_PART_MODEL) {
        this.TM_PART_MODEL = TM_PART_MODEL;
    }

    public static class TMPARTMODELBean {

        private BeanBean bean;
        private int returnXMLType;

        public BeanBean getBean() {
            return bean;
        }

        public void setBean(BeanBean bean) {
            this.bean = bean;
        }

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        /**
         * Each field is stored as given. Nothing checks that partModelId and partModelCode
         * describe the same model.
         */
        public static class BeanBean {

            private String partModelCode;
            private int partModelId;
            private String partModelName;
            /**
             * A String, like the plantNo on the booking order record in AppointBean. Nothing in
             * these classes compares or links the two.
             */
            private String plantNo;
            /**
             * An int rather than a boolean, so any value can be stored, not only two states.
             */
            private int sgmTag;

            public String getPartModelCode() {
                return partModelCode;
            }

            public void setPartModelCode(String partModelCode) {
                this.partModelCode = partModelCode;
            }

            public int getPartModelId() {
                return partModelId;
            }

            public void setPartModelId(int partModelId) {
                this.partModelId = partModelId;
            }

            public String getPartModelName() {
                return partModelName;
            }

            public void setPartModelName(String partModelName) {
                this.partModelName = partModelName;
            }

            public String getPlantNo() {
                return plantNo;
            }

            public void setPlantNo(String plantNo) {
                this.plantNo = plantNo;
            }

            public int getSgmTag() {
                return sgmTag;
            }

            public void setSgmTag(int sgmTag) {
                this.sgmTag = sgmTag;
            }
        }
    }
}
