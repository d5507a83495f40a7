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
import com.naver.linewebtoon.common.executor.TaskExecutors;
import com.naver.linewebtoon.common.config.ContentLanguage;
import app.session.AppPreferences;

public class ContentLanguageFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

  ListPreference languagePreference;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.content_language);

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
    setupLanguagePreference();
  }

  private void setupLanguagePreference() {
    languagePreference = (ListPreference) findPreference("contentLanguage");
    languagePreference.setEntries(ContentLanguage.getLanguageNames(getActivity()));

    ContentLanguage[] contentLanguages = ContentLanguage.values();

    // Entry values are language codes in enum order, so they must line up with the names from
    // getLanguageNames.
    String[] entryValues = new String[contentLanguages.length];
    for (int i = 0; i < contentLanguages.length; i++) {
      entryValues[i] = contentLanguages[i].getLanguage();
    }

    languagePreference.setEntryValues(entryValues);
    languagePreference.setOnPreferenceChangeListener(this);
    // The title shows the current entry, so the persisted value must match one of the entry values
    // set above.
    languagePreference.setTitle(languagePreference.getEntry());
    languagePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        return false;
      }
    });
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {

    String newValue_str = (String) newValue;

    ContentLanguage currentLanguage = AppPreferences.getInstance().getContentLanguage();
    // Selecting the current language starts no task and leaves the preference enabled.
    boolean isChanged = !currentLanguage.getLanguage().equals(newValue_str);

    if (isChanged) {

      preference.setEnabled(false);
      new ContentLanguageChangeTask(ContentLanguageFragment.this).executeOnExecutor(TaskExecutors.getExecutor(), newValue_str);
    }

    // Always false so the preference does not store the value itself; the task started above
    // applies the change, and the preference stays disabled until then.
    return false;
  }

}
