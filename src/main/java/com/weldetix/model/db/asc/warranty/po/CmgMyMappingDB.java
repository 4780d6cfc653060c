/*
 * Maps a model group id to a model year; both are text exposed through getters only.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class CmgMyMappingDB implements Serializable {
    public String modelGroupId;
    public String modelYear;

    public String getModelGroupId() {
        return modelGroupId;
    }

    public String getModelYear() {
        return modelYear;
    }
}
