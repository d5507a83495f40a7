package com.naver.linewebtoon.title.translation.model;

import java.util.List;

/**
 * Holds one page of translated titles; totalCount is kept apart from titleList, which may hold
 * fewer items or be null until set.
 */
public class TranslatedTitleListResult {

	private int totalCount;
	
	private List<TranslatedTitle> titleList;

	/**
	 * @return the titleList
	 */
	public List<TranslatedTitle> getTitleList() {
		return titleList;
	}

	/**
	 * @return the totalCount
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * @param titleList the titleList to set
	 */
	public void setTitleList(List<TranslatedTitle> titleList) {
		this.titleList = titleList;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	
}
