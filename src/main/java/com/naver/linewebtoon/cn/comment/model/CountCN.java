package com.naver.linewebtoon.cn.comment.model;

import app.request.CommentActionResult;

import java.util.List;

/**
 * Comment count entry matched to a title and episode by number.
 */
public class CountCN {
    /**
     * hide is stored apart from the counts; nothing here zeroes count when it is set.
     */
    private boolean hide;
    private int showTotalCount;
    private int count;
    private String message;
    private int like;
    private String _id;
    private int titleNo;
    private int episodeNo;

    public int getCount() {
        return count;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public int getLike() {
        return like;
    }

    public String getMessage() {
        return message;
    }

    public int getShowTotalCount() {
        return showTotalCount;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public String get_id() {
        return _id;
    }

    public boolean isHide() {
        return hide;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowTotalCount(int showTotalCount) {
        this.showTotalCount = showTotalCount;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void set_id(String id) {
        this._id = id;
    }

    /**
     * Result wrapper whose payload is a list of counts; data is null if the response has none.
     */
    public static class ResultWrapper extends CommentActionResult {
        List<CountCN> data;

        public List<CountCN> getData() {
            return data;
        }

        public void setData(List<CountCN> data) {
            this.data = data;
        }
    }
}
