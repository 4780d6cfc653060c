/*
 * Holds one process-wide set of vehicle transfer data: the old owner-vehicle record, the new owner
 * record and a list of ExtPlantVehicleDB in mYskData. Setters fill it, getters read it back and
 * clear resets it.
 */
package com.weldetix.ui.cheliangguohu.data;

import com.weldetix.model.customer.extendpo.ExtPlantVehicleDB;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.OwnerVehicleDB;

import java.util.List;

public class GhData {
    public OwnerVehicleDB mOldData;
    public OwnerDB mNewData;

    public List<ExtPlantVehicleDB> mYskData;

    /**
     * 创建单例instance
     */
    public static GhData mGhData;
    /**
     * 获取实例
     */
    public static GhData getInstance() {
        if (mGhData== null) {
            synchronized (GhData.class) {
                if (mGhData == null) {
                    mGhData = new GhData();
                }
            }
        }
        return mGhData;
    }

    public void setOldData(OwnerVehicleDB oldData) {
        this.mOldData = oldData;
    }
    public OwnerVehicleDB getOLdData() {
        return mOldData;
    }

    public void setNewData(OwnerDB mNewData) {
        this.mNewData = mNewData;
    }
    public OwnerDB getNewData() {
        return mNewData;
    }

    /**
     * The two records become null, but the list is emptied in place; setYskData stores the
     * caller's list reference, so the caller's own list is emptied too.
     */
    public void clear() {
        mOldData = null;
        mNewData = null;
        if (mYskData != null) {
            mYskData.clear();
        }
    }

    public List<ExtPlantVehicleDB> getmYskData() {
        return mYskData;
    }

    public void setYskData(List<ExtPlantVehicleDB> yskData) {
        this.mYskData = yskData;
    }
}
