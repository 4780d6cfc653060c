/*
 * Holds one second-level source entry: its own key, the second-level source ID and its display
 * name, each set and read through plain accessors with no checks.
 */
package com.norvoro.model.data;

public class ChannelDefineLisVo {

    private Long id; // 主键id
    private Long secondResource; //二级来源ID
    private String codeName; //二级来源Name

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSecondResource() {
        return secondResource;
    }

    public void setSecondResource(Long secondResource) {
        this.secondResource = secondResource;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }
}
