/*
 * Maps the worker-type reply: the TM_WORKER_TYPE array fills tmWorkerType through SerializedName,
 * each element wraps its row under bean, and Bean reuses every field of WorkerTypeDB without
 * adding any.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.po.WorkerTypeDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of WorkerType_Query: {"TM_WORKER_TYPE":[{"bean":{"workerTypeCode","workerTypeName"}}]}.
 */
public class WorkerTypeQueryResp extends BaseResponse {

    @SerializedName("TM_WORKER_TYPE")
    private List<WorkTpyes> tmWorkerType;

    /**
     * Returns null rather than an empty list while tmWorkerType has not been set.
     */
    public List<WorkTpyes> getTM_WORKER_TYPE() {
        return tmWorkerType;
    }

    public static class WorkTpyes implements Serializable {

        private Bean bean;

        public Bean getBean() {
            return bean;
        }

        public static class Bean extends WorkerTypeDB {
        }
    }
}
