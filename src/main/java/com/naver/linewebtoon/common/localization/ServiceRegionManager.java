package com.naver.linewebtoon.common.localization;

import com.naver.linewebtoon.common.network.NetworkChecker;

import java.util.Locale;

public class ServiceRegionManager {
	private ServiceRegion region;

	private ServiceRegionManager() {
		region = resolveRegion();
	}

	/**
	 * Flavor checks come first, so the MCC and locale are consulted only for the global flavor;
	 * with the China flavor the result is always CHINA.
	 */
	private ServiceRegion resolveRegion() {
		if (FlavorCountry.isChina()) {
			return ServiceRegion.CHINA;
		}
		if (FlavorCountry.isJapan()) {
			return ServiceRegion.JAPAN;
		}

		String mcc = NetworkChecker.getInstance().getMcc();
		return ServiceRegion.matches(mcc, Locale.getDefault());
	}

	public static ServiceRegionManager getInstance() {
		return ServiceRegionManager.SingletonHolder.instance;
	}

	/**
	 * Holder idiom: the region is resolved on the first getInstance() call, and again on reload().
	 */
	private static class SingletonHolder {
		private static final ServiceRegionManager instance = new ServiceRegionManager();
	}

	/** Resolves the region again, after the MCC to test with has changed. */
	public void reload() {
		region = resolveRegion();
	}

	public ServiceRegion getRegion() {
		return region;
	}

}
