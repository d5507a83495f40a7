package com.naver.linewebtoon.cn.comment.model;

/**
 * Client-side paging state for comments or replies, with 1-based pages and rows.
 */
public class Pagination {
    public static final int COMMENT_LIMIT = 30;
    public static final int REPLY_LIMIT = 15;

    private boolean reply;
    /**
     * Always replaced in the constructor by the reply or comment limit.
     */
    private int limit = 30;
    private int currentPage;
    private int startRow;
    private int endRow;
    private int totalRows;
    private int prevPage;
    private int nextPage;

    public Pagination(boolean isReply) {
        this.reply = isReply;
        this.limit = isReply ? REPLY_LIMIT : COMMENT_LIMIT;
        this.currentPage = 0;
        this.startRow = 0;
        this.endRow = 0;
        this.totalRows = 0;
        // -1 stands for no page in that direction.
        this.prevPage = -1;
        this.nextPage = 1;
    }

    /**
     * Pages are 1-based; with currentPage 2, limit 30 and 45 rows, rows run 31 to 45, prev is 1
     * and next is -1.
     */
    public void initPageInfo(int currentPage, int totalRows) {
        this.currentPage = currentPage;
        this.totalRows = totalRows;
        if (currentPage > 0) {
            this.startRow = (currentPage - 1) * limit + 1;
            this.endRow = limit * this.currentPage;
            // Clamps the last page so endRow never passes totalRows.
            if (this.endRow > totalRows)
                this.endRow = totalRows;
            this.prevPage = this.currentPage - 1;
            // A next page exists only while rows remain past endRow.
            this.nextPage = this.endRow < totalRows ? this.currentPage + 1 : -1;
        } else {
            this.prevPage = -1;
            this.nextPage = -1;
            this.endRow = 0;
            this.totalRows=0;
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getEndRow() {
        return endRow;
    }

    public int getLimit() {
        return limit;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPrevPage() {
        return prevPage;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPrevPage(int prevPage) {
        this.prevPage = prevPage;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }
}
