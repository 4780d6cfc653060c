package com.norvoro.model.response;

/**
 * 10046: one page of activities. No screen reads it.
 */
public class ActivityListDividerResp {
}
