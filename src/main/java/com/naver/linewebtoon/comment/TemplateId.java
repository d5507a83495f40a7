package com.naver.linewebtoon.comment;

public enum TemplateId {
	FAVORITE("default_fav"), NEW("default_new");

	private final String templateId;

	TemplateId(String templateId) {
		this.templateId = templateId;
	}

	/**
	 * Matches the constant name, such as "NEW", not the value. Unknown names and null fall back to
	 * FAVORITE.
	 */
	public static TemplateId resolve(String templateId) {
		try {
			return valueOf(templateId);
		} catch (Exception e) {
			return FAVORITE;
		}
	}

	public String getValue() {
		return templateId;
	}
}
