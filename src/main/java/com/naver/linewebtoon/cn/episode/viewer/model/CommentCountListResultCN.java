package com.naver.linewebtoon.cn.episode.viewer.model;

import app.request.CommentActionResult;

import com.naver.linewebtoon.cn.comment.model.CountCN;

import java.util.List;

/**
 * Response body for comment counts per cut. data may be null when the server sends none.
 */
public class CommentCountListResultCN extends CommentActionResult {
    List<CountCN> data ;

    public List<CountCN> getData() {
        return data;
    }

    public void setData(List<CountCN> data) {
        this.data = data;
    }
}
