/*
 * Pairs a series name with its list of rows.
 */
package com.norvoro.model.data;

import java.util.List;

/**
 * The report rows of one series.
 */
public class DimensionalityReportDataVo {

    private String seriesName;
    /**
     * Has no default, so it is null when absent; guard it before looping.
     */
    private List<DimensionalityReportVo> dataList;

    public String getSeriesName() {
        return seriesName;
    }

    public List<DimensionalityReportVo> getDataList() {
        return dataList;
    }
}
