package com.norvoro.model.data;

/**
 * Planned follow-up counts of the week. No screen reads it.
 */
public class PlanFollowCountVo {
}
