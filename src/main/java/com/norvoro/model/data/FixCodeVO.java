package com.norvoro.model.data;

import net.tsz.afinal.annotation.sqlite.Id;

/**
 * 常用参数 (fixed code) row of the local dictionary.
 */
public class FixCodeVO {

    @Id(column = "localId")
    private Long localId;
    private Integer codeType;
    private Integer code;
    private String codeName;

    public Integer getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }
}
