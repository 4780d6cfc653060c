/*
 * Serializable pair of a worker type code and its display name, exposed both as public fields and
 * through getters and setters that read and write those fields directly.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class WorkerTypeDB implements Serializable{
    public String workerTypeCode;

    public String workerTypeName;


    public String getWorkerTypeCode() {
        return workerTypeCode;
    }

    public String getWorkerTypeName() {
        return workerTypeName;
    }

    public void setWorkerTypeCode(String string) {
        workerTypeCode = string;
    }

    public void setWorkerTypeName(String string) {
        workerTypeName = string;
    }

}
