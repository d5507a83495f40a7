package com.naver.linewebtoon.episode.list.model;

/**
 * Share card of a title's "first look" (assist) page: title, subtitle, image, link and the NClick
 * screen and category its share buttons log under.
 */
public class TitleAssitShareContent {
	private String title;
	private String subTitle;
	private String img;
	private String link;
	private String nclickScreen;
	private String nclickCategory;

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getImg() {
		return img;
	}

	public String getLink() {
		return link;
	}

	public String getNclickScreen() {
		return nclickScreen;
	}

	public String getNclickCategory() {
		return nclickCategory;
	}
}
