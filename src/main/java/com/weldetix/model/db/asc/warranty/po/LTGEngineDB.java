/*
 * Pairs a model group id with an option value; both are text read through getters only.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class LTGEngineDB implements Serializable {
    public String modelGroupId;
    public String option;

    public String getModelGroupId() {
        return modelGroupId;
    }

    public String getOption() {
        return option;
    }
}
