/*
 * Declares repair-project operations that each report through an OnCallback and receive a Dialog;
 * four also take a parameter map, and four take a reflective Type.
 */
package com.weldetix.ui.reception.repairProject;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public interface RepairProjectAction {
    void Common_VehiclePara(OnCallback onCallback, Type type, Dialog dialog);
    void Model_Labour_Query( OnCallback onCallback,Type type,Dialog dialog);

    void queryDiffEmpl(Map<String, Object> model,OnCallback onCallback,Type type,Dialog dialog);

    /**
     * Unlike its neighbours, this query takes no Type argument.
     */
    void queryRepairItem(Map<String,Object> model,OnCallback onCallback,Dialog dialog);

    void queryTrouble(Map<String, Object> model ,OnCallback onCallback,Type type,Dialog dialog);

    /**
     * Takes no Type argument.
     */
    void addProjectMain(Map<String,Object> model ,OnCallback onCallback,Dialog dialog);
}
