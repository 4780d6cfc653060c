/*
 * Read-only pair of activity id and name attached to a lead.
 */
package com.norvoro.model.data;

/**
 * The activity of a lead.
 */
public class LeadsOpporCustActivityVO {

    private Long activityId;
    private String activityName;

    public Long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }
}
