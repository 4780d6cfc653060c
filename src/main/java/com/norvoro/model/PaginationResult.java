package com.norvoro.model;

/**
 * One page of a paged query: the rows in r and the row count in pagination.totalRows.
 */
public class PaginationResult<T> {

    private T r;
    private Pagination pagination;

    public T getR() {
        return r;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static class Pagination {
        private int totalRows;

        public int getTotalRows() {
            return totalRows;
        }
    }
}
