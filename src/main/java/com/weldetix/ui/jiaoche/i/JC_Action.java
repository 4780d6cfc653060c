/*
 * Declares the two settlement requests, one by order number and one from a caller-built parameter
 * map, each answered through an OnCallback.
 */
package com.weldetix.ui.jiaoche.i;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public interface JC_Action {
    /**
     * 按工单号查询结算费用判断
     */
    void settlement_FareJudgeTwo(String roNo, OnCallback onCallback,
                                 Type type, Dialog dialog);

    /**
     * 接车
     */
    void settlementGetCar(Map<String, Object> params, OnCallback onCallback,
                          Type type, Dialog dialog);
}
