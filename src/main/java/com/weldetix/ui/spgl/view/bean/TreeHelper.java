/*
 * Turns a list of annotated beans into Node objects by reflection and links each node to the nodes
 * whose parent id equals its id. The roots are then flattened depth-first, so each parent is
 * followed by its subtree. The flat list keeps every node in the tree; filterVisibleNode picks the
 * rows to display from the current expand flags, so it must run again after any node is expanded
 * or collapsed.
 */
package com.weldetix.ui.spgl.view.bean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds tree nodes from beans whose fields carry the TreeNode* annotations, and lists the
 * nodes to show.
 */
public class TreeHelper {

    /**
     * Nodes of the given beans in tree order (each parent followed by its subtree); nodes above
     * defaultExpandLevel start expanded.
     */
    public static <T> List<Node> getSortedNodes(List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        // Nodes come back in input order with their links set; only the roots start the walk.
        List<Node> nodes = convertData2Node(datas);
        List<Node> result = new ArrayList<Node>();
        for (Node node : nodes) {
            // A node whose pId matches no other node's id is a root; nodes whose links form a loop
            // have no root and are left out of the result.
            if (node.isRoot()) {
                // The walk starts at level 1, so with defaultExpandLevel 1 only the roots are
                // expanded, and with 0 none are.
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    /** The nodes whose ancestors are all expanded. */
    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<Node>();
        for (Node node : nodes) {
            // Input order is kept. For example, with root A expanded, its child B collapsed and C
            // under B, the result holds A and B but not C.
            if (node.isRoot() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    private static void addNode(List<Node> result, Node node, int defaultExpandLevel, int currentLevel) {
        // Each node is added before its children, so the result is in pre-order.
        result.add(node);
        // Deeper nodes keep their current flag, which is false for freshly built nodes.
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, currentLevel + 1);
        }
    }

    private static <T> List<Node> convertData2Node(List<T> datas)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> nodes = new ArrayList<Node>();
        for (T t : datas) {
            // A bean without a TreeNodeId or TreeNodePid field keeps -1, and -1 then matches other
            // ids and parent ids like any value.
            int id = -1;
            int pId = -1;
            String label = null;
            Node node;
            String claimLabourId = null, isAddtioninfo = null, chineseDesc = null, englishDesc = null,
                    operationCode = null;
            boolean tag = false;
            // Only fields declared on the bean's own class are scanned, not inherited ones;
            // setAccessible lets private fields be read.
            for (Field f : t.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                // The checks are exclusive, so a field with several annotations counts only for
                // the first one tested. getInt and getBoolean throw IllegalArgumentException when
                // the field is not of that primitive type, and the String casts throw
                // ClassCastException for values that are not text.
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    id = f.getInt(t);
                } else if (f.getAnnotation(TreeNodePid.class) != null) {
                    pId = f.getInt(t);
                } else if (f.getAnnotation(TreeNodeLabel.class) != null) {
                    label = (String) f.get(t);
                } else if (f.getAnnotation(TreeClaimLabourID.class) != null) {
                    claimLabourId = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodeIsAddtioninfo.class) != null) {
                    isAddtioninfo = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodeChineseDesc.class) != null) {
                    chineseDesc = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodeEnglishDesc.class) != null) {
                    englishDesc = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodeOperationCode.class) != null) {
                    operationCode = (String) f.get(t);
                } else if (f.getAnnotation(TreeNodeTag.class) != null) {
                    tag = f.getBoolean(t);
                }
            }
            node = new Node(id, pId, label);
            node.setClaimlabourId(claimLabourId);
            node.setIsAddtioninfo(isAddtioninfo);
            node.setChineseDesc(chineseDesc);
            node.setEnglishDesc(englishDesc);
            node.setOperationCode(operationCode);
            node.setTag(tag);
            nodes.add(node);
        }
        // Every pair is compared, so linking takes time quadratic in the number of beans; 100
        // beans give 10,000 comparisons. If two nodes share an id, a child is added to both, and
        // its parent link ends up pointing to the later one in the list.
        for (Node n : nodes) {
            for (Node m : nodes) {
                // m != n keeps a node whose pId equals its own id from becoming its own child;
                // unless another node has that id, it then stays a root.
                if (m.getpId() == n.getId() && m != n) {
                    n.getChildren().add(m);
                    m.setParent(n);
                }
            }
        }
        return nodes;
    }
}
