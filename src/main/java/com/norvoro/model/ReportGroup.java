/*
 * Keeps a name and a list of rows; add, get and size all work on that one list, so rows keep their
 * insertion order.
 */
package com.norvoro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One titled group of report rows.
 */
public class ReportGroup {

    private String groupName;
    /**
     * Starts empty, not null, so a new group reports size 0.
     */
    private List<ReportItem> reportItems = new ArrayList<ReportItem>();

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ReportItem> getReportItems() {
        return reportItems;
    }

    public void add(ReportItem item) {
        reportItems.add(item);
    }

    public ReportItem get(int index) {
        return reportItems.get(index);
    }

    public int size() {
        return reportItems.size();
    }
}
