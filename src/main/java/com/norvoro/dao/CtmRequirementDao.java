/*
 * Serves option lists for input fields by key. Each list is built once from the local dictionary
 * database and kept in a static map until clearCache empties it. CTMI_SERIES lists the distinct
 * series. Any other key lists the configuration rows of that type. COUNTRY also gets a leading
 * item with an empty key, linked to every series code, and "other" as its free-text parameter key.
 */
package com.norvoro.dao;

import com.norvoro.model.data.MCDefineVO;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CtmRequirementDao {
    private static Map<String,InputParamList> CACHE = new HashMap<String,InputParamList>();

    public static InputParamList getListByKey(String key) {
        if (!CACHE.containsKey(key)) {
            if (StringUtils.equals(key, "CTMI_SERIES")) {
                CACHE.put(key, FixCodeDaoNew.querySeriesTypeList());
            } else {
                InputParamList inputParamList = getInputParamListFromMcCfgList(FixCodeDaoNew.queryMcCfgCodeByKey(key));
                if (StringUtils.equals(key, "COUNTRY")) {
                    List<String> keyList = new ArrayList<String>();
                    // The recursive call fills the CTMI_SERIES entry first if it is absent, so the
                    // leading COUNTRY item links to the same keys that series list shows.
                    for (InputParamListItem inputParamListItem : getListByKey("CTMI_SERIES")) {
                        keyList.add(inputParamListItem.getKey());
                    }
                    inputParamList.add(0, new InputParamListItem("", "中国", keyList));
                    inputParamList.setOtherTextParamKey("other");
                }
                CACHE.put(key, inputParamList);
            }
        }
        return CACHE.get(key);
    }

    /**
     * A null list yields an empty list. Codes and names are trimmed, and series codes pass through
     * unchanged.
     */
    private static InputParamList getInputParamListFromMcCfgList(List<MCDefineVO> mcCfgList) {
        InputParamList inputParamListReturn = new InputParamList();
        if (mcCfgList == null) {
            return inputParamListReturn;
        }
        for (MCDefineVO mcDefineVO : mcCfgList) {
            String mcCfgCode = StringUtils.trimToEmpty(mcDefineVO.getMcCfgCode());
            String mcCfgName = StringUtils.trimToEmpty(mcDefineVO.getMcCfgName());
            inputParamListReturn.add(new InputParamListItem(mcCfgCode, mcCfgName, mcDefineVO.getSeriesCode()));
        }
        return inputParamListReturn;
    }

    public static void clearCache() {
        CACHE.clear();
    }
}
