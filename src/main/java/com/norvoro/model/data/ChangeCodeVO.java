package com.norvoro.model.data;

/**
 * A code and its name (交车初始化的选项).
 */
public class ChangeCodeVO {

    private Integer code;
    private String codeName;

    public Integer getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }
}
