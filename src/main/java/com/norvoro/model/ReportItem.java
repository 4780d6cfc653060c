package com.norvoro.model;

/**
 * One report row: a title and its count.
 */
public class ReportItem {

    private String title;
    private int count;

    public ReportItem(String title, int count) {
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
