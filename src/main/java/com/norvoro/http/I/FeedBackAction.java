/*
 * Declares feedback calls: a paged list filtered by a RevisitFlag, an init keyed by a detail id,
 * and a commit whose fields travel in a map. Results come back through typed CallBacks.
 */
package com.norvoro.http.I;

import com.norvoro.model.RevisitFlag;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.FeedInitResp;
import com.norvoro.model.response.RevisitListResp;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.Map;

public interface FeedBackAction {

    void queryFeedBackList(RevisitFlag flag, int pageNo, CallBack<RevisitListResp> callBack);

    void feedBackInit(long detailId, CallBack<FeedInitResp> callback);

    void feedBackCommit(Map<String,Object> params, CallBack<AppRespVo> callBack);

}
