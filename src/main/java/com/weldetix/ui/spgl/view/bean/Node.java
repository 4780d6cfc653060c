/*
 * Represents one tree row with its parent link and child list; TreeHelper fills the text fields
 * through the package-level setters and wires up the parents and children. Depth, root and leaf
 * status are computed from those links on every call, not stored. Visibility is derived as well: a
 * row shows only when every ancestor is expanded, and because collapsing recurses, re-expanding a
 * node shows only its direct children.
 */
package com.weldetix.ui.spgl.view.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the claim labour tree, built by TreeHelper from an annotated bean.
 * A node is shown when every ancestor is expanded.
 */
public class Node {

    private int id;
    private int pId;
    private String name;
    private String claimlabourId;
    private String isAddtioninfo;
    private String operationCode;
    private String chineseDesc;
    private String englishDesc;
    private boolean tag;
    private boolean isExpand = false;
    /**
     * There is no setter here, so getIcon returns -1.
     */
    private int icon = -1;
    private Node parent;
    /**
     * The list is mutable and getChildren returns it directly, so TreeHelper adds children in
     * place.
     */
    private List<Node> children = new ArrayList<Node>();

    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getClaimlabourId() {
        return claimlabourId;
    }

    /**
     * Package-level setters: only classes in this package, such as TreeHelper, can fill these
     * fields.
     */
    void setClaimlabourId(String claimlabourId) {
        this.claimlabourId = claimlabourId;
    }

    public String getIsAddtioninfo() {
        return isAddtioninfo;
    }

    void setIsAddtioninfo(String isAddtioninfo) {
        this.isAddtioninfo = isAddtioninfo;
    }

    public String getOperationCode() {
        return operationCode;
    }

    void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getChineseDesc() {
        return chineseDesc;
    }

    void setChineseDesc(String chineseDesc) {
        this.chineseDesc = chineseDesc;
    }

    public String getEnglishDesc() {
        return englishDesc;
    }

    void setEnglishDesc(String englishDesc) {
        this.englishDesc = englishDesc;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public int getIcon() {
        return icon;
    }

    public Node getParent() {
        return parent;
    }

    void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * A node with no children is a leaf even when it is also a root.
     */
    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** Depth in the tree: 0 for a root. */
    public int getLevel() {
        // Walks up the parent chain on each call; a grandchild of a root returns 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Collapsing a node collapses its whole subtree. */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Only a collapse recurses; expanding leaves the children as they were, which is collapsed
        // after any collapse.
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    /** True when every ancestor is expanded. */
    public boolean isParentExpand() {
        // For node C under B under root A, this is true only if both B and A are expanded.
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
