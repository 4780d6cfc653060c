package com.norvoro.model.data;

import com.google.gson.annotations.SerializedName;
import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Property;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 联动参数 row of the local dictionary. typeCode 90291001 holds the competitor brands (level 1) and
 * their models (level 2). The raw SQL of FixCodeDaoNew names the table and the column paraId.
 */
@Table(name = "businessLinkageParaVO")
public class BusinessLinkageParaVO {

    @Id(column = "localId")
    private Long localId;
    @SerializedName("paraId")
    @Property(column = "paraId")
    private Long lParaId;
    private String name;
    private Long parentId;
    private Integer typeCode;
    private Integer level;

    public Long getLParaId() {
        return lParaId;
    }

    public String getName() {
        return name;
    }

    public Long getParentId() {
        return parentId;
    }
}
