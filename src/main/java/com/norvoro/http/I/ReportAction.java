/*
 * Declares two report queries, one keyed by a boxed owner id and one with no input. Both deliver
 * their typed response through a CallBack.
 */
package com.norvoro.http.I;

import com.norvoro.model.response.DimensionalityReportResp;
import com.norvoro.model.response.QueryTodayFollowSitResp;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

public interface ReportAction {
    //车主数据维度
    void queryCtmLevelInfo(Long ownerId, CallBack<DimensionalityReportResp> callBack);
    //查询今日跟进情况
    void queryTodayFollowSituation(CallBack<QueryTodayFollowSitResp> callBack);
}
