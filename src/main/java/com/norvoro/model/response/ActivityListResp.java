package com.norvoro.model.response;

import com.norvoro.model.data.ActivityVO;

import java.util.List;

/**
 * 10047: the activities of one second-level source.
 */
public class ActivityListResp {

    private List<ActivityVO> activityVOs;

    public List<ActivityVO> getActivityVOs() {
        return activityVOs;
    }
}
