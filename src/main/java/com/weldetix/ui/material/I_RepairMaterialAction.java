/*
 * Declares the actions of repair-parts management. Every method except UnLocker takes an
 * OnCallback, a java.lang.reflect.Type and a Dialog after any query input, which is passed either
 * as a single string or as a parameter map.
 */
package com.weldetix.ui.material;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * @类描述:配件修理管理Action接口
 */
public interface I_RepairMaterialAction {
    void PART_CONVERT_QUERY(String vin, OnCallback onCallback, Type type, Dialog dialog);

    void Parts_QueryPackage(String vin, OnCallback onCallback, Type type, Dialog dialog);

    void Parts_QueryPartNO2HaveClaimPriceTax(Map<String, Object> params, OnCallback onCallback, Type type, Dialog dialog);

    void Storage_Query(OnCallback onCallback, Type type, Dialog dialog);

    void Parts_RepairAccount(Map<String, Object> params, OnCallback onCallback, Type type, Dialog dialog);

    void Parts_Init(OnCallback onCallback, Type type, Dialog dialog);

    void Parts_RepairQueryRONO(Map<String, Object> params, OnCallback onCallback, Type type, Dialog dialog);

    void Parts_QueryROLabour(String roNo, OnCallback onCallback, Type type, Dialog dialog);

    void Common_VehiclePara(OnCallback onCallback, Type type, Dialog dialog);


    /**
     * The only member without a callback, type or dialog, so the caller gets nothing back from it.
     */
    void UnLocker(String productNo);

}
