package com.norvoro.model.response;

import com.norvoro.model.data.DimensionalityReportDataVo;
import com.norvoro.model.data.UserVo;

import java.util.List;

/**
 * 10045: the report rows per series and the sales consultants to choose from.
 */
public class DimensionalityReportResp {

    private List<DimensionalityReportDataVo> dataList;
    private List<UserVo> users;

    public List<DimensionalityReportDataVo> getDataList() {
        return dataList;
    }

    public List<UserVo> getUsers() {
        return users;
    }
}
