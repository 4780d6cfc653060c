package com.norvoro.model.data;

import net.tsz.afinal.annotation.sqlite.Id;

/**
 * 客户级别 row of the local dictionary; clsDays is the follow-up interval of the level.
 */
public class CustomerLevelVO {

    @Id(column = "localId")
    private Long localId;
    private Long clId;
    private String clName;
    private Integer clsDays;

    public Long getClId() {
        return clId;
    }

    public String getClName() {
        return clName;
    }

    public Integer getClsDays() {
        return clsDays;
    }
}
