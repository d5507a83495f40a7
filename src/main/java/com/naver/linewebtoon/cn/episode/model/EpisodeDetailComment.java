package com.naver.linewebtoon.cn.episode.model;

/**
 * One comment shown on the episode detail page. The fields are plain holders with no validation.
 */
public class EpisodeDetailComment {

    /**
     * 最佳评论状态
     */
    private String bestStatus;
    /**
     * 评论日期
     */
    private String commentDate;
    /**
     * 评论内容
     */
    private String content;
    /**
     * 章节编号
     */
    private int episodeNo;
    /**
     * 章节标题
     */
    private String episodeTitle;
    /**
     * 喜欢的数量
     */
    private int likeitCount;
    /**
     * 昵称
     */
    private String nickname;

    public String getBestStatus() {
        return bestStatus;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getContent() {
        return content;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public int getLikeitCount() {
        return likeitCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setBestStatus(String bestStatus) {
        this.bestStatus = bestStatus;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    /**
     * likeitCount is an int, so counts above Integer.MAX_VALUE cannot be held.
     * EpisodeDetailTitleData uses long for the same name.
     */
    public void setLikeitCount(int likeitCount) {
        this.likeitCount = likeitCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
