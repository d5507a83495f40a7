package com.naver.linewebtoon.cn.comment.model;

import app.request.CommentActionResult;

import java.util.List;

/**
 * Result wrapper whose data may hold both a top-level comment page and a reply page.
 */
public class CommentTurnResultWrapper extends CommentActionResult {

    private CommentDetailDatas data;

    public CommentDetailDatas getData() {
        return data;
    }

    public void setData(CommentDetailDatas data) {
        this.data = data;
    }

    /**
     * Either part can be null when the response leaves it out, so callers check each one.
     */
    public static class CommentDetailDatas{
        private CommentDetailData comment;
        private CommentReplyDetailData replyComment;

        public CommentDetailData getComment() {
            return comment;
        }

        public CommentReplyDetailData getReplyComment() {
            return replyComment;
        }

        public void setComment(CommentDetailData comment) {
            this.comment = comment;
        }

        public void setReplyComment(CommentReplyDetailData replyComment) {
            this.replyComment = replyComment;
        }
    }

    /**
     * Best comments are kept in their own list apart from the paged commentList; pageModel
     * describes only the paging.
     */
    public static class CommentDetailData {
        private List<CommentData> bestList;
        private List<CommentData> commentList;
        private PageModel pageModel;

        public List<CommentData> getBestList() {
            return bestList;
        }

        public List<CommentData> getCommentList() {
            return commentList;
        }

        public PageModel getPageModel() {
            return pageModel;
        }
        public void setBestList(List<CommentData> bestList) {
            this.bestList = bestList;
        }

        public void setCommentList(List<CommentData> commentList) {
            this.commentList = commentList;
        }

        public void setPageModel(PageModel pageModel) {
            this.pageModel = pageModel;
        }
    }

    /**
     * One page of replies with its own paging data.
     */
    public static class CommentReplyDetailData{
        private List<CommentData> commentReplyList;
        private PageModel pageModel;

        public List<CommentData> getCommentReplyList() {
            return commentReplyList;
        }

        public PageModel getPageModel() {
            return pageModel;
        }

        public void setCommentReplyList(List<CommentData> commentReplyList) {
            this.commentReplyList = commentReplyList;
        }

        public void setPageModel(PageModel pageModel) {
            this.pageModel = pageModel;
        }
    }

    /**
     * Paging numbers as the server sends them; nothing here computes or checks them against each
     * other.
     */
    public static class PageModel{
        private int endRow;
        private int nextPage;
        private int page;
        private int pageSize;
        private int prevPage;
        /**
         * Kept apart from totalRows; the two values are not tied together in this class.
         */
        private int showTotalCount;
        private int startRow;
        private int totalPages;
        private int totalRows;

        public int getEndRow() {
            return endRow;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPrevPage() {
            return prevPage;
        }

        public int getShowTotalCount() {
            return showTotalCount;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPrevPage(int prevPage) {
            this.prevPage = prevPage;
        }

        public void setShowTotalCount(int showTotalCount) {
            this.showTotalCount = showTotalCount;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }
}
