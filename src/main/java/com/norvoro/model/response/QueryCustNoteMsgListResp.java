/*
 * Wraps one PaginationResult whose payload is a list of customer note messages, with a single
 * getter and setter and no other state.
 */
package com.norvoro.model.response;

import com.norvoro.model.PaginationResult;
import com.norvoro.model.data.CustomerNoteMessageVO;

import java.util.List;

public class QueryCustNoteMsgListResp {
    private PaginationResult<List<CustomerNoteMessageVO>> list;

    public PaginationResult<List<CustomerNoteMessageVO>> getList() {
        return list;
    }

    public void setList(PaginationResult<List<CustomerNoteMessageVO>> list) {
        this.list = list;
    }
}
