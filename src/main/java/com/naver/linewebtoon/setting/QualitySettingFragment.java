package com.naver.linewebtoon.setting;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.config.ContentQuality;
import app.session.AppPreferences;

public class QualitySettingFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

  private ListPreference qualityPreference;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.content_quality);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    if(view != null) {
      ListView listView = ((ListView) view.findViewById(android.R.id.list));
      listView.setPadding(0,0,0,0);
      listView.setDivider(null);
    }
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupQualityPreference();
  }

  private void setupQualityPreference() {
    qualityPreference = (ListPreference) findPreference("contentQuality");

    int size = ContentQuality.values().length;
    String entries[] = new String[size];
    String entryValues[] = new String[size];

    // Arrays are indexed by ordinal, so entries and values keep enum order whatever order values()
    // yields.
    for (ContentQuality contentQuality : ContentQuality.values()) {
      entries[contentQuality.ordinal()] = getString(contentQuality.getDisplayResId());
      entryValues[contentQuality.ordinal()] = contentQuality.name();
    }

    qualityPreference.setEntries(entries);
    qualityPreference.setEntryValues(entryValues);
    qualityPreference.setTitle(qualityPreference.getEntry());
    qualityPreference.setOnPreferenceClickListener(this);
    qualityPreference.setOnPreferenceChangeListener(this);

  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    // The new value is an enum name from entryValues, so findByName gets one of the defined
    // qualities.
    String key = (String)newValue;
    ContentQuality quality = ContentQuality.findByName(key);
    qualityPreference.setTitle(quality.getDisplayResId());
    qualityPreference.setValue(key);
    AppPreferences.getInstance().setContentQuality(key);
    // Returning false skips the framework save; the value and title are set by hand and stored in
    // AppPreferences.
    return false;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // Returning true claims the click; whether this stops the list dialog from opening depends on
    // the framework.
    return true;
  }
}
