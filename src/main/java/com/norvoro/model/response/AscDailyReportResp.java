package com.norvoro.model.response;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;
import com.quaviza.uhf.uhfAndroid.login.model.db.ResultMap;

/**
 * UHF AscDailyReportServer reply: the two day reports under resultMap.
 */
public class AscDailyReportResp extends UHFBaseResp {

    private ResultMap resultMap;

    public ResultMap getResultMap() {
        return resultMap;
    }
}
