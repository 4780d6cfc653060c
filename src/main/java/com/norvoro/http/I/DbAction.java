/*
 * Declares two asynchronous calls. Each takes a typed request object instead of a map and delivers
 * a matching typed response through a CallBack.
 */
package com.norvoro.http.I;

import com.norvoro.model.request.AscDailyReportReq;
import com.norvoro.model.request.DbUpdateReq;
import com.norvoro.model.response.AscDailyReportResp;
import com.norvoro.model.response.DbUpdateResp;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

public interface DbAction {

    void dbUpdate(DbUpdateReq req, CallBack<DbUpdateResp> callBack);

    void ascDailyReport(AscDailyReportReq req, CallBack<AscDailyReportResp> callBack);
}
