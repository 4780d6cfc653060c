/*
 * Holds a model group's code and id, both as text, read through getters with no setters.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class ClaimModelDB implements Serializable {
    public String modelGroupCode;
    public String modelGroupId;

    public String getModelGroupCode() {
        return modelGroupCode;
    }

    public String getModelGroupId() {
        return modelGroupId;
    }
}
