/*
 * Carries one labour item as annotated fields that TreeHelper reads by reflection to build a Node:
 * the id and parent-id annotations link rows into a tree, and the label becomes the node name. The
 * constructor sets only id, pId and label; the labour id, descriptions, operation code and
 * addition-info fields come through setters and stay null otherwise.
 */
package com.weldetix.ui.spgl.view.bean;

/**
 * One claim labour entry of the tree; TreeHelper reads its fields through the annotations.
 */
public class FileBean {

    @TreeNodeId
    private int id;
    @TreeNodePid
    private int pId;
    @TreeNodeLabel
    private String label;
    @TreeClaimLabourID
    private String claimlabourId;
    @TreeNodeIsAddtioninfo
    private String isAddtioninfo;
    @TreeNodeChineseDesc
    private String chineseDesc;
    @TreeNodeEnglishDesc
    private String englishDesc;
    @TreeNodeOperationCode
    private String operationCode;
    /**
     * tag has no setter, so it stays false and every node built from this bean starts with tag
     * false.
     */
    @TreeNodeTag
    private boolean tag;

    public FileBean(int id, int pId, String label) {
        this.id = id;
        this.pId = pId;
        this.label = label;
    }

    public void setClaimlabourId(String claimlabourId) {
        this.claimlabourId = claimlabourId;
    }

    public void setIsAddtioninfo(String isAddtioninfo) {
        this.isAddtioninfo = isAddtioninfo;
    }

    public void setChineseDesc(String chineseDesc) {
        this.chineseDesc = chineseDesc;
    }

    public void setEnglishDesc(String englishDesc) {
        this.englishDesc = englishDesc;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }
}
