package com.naver.linewebtoon.episode.list.model;

/**
 * Data holder with separate title, body and link texts for the episode list and the viewer. There
 * is no constructor and no validation. Every string stays null until set, and titleNo stays 0.
 */
public class RisingStarVoteStatus {

	String episodeListBodyMessage;
	String episodeListLinkUrl;
	String episodeListTitleMessage;
	/**
	 * Stored as given; this class does not check it against any set of values.
	 */
	String status;
	int titleNo;
	String viewerBodyMessage;
	String viewerLinkMessage;
	String viewerLinkUrl;
	String viewerTitleMessage;
	String voteStatusMessage;

	public String getEpisodeListBodyMessage() {
		return episodeListBodyMessage;
	}

	public String getEpisodeListLinkUrl() {
		return episodeListLinkUrl;
	}

	public String getEpisodeListTitleMessage() {
		return episodeListTitleMessage;
	}

	public String getStatus() {
		return status;
	}

	public int getTitleNo() {
		return titleNo;
	}

	public String getViewerBodyMessage() {
		return viewerBodyMessage;
	}

	public String getViewerLinkMessage() {
		return viewerLinkMessage;
	}

	public String getViewerLinkUrl() {
		return viewerLinkUrl;
	}

	public String getViewerTitleMessage() {
		return viewerTitleMessage;
	}

	public String getVoteStatusMessage() {
		return voteStatusMessage;
	}

	public void setEpisodeListBodyMessage(String episodeListBodyMessage) {
		this.episodeListBodyMessage = episodeListBodyMessage;
	}

	public void setEpisodeListLinkUrl(String episodeListLinkUrl) {
		this.episodeListLinkUrl = episodeListLinkUrl;
	}

	public void setEpisodeListTitleMessage(String episodeListTitleMessage) {
		this.episodeListTitleMessage = episodeListTitleMessage;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitleNo(int titleNo) {
		this.titleNo = titleNo;
	}

	public void setViewerBodyMessage(String viewerBodyMessage) {
		this.viewerBodyMessage = viewerBodyMessage;
	}

	public void setViewerLinkMessage(String viewerLinkMessage) {
		this.viewerLinkMessage = viewerLinkMessage;
	}

	public void setViewerLinkUrl(String viewerLinkUrl) {
		this.viewerLinkUrl = viewerLinkUrl;
	}

	public void setViewerTitleMessage(String viewerTitleMessage) {
		this.viewerTitleMessage = viewerTitleMessage;
	}

	public void setVoteStatusMessage(String voteStatusMessage) {
		this.voteStatusMessage = voteStatusMessage;
	}
}
