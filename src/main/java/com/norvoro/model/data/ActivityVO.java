/*
 * Serializable record of one activity with its two source ids, a channel text and three sets; only
 * the id, name and source fields have setters, and the rest are read-only here.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Set;

/**
 * 市场活动: its sources, channel and the series/models it applies to.
 */
public class ActivityVO implements Serializable {

    /**
     * Fixed at 1 so Java serialization accepts stored or passed copies across compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String activityName;
    private Long firstSource;
    private Long secondSource;
    private String activityChannelDefine;
    /**
     * These three sets have no setters and no default, so they stay null unless code that writes
     * fields directly fills them; check for null before iterating.
     */
    private Set<String> seriesSet;
    private Set<String> modelSet;
    private Set<ActivityVehicletypelistVO> activityVehicletypelistVOSet;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Long getFirstSource() {
        return firstSource;
    }

    public void setFirstSource(Long firstSource) {
        this.firstSource = firstSource;
    }

    public Long getSecondSource() {
        return secondSource;
    }

    public void setSecondSource(Long secondSource) {
        this.secondSource = secondSource;
    }

    public String getActivityChannelDefine() {
        return activityChannelDefine;
    }

    public Set<String> getSeriesSet() {
        return seriesSet;
    }

    public Set<String> getModelSet() {
        return modelSet;
    }

    public Set<ActivityVehicletypelistVO> getActivityVehicletypelistVOSet() {
        return activityVehicletypelistVOSet;
    }
}
