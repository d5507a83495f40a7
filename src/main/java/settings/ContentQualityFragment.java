package settings;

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

public class ContentQualityFragment extends PreferenceFragment implements
		Preference.OnPreferenceClickListener,
		Preference.OnPreferenceChangeListener {
	private ListPreference qualityPreference;

	private void setupQualityPreference() {
		qualityPreference = (ListPreference) findPreference("contentQuality");

		// Both arrays are indexed by ordinal, so entries and values stay in step with the enum
		// order.
		String[] items = new String[ContentQuality.values().length];

		String[] values = new String[ContentQuality.values().length];

		for (ContentQuality quality : ContentQuality.values()) {
			items[quality.ordinal()] = getString(quality.getDisplayResId());

			values[quality.ordinal()] = quality.name();
		}
		qualityPreference.setEntries(items);
		qualityPreference.setEntryValues(values);

		// Shows the current value as the title. getEntry() is null if the stored value matches no
		// entry.
		qualityPreference.setTitle(qualityPreference.getEntry());

		qualityPreference.setOnPreferenceClickListener(this);
		qualityPreference.setOnPreferenceChangeListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupQualityPreference();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.content_quality);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (view != null) {
			ListView listView = (ListView) view.findViewById(android.R.id.list);
			listView.setPadding(0, 0, 0, 0);
			listView.setDivider(null);
		}
		return view;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		return true;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		String qualityString = (String) newValue;

		ContentQuality quality = ContentQuality.findByName(qualityString);
		qualityPreference.setTitle(quality.getDisplayResId());
		qualityPreference.setValue(qualityString);

		AppPreferences.getInstance().setContentQuality(qualityString);
		// Returning false stops the framework from persisting the value, since it is set manually
		// above. findByName must not return null for a listed name.
		return false;
	}

}
