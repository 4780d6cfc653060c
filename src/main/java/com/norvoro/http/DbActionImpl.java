/*
 * Sends database-update and daily-report requests to addresses from ClientDataDao through the
 * HttpRequestImpl client, not through BaseAction.post. dbUpdate unwraps the UHFDbUpdateResp
 * envelope, while ascDailyReport hands the reply to the caller unchanged.
 */
package com.norvoro.http;

import com.norvoro.http.I.DbAction;
import com.norvoro.model.request.AscDailyReportReq;
import com.norvoro.model.request.DbUpdateReq;
import com.norvoro.model.response.AscDailyReportResp;
import com.norvoro.model.response.DbUpdateResp;
import com.norvoro.model.response.UHFDbUpdateResp;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.HttpRequestImpl;
import com.quaviza.uhf.uhfAndroid.http.I.HttpRequest;

public class DbActionImpl extends BaseAction implements DbAction {

    private static DbActionImpl instance;

    protected HttpRequest httpRequest = HttpRequestImpl.getInstance();
    protected ClientDataDao clientDataDao = ClientDataDao.getInstance();

    /**
     * Lazily created singleton. The constructor is not private, so other instances can also be
     * made.
     */
    public static DbActionImpl getInstance(){
        if(instance == null) {
            instance = new DbActionImpl();
        }
        return instance;
    }

    @Override
    public void dbUpdate(DbUpdateReq dbUpdateReq,final CallBack<DbUpdateResp> callBack){
        // The reply counts as a success only when isSuccessed() is true. Then the result map is
        // passed on; otherwise Err_Msg goes to onFail with a null throwable.
        CallBack<UHFDbUpdateResp> callBack2 = new CallBack<UHFDbUpdateResp>() {
            @Override
            public void callback(UHFDbUpdateResp param) {
                if (param.isSuccessed()) {
                    callBack.callback(param.getResultMap());
                }else{
                    callBack.onFail(null, param.getErr_Msg());
                }
            }

            @Override
            public void onFail(Throwable e, String errMsg) {
                callBack.onFail(e, errMsg);
            }
        };
        // A null request is replaced by an empty DbUpdateReq, so a request is still sent.
        if(dbUpdateReq == null) {
        	dbUpdateReq = new DbUpdateReq();
        }
        
        httpRequest.post(clientDataDao.getUHFDbUpdateAddress(), dbUpdateReq, callBack2);
    }

    @Override
    public void ascDailyReport(AscDailyReportReq dailyReport,CallBack<AscDailyReportResp> callBack){
        // The caller's callback receives AscDailyReportResp as it is, with no success check here.
        httpRequest.post(clientDataDao.getUHFAscDailyReportAddress(),dailyReport,callBack);
    }
}
