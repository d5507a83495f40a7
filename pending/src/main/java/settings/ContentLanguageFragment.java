package settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.naver.linewebtoon.base.OrmBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.push.PushUpdater;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;

import app.executor.AsyncTaskExecutors;
import app.session.AppPreferences;
import app.session.GenreStatManager;
import app.view.ContentUpdater;

public class ContentLanguageFragment extends PreferenceFragment implements
		Preference.OnPreferenceChangeListener {
	private ListPreference languagePreference;

	private void setupLanguagePreference() {
		languagePreference = (ListPreference) findPreference("contentLanguage");
		languagePreference.setEntries(ContentLanguage.getLanguageNames(getActivity()));

		ContentLanguage[] all = ContentLanguage.values();
		String[] items = new String[all.length];
		for (int i = 0; i < all.length; i++) {
			items[i] = all[i].getLanguage();
		}
		languagePreference.setEntryValues(items);

		languagePreference.setOnPreferenceChangeListener(this);
		languagePreference.setTitle(languagePreference.getEntry());
		languagePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				return false;
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupLanguagePreference();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.content_language);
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
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		String language = (String) newValue;
		if (!AppPreferences.getInstance().getContentLanguage().getLanguage()
				.equals(language)) {
			preference.setEnabled(false);
			new LanguageChangeTask().executeOnExecutor(AsyncTaskExecutors
					.getSecondaryExecutor(), language);
		}
		// Always false: the value and title are set in onPostExecute, and only if the task
		// succeeds. The preference stays disabled meanwhile to block a second change.
		return false;
	}

	class LanguageChangeTask extends AsyncTask<String, Integer, Boolean> {
		private String language;

		@Override
		protected Boolean doInBackground(String... params) {
			// Runs off the main thread. getActivity() can be null if the fragment has detached,
			// which ends in the catch and a false result.
			this.language = params[0];
			try {
				((OrmLiteOpenHelper) ((OrmBaseActivity) getActivity())
						.getHelper()).deleteContentData();
				GenreStatManager.getInstance().loadStats(getActivity(),
						language);
				AppPreferences.getInstance().setHasNewDownloadTab(false);
			} catch (Exception e) {
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Re-enabled on both success and failure, so the user can retry.
			languagePreference.setEnabled(true);
			if (result) {
				languagePreference.setValue(language);
				languagePreference.setTitle(languagePreference.getEntry());
				AppPreferences appPrefs = AppPreferences.getInstance();
				if (getActivity() != null) {
					appPrefs.updateContentLanguage(getActivity());
				}
				PushUpdater.update();
			}
			// Skipped once the fragment is detached, though the language change above still
			// applies.
			if (isAdded()) {
				ContentUpdater.update();
			}
		}
	};

}
