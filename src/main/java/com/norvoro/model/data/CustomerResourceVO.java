package com.norvoro.model.data;

import net.tsz.afinal.annotation.sqlite.Id;

/**
 * 客户来源 row (level 0 业务模式, 1 一级来源, 2 二级来源) of the local dictionary.
 */
public class CustomerResourceVO {

    @Id(column = "localId")
    private Long localId;
    private Long id;
    private String name;
    private Long parentId;
    private Integer level;
    private Integer isDelete;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getParentId() {
        return parentId;
    }
}
