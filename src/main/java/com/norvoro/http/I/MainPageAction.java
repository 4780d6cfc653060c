/*
 * Declares two asynchronous calls, a paged notification list and the front-page data, each
 * returned through a typed CallBack.
 */
package com.norvoro.http.I;

import com.norvoro.model.response.FrontPageResp;
import com.norvoro.model.response.NoticeResp;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

public interface MainPageAction {

    void queryNotificationList(int page, CallBack<NoticeResp> callBack);

    void queryFrontPageData(CallBack<FrontPageResp> callBack);

}
