/*
 * Read-only list of follow-ups; data stays null when the reply carries no list.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.FollowHistoryVO;

import java.util.List;

/**
 * 10028: the follow-ups of one intention.
 */
public class FollowHistoryListResp {

    private List<FollowHistoryVO> data;

    public List<FollowHistoryVO> getData() {
        return data;
    }
}
