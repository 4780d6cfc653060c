/*
 * Wraps a single PresentDayFollowCountByWeekParam alongside the userinfo inherited from
 * BaseParams.
 */
package com.norvoro.model.request;

import com.norvoro.model.data.PresentDayFollowCountByWeekParam;

public class QueryTodayFollowSitReq extends BaseParams {

    /**
     * Null until the setter runs; the setter stores the reference as given, with no copy.
     */
    private PresentDayFollowCountByWeekParam presentDayFollowCountByWeekParam;

    public PresentDayFollowCountByWeekParam getPresentDayFollowCountByWeekParam() {
        return presentDayFollowCountByWeekParam;
    }

    public void setPresentDayFollowCountByWeekParam(PresentDayFollowCountByWeekParam presentDayFollowCountByWeekParam) {
        this.presentDayFollowCountByWeekParam = presentDayFollowCountByWeekParam;
    }
}
