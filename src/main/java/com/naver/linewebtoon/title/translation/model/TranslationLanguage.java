package com.naver.linewebtoon.title.translation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable so a language choice can travel in an Intent or Bundle; all three fields are plain
 * strings and may be null.
 */
public class TranslationLanguage implements Parcelable {

	private String languageCode;
	
	private String languageName;
	
	private String language;
	

	/**
	 * @return the language
	 */
	public String getLanguage() {
		return language;
	}
	/**
	 * @return the languageCode
	 */
	public String getLanguageCode() {
		return languageCode;
	}
	/**
	 * @return the languageName
	 */
	public String getLanguageName() {
		return languageName;
	}
	/**
	 * @param language the language to set
	 */
	public void setLanguage(String language) {
		this.language = language;
	}
	/**
	 * @param languageCode the languageCode to set
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
	/**
	 * @param languageName the languageName to set
	 */
	public void setLanguageName(String languageName) {
		this.languageName = languageName;
	}
	
	public static final Parcelable.Creator<TranslationLanguage> CREATOR = new Creator<TranslationLanguage>() {
		public TranslationLanguage createFromParcel(Parcel source) {
			TranslationLanguage item = new TranslationLanguage();
			item.languageCode = source.readString();
			item.languageName = source.readString();
			item.language = source.readString();
			return item;
		}

		@Override
		public TranslationLanguage[] newArray(int size) {
			// Slots start null; the platform fills them.
			return new TranslationLanguage[size];
		}
	};
	
	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the read order in CREATOR: languageCode, languageName, then
		// language. Reordering either side silently swaps values.
		dest.writeString(this.languageCode);
		dest.writeString(this.languageName);
		dest.writeString(this.language);
	}
}
