package com.naver.linewebtoon.common.localization;

import android.content.Context;
import android.text.TextUtils;

import app.session.AppPreferences;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.config.ContentLanguage;

import java.util.HashMap;
import java.util.Locale;

public enum ServiceRegion {
	/**
	 * MCC strings are mobile country codes from the network; USA covers the 310 to 316 range.
	 */
	USA(new String[]{"310", "311", "312", "313", "314", "315", "316"}) {
		@Override
		public ContentLanguage getContentLanguage() {
			return ContentLanguage.EN;
		}

		@Override
		public String getLocaleCountry() {
			return Locale.US.getCountry();
		}

		@Override
		public LoginType getLoginType() {
			return LoginType.EMAIL;
		}
	},
	CHINA(new String[]{"460"}) {
		@Override
		public ContentLanguage getContentLanguage() {
			return ContentLanguage.ZH_HANS;
		}

		@Override
		public String getDefaultContentLanguage(Context context) {
			return getContentLanguage().getLanguage();
		}

		@Override
		public String getLocaleCountry() {
			return Locale.CHINA.getCountry();
		}

		@Override
		public LoginType getLoginType() {
			return LoginType.EMAIL;
		}

		@Override
		public boolean useCommentFilterByCountry() {
			return true;
		}
	},
	TAIWAN(new String[]{"466"}) {
		@Override
		public ContentLanguage getContentLanguage() {
			return ContentLanguage.ZH_HANT;
		}

		@Override
		public String getDefaultContentLanguage(Context context) {
			return getContentLanguage().getLanguage();
		}

		@Override
		public String getLocaleCountry() {
			return Locale.TAIWAN.getCountry();
		}

		@Override
		public LoginType getLoginType() {
			return LoginType.EMAIL;
		}
	},
	THAILAND(new String[]{"520"}) {
		@Override
		public ContentLanguage getContentLanguage() {
			return ContentLanguage.TH;
		}

		@Override
		public String getDefaultContentLanguage(Context context) {
			return getContentLanguage().getLanguage();
		}

		@Override
		public String getLocaleCountry() {
			return "TH";
		}

		@Override
		public LoginType getLoginType() {
			return LoginType.SNS;
		}

		@Override
		public boolean isLoginRequired() {
			return true;
		}
	},
	INDONESIA(new String[]{"510"}) {
		@Override
		public ContentLanguage getContentLanguage() {
			return ContentLanguage.ID;
		}

		@Override
		public String getDefaultContentLanguage(Context context) {
			return getContentLanguage().getLanguage();
		}

		@Override
		public String getLocaleCountry() {
			return "ID";
		}

		@Override
		public LoginType getLoginType() {
			return LoginType.SNS;
		}

		@Override
		public boolean isLoginRequired() {
			return true;
		}
	},
	JAPAN(new String[]{"440", "441"}) {
		@Override
		public ContentLanguage getContentLanguage() {
			return ContentLanguage.JA;
		}

		@Override
		public String getLocaleCountry() {
			return Locale.JAPAN.getCountry();
		}

		@Override
		public LoginType getLoginType() {
			return LoginType.EMAIL;
		}

		@Override
		public boolean isLoginRequired() {
			return false;
		}
	},
	/**
	 * Fallback region with English content and email login.
	 */
	UNKNOWN(new String[]{}) {
		@Override
		public ContentLanguage getContentLanguage() {
			return ContentLanguage.EN;
		}

		@Override
		public String getLocaleCountry() {
			return "";
		}

		@Override
		public LoginType getLoginType() {
			return LoginType.EMAIL;
		}
	};

	private final String[] allowedMcc;

	ServiceRegion(String[] allowedMcc) {
		this.allowedMcc = allowedMcc;
	}

	/**
	 * A non-null MCC is matched only by MCC; the locale country is consulted only when the MCC is
	 * null. The first match in declaration order wins, and UNKNOWN is the fallback since its MCC
	 * list is empty.
	 */
	public static ServiceRegion matches(String mcc, Locale defaultLocale) {
		if (mcc != null) {
			for (ServiceRegion region : values()) {
				if (region.isAllowedMcc(mcc)) {
					return region;
				}
			}
		} else if (defaultLocale != null) {
			String localeCountry = defaultLocale.getCountry();
			for (ServiceRegion region : values()) {
				// UNKNOWN reports an empty country, so a locale with no country code matches
				// UNKNOWN here.
				if (TextUtils.equals(region.getLocaleCountry(), localeCountry)) {
					return region;
				}
			}
		}
		return UNKNOWN;
	}

	public String getCommentExcludedCountry() {
		return null;
	}

	public boolean isAvailableFanTranslation() {
		return true;
	}

	public boolean isAllowedMcc(String mcc) {
		for (String allowedMcc : this.allowedMcc) {
			if (TextUtils.equals(mcc, allowedMcc)) {
				return true;
			}
		}
		return false;
	}

	public abstract ContentLanguage getContentLanguage();

	/**
	 * CHINA, TAIWAN, THAILAND and INDONESIA override this to use their own content language
	 * instead of the resource default.
	 */
	public String getDefaultContentLanguage(Context context) {
		return context.getString(R.string.default_content_language);
	}

	public abstract String getLocaleCountry();

	public boolean useCommentFilterByCountry() {
		return false;
	}

	/**
	 * Default login is SNS; regions override it as needed.
	 */
	public LoginType getLoginType() {
		return LoginType.SNS;
	}

	/**
	 * Login is required unless the saved skip map marks this region's lowercased content language
	 * as "true", ignoring case. With no map saved, login is always required. THAILAND, INDONESIA
	 * and JAPAN override this with fixed answers.
	 */
	public boolean isLoginRequired() {
		HashMap<String, String> loginSkipContentLanguageMap = AppPreferences.getInstance().getLoginSkipMap();
		if (loginSkipContentLanguageMap != null) {
			String value = loginSkipContentLanguageMap.get(getContentLanguage().getLanguage().toLowerCase());
			return !"true".equalsIgnoreCase(value);
		}
		return true;
	}

	public enum LoginType {
		SNS,
		EMAIL
	}

}
