/*
 * Carries paging parameters for app list requests: a one-based page number, a zero-based start
 * offset and a page size. Gson reads and writes the offset and size under the names iDisplayStart
 * and iDisplayLength. The one-argument constructor derives all three values from a zero-based page
 * index and PageInfo.getLimit().
 */
package com.norvoro.model.data;

import com.norvoro.model.PageInfo;
import com.google.gson.annotations.SerializedName;

/**
 * APP分页参数
 */
public class AppPaginationParameter {
    /** APP页码 1,2,3 */
    private int currentPage;
    /** APP每页结果起始序号，0开始 */
    @SerializedName("iDisplayStart")
    private int displayStart;
    /** APP每页显示结果的条数 */
    @SerializedName("iDisplayLength")
    private int displayLength;


    public AppPaginationParameter(){

    }
    /**
     *
     * @param currentPage 从0开始
     */
    public AppPaginationParameter(int currentPage){
        this.currentPage = currentPage + 1;
        // With a limit of 10, index 2 gives currentPage 3, displayStart 20 and displayLength 10.
        this.displayStart = PageInfo.getLimit() * currentPage;
        this.displayLength = PageInfo.getLimit();
    }

    /**
     * currentPage stays 0 here, so callers using this form should read only the offset and the
     * length.
     */
    public AppPaginationParameter(int displayStart, int displayLength){
        this.displayStart = displayStart;
        this.displayLength = displayLength ;
    }

    public int getDisplayLength() {
        return displayLength;
    }

    public void setDisplayLength(int displayLength) {
        this.displayLength = displayLength;
    }

    public int getDisplayStart() {
        return displayStart;
    }

    public void setDisplayStart(int displayStart) {
        this.displayStart = displayStart;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

}
