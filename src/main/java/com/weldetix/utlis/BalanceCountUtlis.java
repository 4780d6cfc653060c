/*
 * Evaluates a formula over named balances by replacing each name in the expression with its value
 * from the map. The resulting arithmetic text goes to Calculator.conversion, and that string
 * result is turned into a BigDecimal.
 */
package com.weldetix.utlis;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 试算平衡下的加减乘除计算
 */

public class BalanceCountUtlis {
    //传入map集合，和要表达式

    /**
     * @param balanceMap 表达式名字，对应值
     * @param mProject   表达式:$C2+$D2-($E2+$F2)
     * @return
     */
    public static BigDecimal cal(Map<String, BigDecimal> balanceMap, String mProject) {
        BigDecimal returnVal = null;
        try {
            // Any failure, including a null value in the map or a result that BigDecimal cannot
            // parse, is printed and returned as null.
            returnVal = new BigDecimal(Calculator.conversion(transExp(balanceMap, mProject)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnVal;
    }

    /**
     * 把表达式的名称转换成对应的值为表达式如：$C2+$D2-($E2+$F2)转换成 0+0-(0+0),批量替换值
     *
     * @param balanceMap
     * @param mProject
     * @return
     * @throws Exception
     */
    private static String transExp(Map<String, BigDecimal> balanceMap, String mProject) throws Exception {
        if (balanceMap == null || mProject == null || mProject.isEmpty()) {
            return "";
        }
        List<Map.Entry<String, BigDecimal>> entries = new ArrayList<Map.Entry<String, BigDecimal>>(balanceMap.entrySet());
        // Longest names go first so a short key never eats the prefix of a longer one: with $C1
        // and $C12, replacing $C1 first would turn $C12 into its value followed by 2.
        Collections.sort(entries, new Comparator<Map.Entry<String, BigDecimal>>() {
            @Override
            public int compare(Map.Entry<String, BigDecimal> a, Map.Entry<String, BigDecimal> b) {
                return b.getKey().length() - a.getKey().length();
            }
        });
        for (Map.Entry<String, BigDecimal> entry : entries) {
            String val = entry.getValue().toString();
            mProject = mProject.replace(entry.getKey(), val);
        }
        // A negative value after a plus, as in 3+-5, is folded to 3-5.
        mProject = mProject.replace("+-", "-");
        return mProject;
    }

}
