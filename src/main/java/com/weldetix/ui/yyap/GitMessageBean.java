/*
 * Holds a list of storage records together with an int result. Each list entry wraps a
 * returnXMLType int and a record of one storage: id, code, name, lead time and several int tags.
 * Accessors only store and return what they were given. The list and nested beans stay null, and
 * every int stays 0, until set.
 */
package com.weldetix.ui.yyap;

import java.util.List;

public class GitMessageBean {

    private int result;
    /**
     * The getter returns this same List, not a copy, so a caller's changes affect this object
     * directly.
     */
    private List<TMSTORAGEBean> TM_STORAGE;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<TMSTORAGEBean> getTM_STORAGE() {
        return TM_STORAGE;
    }

    public void setTM_STORAGE(List<TMSTORAGEBean> TM_STORAGE) {
        this.TM_STORAGE = TM_STORAGE;
    }

    public static class TMSTORAGEBean {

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
         * Every field is stored as given. No setter checks ranges or ties storageId to
         * storageCode, and a record built without setters has null code and name and 0 in all the
         * ints.
         */
        public static class BeanBean {

            /**
             * giftStorageTag, isNegative, systemTag and workshopTag are ints rather than booleans.
             * Any value can be stored in them, not just two, and each reads 0 when unset.
             */
            private int giftStorageTag;
            private int isNegative;
            /**
             * Plain int with no unit or sign enforced here. A negative value is stored just like a
             * positive one.
             */
            private int leadTime;
            private String storageCode;
            private int storageId;
            private String storageName;
            private int systemTag;
            private int workshopTag;

            public int getGiftStorageTag() {
                return giftStorageTag;
            }

            public void setGiftStorageTag(int giftStorageTag) {
                this.giftStorageTag = giftStorageTag;
            }

            public int getIsNegative() {
                return isNegative;
            }

            public void setIsNegative(int isNegative) {
                this.isNegative = isNegative;
            }

            public int getLeadTime() {
                return leadTime;
            }

            public void setLeadTime(int leadTime) {
                this.leadTime = leadTime;
            }

            public String getStorageCode() {
                return storageCode;
            }

            public void setStorageCode(String storageCode) {
                this.storageCode = storageCode;
            }

            public int getStorageId() {
                return storageId;
            }

            public void setStorageId(int storageId) {
                this.storageId = storageId;
            }

            public String getStorageName() {
                return storageName;
            }

            public void setStorageName(String storageName) {
                this.storageName = storageName;
            }

            public int getSystemTag() {
                return systemTag;
            }

            public void setSystemTag(int systemTag) {
                this.systemTag = systemTag;
            }

            public int getWorkshopTag() {
                return workshopTag;
            }

            public void setWorkshopTag(int workshopTag) {
                this.workshopTag = workshopTag;
            }
        }
    }
}
