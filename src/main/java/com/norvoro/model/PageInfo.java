/*
 * Converts a page index into a starting row, using one page size shared by all instances.
 */
package com.norvoro.model;

public class PageInfo {
    private int index;

    public PageInfo(int index) {
        this.index = index;
    }

    /**
     * For example, index 2 with the default limit of 10 gives start 20.
     */
    public int getStart() {
        return index * limit;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static int limit = 10;

    public static int getLimit() {
        return limit;
    }

    public static void setLimit(int limit) {
        PageInfo.limit = limit;
    }
}
