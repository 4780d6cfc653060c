/*
 * Read-only wrapper of the notice list; list is null when the reply omits it.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.NoticeVO;

import java.util.List;

/**
 * 10002: one page of notices.
 */
public class NoticeResp {

    private List<NoticeVO> list;

    public List<NoticeVO> getList() {
        return list;
    }
}
