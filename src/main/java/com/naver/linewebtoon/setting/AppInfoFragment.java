package com.naver.linewebtoon.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.util.CacheUtils;
import logging.Logger;

public class AppInfoFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

  private final String helpKey = "help";
  private final String termKey = "term";
  private final String licenseKey = "license";
  private final String versionKey = "version";
  private final String clearCacheKey = "clearCache";

  private Preference helpPreference;
  private Preference termPreference;
  private Preference licensePreference;
  private Preference versionPreference;
  Preference clearCachePreference;
  private ClearCacheTask clearCacheTask;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.setting_app_info);

    PreferenceScreen preferenceScreen = getPreferenceScreen();
    Preference developer_mode = findPreference("developer_mode");
    // The developer mode entry is removed from every screen built here, so it never shows in app
    // info.
    preferenceScreen.removePreference(developer_mode);

  }
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initPreferences();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    if(view != null) {
      ListView listView = ((ListView) view.findViewById(android.R.id.list));
      listView.setPadding(0, 0, 0, 0);
      listView.setDivider(null);
    }
    return view;
  }

  /**
   * Runs from onActivityCreated because it needs getActivity() for the cache size summary; each
   * key must exist in setting_app_info or the listener calls throw.
   */
  private void initPreferences() {
    helpPreference = findPreference(helpKey);
    termPreference = findPreference(termKey);
    licensePreference = findPreference(licenseKey);
    versionPreference = findPreference(versionKey);
    clearCachePreference = findPreference(clearCacheKey);

    helpPreference.setOnPreferenceClickListener(this);
    termPreference.setOnPreferenceClickListener(this);
    licensePreference.setOnPreferenceClickListener(this);
    versionPreference.setOnPreferenceClickListener(this);
    clearCachePreference.setOnPreferenceClickListener(this);

    // 캐시 크기를 요약에 표시한다.
    clearCachePreference.setSummary(Formatter.formatFileSize(getActivity(),
                                                             CacheUtils.getCacheSize(getActivity())));
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    String key = preference.getKey();
    switch (key) {
      // Switch labels on the key fields work only because they are final String constants.
      case helpKey:
        Intent intent = new Intent(getActivity(), SettingWebViewActivity.class);
        intent.putExtra("label",
            SettingWebViewActivity.SettingWebViewItems.HELP.name());
        intent.putExtra("url",
            UrlHelper.getLocalizedUrl(R.id.setting_help, AppPreferences.getInstance().getContentLanguage().getLanguage()));

        AnalyticsTracker.trackEvent("AppInformation", "HelpMenu");
        StatisticsLogger.logEvent("app_info_page", "help_btn");

        startActivity(intent);
        break;
      // Terms open the user agreement of the sign-in page; license clicks only log events (the
      // tree holds no license page).
      case termKey:
        SettingWebViewActivity.openTermsOfService(getActivity());
        AnalyticsTracker.trackEvent("AppInformation", "Terms");
        StatisticsLogger.logEvent("app_info_page", "term_of_use_btn");
        break;
      case licenseKey:
        AnalyticsTracker.trackEvent("AppInformation", "OpenSourceMenu");
        StatisticsLogger.logEvent("app_info_page", "license_btn");
        break;
      case versionKey:
        Intent versionIntent = new Intent(getActivity(), AppVersionActivity.class);
        versionIntent.putExtra("versionName", getVersionName());
        startActivity(versionIntent);
        AnalyticsTracker.trackEvent("AppInformation", "AppVersionMenu");
        StatisticsLogger.logEvent("app_info_page", "version_btn");
        break;
      // Only the cache entry returns true; the other keys fall through and return false even after
      // handling the click.
      case clearCacheKey:
        clearCache();
        AnalyticsTracker.trackEvent("AppInformation", "ClearCache");
        StatisticsLogger.logEvent("app_info_page", "remove_cache_btn");
        return true;
    }

    return false;
  }

  public String getVersionName() {
    Context context = getActivity();
    // Returns an empty string, not null, when the package lookup fails.
    String versionName = "";
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Logger.error(e);
    }
    return versionName;
  }

  /**
   * The task is kept in a field so onDestroy can cancel it if the fragment goes away mid-clear.
   */
  private void clearCache() {
    clearCacheTask = new ClearCacheTask(this);
    clearCacheTask.execute();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling with interrupt and clearing the field stops a running clear from outliving the
    // fragment.
    if(clearCacheTask != null) {
      clearCacheTask.cancel(true);
      clearCacheTask = null;
    }
  }

}
