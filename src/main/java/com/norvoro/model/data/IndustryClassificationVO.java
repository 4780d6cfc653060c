/*
 * Dictionary row read through fixCode and name; parentId and level have no getters here.
 */
package com.norvoro.model.data;

import net.tsz.afinal.annotation.sqlite.Id;

/**
 * 行业分类 row of the local dictionary (levels 1 to 3).
 */
public class IndustryClassificationVO {

    /**
     * Local table key, distinct from fixCode.
     */
    @Id(column = "localId")
    private Long localId;
    private Integer fixCode;
    private String name;
    private Integer parentId;
    private Integer level;

    public Integer getFixCode() {
        return fixCode;
    }

    public String getName() {
        return name;
    }
}
