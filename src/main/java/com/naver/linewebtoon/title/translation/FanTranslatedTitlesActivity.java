package com.naver.linewebtoon.title.translation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.naver.linewebtoon.base.AppIndexOrmBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import app.session.AppPreferences;
import locale.LocaleManager;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.widget.RecyclerItemClickListener;
import com.naver.linewebtoon.episode.list.TranslatedEpisodeListActivity;
import com.naver.linewebtoon.setting.SettingWebViewActivity;
import com.naver.linewebtoon.title.translation.model.TranslatedTitle;
import com.naver.linewebtoon.title.translation.model.TranslatedTitleListResult;
import com.naver.linewebtoon.title.translation.model.TranslationLanguage;
import com.naver.linewebtoon.title.translation.model.TranslationLanguageResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.nhncorp.nstatlog.ace.Tracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.Logger;

@NBSInstrumented
public class FanTranslatedTitlesActivity extends AppIndexOrmBaseActivity {
    /**
     * Help page per content language; the constant names must match ContentLanguage names exactly
     * for the lookup to find them.
     */
    enum FanTranslationHelpUrl {
        EN(
                "https://m.help.example/support/contents/contentsView.nhn?contentsNo=3133&lang=en"
        ),
        ZH_HANS(
                "https://m.help.example/support/contents/contentsView.nhn?contentsNo=3135&lang=zh-hans"
        ),
        ZH_HANT(
                "https://m.help.example/support/contents/contentsView.nhn?contentsNo=3134&lang=zh-hant"
        ),
        ID(
                "https://m.help.example/support/contents/contentsView.nhn?contentsNo=3349&lang=id"
        ),
        TH(
                "https://m.help.example/support/contents/contentsView.nhn?contentsNo=3136&lang=th"
        );
        private final String url;

        FanTranslationHelpUrl(String url) {
            this.url = url;
        }

        /**
         * Any language without a constant of the same name falls back to the English page instead
         * of throwing.
         */
        public static String findMatchUrl(ContentLanguage language) {
            try {
                return valueOf(language.name()).url;
            } catch (IllegalArgumentException e) {
                return EN.url;
            }
        }

    }

    private RecyclerView recyclerView;
    private View errorView;
    private SharedPreferences preferences;

    private GridLayoutManager gridLayoutManager;
    private TranslatedTitleAdapter adapter;
    private boolean loading;
    private String languageCode;
    private TranslatedTitleSortOrder sortOrder;
    private List<TranslationLanguage> languages;
    private TranslationLanguage allLanguage;

    private FragmentManager fragmentManager;

    /**
     * Does nothing until the language list has arrived, either from loadLanguages or from
     * TitleLoadTask.
     */
    private void showLanguageChooser() {
        if (languages == null) {
            return;
        }
        LanguageChooserDialog languageChooser = new LanguageChooserDialog();
        languageChooser.setOnLanguageClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Clear before loading so the new language's first page is not appended to the old
                // titles.
                adapter.clear();
                // Position indexes the same list that was passed to the dialog, which has "all" at
                // index 0.
                TranslationLanguage translationLanguage = languages.get(position);
                languageCode = translationLanguage.getLanguageCode();
                loadTitles(languageCode, 0);
                adapter.setLanguageName(translationLanguage.getLanguageName());
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        Bundle args = new Bundle();
        // Copied into an ArrayList because the bundle only accepts that type for parcelable lists.
        args.putParcelableArrayList("languageList", new ArrayList<>(languages));
        args.putString("selectedLanguage", languageCode);
        languageChooser.setArguments(args);
        languageChooser.show(fragmentManager, "languageChooser");
    }

    public void onClickHeader(View view) {
        EventTracker.trackEvent("FanTranslation", "FanTranslationBanner");
        startActivity(SettingWebViewActivity.createIntent(this, FanTranslationHelpUrl.findMatchUrl(getContentLanguage())));
    }

    /**
     * Reached when start() reuses the running instance through its single-top flag.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String newLanguageCode = getLanguageCodeFromIntent(intent);
        // Only reloads when the intent names a different language; a null or unchanged code keeps
        // the current list.
        if (newLanguageCode != null && !TextUtils.equals(newLanguageCode, languageCode)) {
            languageCode = newLanguageCode;
            adapter.clear();
            loadTitles(languageCode, 0);
            loadLanguages();
            // Set only when a reload was requested, which holds off scroll paging until that load
            // completes.
            loading = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(FanTranslatedTitlesActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fan_translation_titles);
        // The sort order persists across launches through AppPreferences.
        sortOrder = AppPreferences.getInstance().getSortOrder();
        allLanguage = new TranslationLanguage();
        allLanguage.setLanguageName(getString(R.string.all_languages));
        allLanguage.setLanguageCode("all");
        fragmentManager = getSupportFragmentManager();
        recyclerView = (RecyclerView) findViewById(R.id.title_list);
        adapter = new TranslatedTitleAdapter(this);
        adapter.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent("fan.languages", "");
                showLanguageChooser();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        setTitle(getString(R.string.fan_translation));
        // Three titles per row; the span lookup below gives each of the first two items the full
        // width of 3.
        gridLayoutManager = new GridLayoutManager(this, 3);
        // the first two rows are headers spanning the full width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 || position == 1 ? 3 : 1;
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pages only when scrolling down and no request is in flight, so one scroll burst
                // triggers a single request.
                if (dy > 0 && !loading) {
                    // Clamped at 0 so an empty adapter still compares against a valid position.
                    int bottom = Math.max(0, adapter.getItemCount() - 1);
                    boolean shouldLoadMore =
                            gridLayoutManager.findLastVisibleItemPosition() >= bottom;
                    if (shouldLoadMore) {
                        // The offset counts titles only, not the two header rows, so it matches
                        // the server's item index.
                        int offset = Math.max(0, adapter.getTitleCount());
                        loadTitles(languageCode, offset);
                    }
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public boolean onItemClick(View view, int position) {
                // Positions 0 and 1 are headers; returning false leaves their own click handling
                // in place.
                if (position < 2) {
                    return false;
                }
                TranslatedTitle translatedTitle = adapter.getTitle(position);
                if (translatedTitle != null) {
                    EventTracker.trackEvent("FanTranslation", "FanTranslationContent", position, String.valueOf(translatedTitle.getTitleNo()));
                    TranslatedEpisodeListActivity.start(
                            FanTranslatedTitlesActivity.this,
                            translatedTitle.getTitleNo(),
                            translatedTitle.getLanguageCode(),
                            translatedTitle.getTeamVersion()
                    );
                }
                return true;
            }
        }));
        preferences = getPreferences(MODE_PRIVATE);
        // On recreation, the intent is skipped and the saved preference is used instead.
        if (savedInstanceState == null) {
            languageCode = getLanguageCodeFromIntent(getIntent());
        }
        if (languageCode == null) {
            languageCode = preferences.getString("languageCode", null);
        }
        // With no known language, titles and languages are fetched together in the background;
        // otherwise they are requested separately.
        if (languageCode == null) {
            languageCode = "all";
            adapter.setLanguageName(allLanguage.getLanguageName());
            new TitleLoadTask().executeOnExecutor(TaskExecutors.getExecutor());
        } else {
            loadTitles(languageCode, 0);
            loadLanguages();
        }
        // Marks a load in progress so scrolling cannot page before the first result arrives.
        loading = true;
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fan_translated_title_menu, menu);
        // Checks the menu item of the persisted order so the menu matches the list on open.
        menu.findItem(sortOrder.getMenuId()).setChecked(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        int itemId = item.getItemId();
        for (TranslatedTitleSortOrder order : TranslatedTitleSortOrder.values()) {
            // Picking the order already in effect falls through to the generic "Sort" event
            // without reloading.
            if (itemId == order.getMenuId() && order != sortOrder) {
                item.setChecked(true);
                setSortOrder(order);
                EventTracker.trackEvent("FanTranslation", order.getNClicks());
                boolean handled = super.onOptionsItemSelected(item);
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                NBSActionInstrumentation.onOptionsItemSelectedExit();
                return handled;
            }
        }
        EventTracker.trackEvent("FanTranslation", "Sort");
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(FanTranslatedTitlesActivity.class.getName());
        super.onResume();
        Tracker.getInstance().setScreenName("FanTranslation");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(FanTranslatedTitlesActivity.class.getName());
        super.onStop();
        // Saved on every stop so the next launch without an explicit language reopens the last
        // one.
        preferences.edit().putString("languageCode", languageCode).commit();
    }

    /**
     * A deep-link URI takes precedence; its query parameter is read, and the extra is only used
     * when there is no URI.
     */
    private String getLanguageCodeFromIntent(Intent intent) {
        Uri data = intent.getData();
        return data == null ? intent.getStringExtra("languageCode") :
                data.getQueryParameter("languageCode");
    }

    private void loadLanguages() {
        GsonRequest<TranslationLanguageResult> request = createLanguagesRequest(
                new Response.Listener<TranslationLanguageResult>() {
                    @Override
                    public void onResponse(TranslationLanguageResult response) {
                        // The "all" entry is inserted locally at index 0; the server list does not
                        // include it.
                        languages = response.getLanguages();
                        languages.add(0, allLanguage);
                        // Updates the header with the matching display name; when nothing matches,
                        // the previous name stays.
                        for (TranslationLanguage language : languages) {
                            if (TextUtils.equals(language.getLanguageCode(), languageCode)) {
                                adapter.setLanguageName(language.getLanguageName());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * Fetches languages and the first page of titles one after another on a background thread,
     * blocking on each with a 30 second limit.
     */
    class TitleLoadTask extends AsyncTask<Object, Integer, Void> {
        private List<TranslationLanguage> languageList;
        private TranslatedTitleListResult titleListResult;
        private Exception exception;

        @Override
        protected Void doInBackground(Object... params) {
            try {
                languageList = fetchLanguages().getLanguages();
            } catch (Exception e) {
                Logger.error(e);
                exception = e;
            }
            try {
                // Null language means no filter, and the first page always uses UPDATE order here,
                // whatever sortOrder holds.
                titleListResult = fetchTitles(null);
            } catch (Exception e) {
                Logger.error(e);
                exception = e;
            }
            return null;
        }

        private TranslationLanguageResult fetchLanguages()
                throws InterruptedException, ExecutionException, TimeoutException {
            RequestFuture<TranslationLanguageResult> future = RequestFuture.newFuture();
            GsonRequest<TranslationLanguageResult> request = createLanguagesRequest(future, future);
            future.setRequest(request);
            RequestQueueManager.getInstance().add(request);
            return future.get(30L, TimeUnit.SECONDS);
        }

        private TranslatedTitleListResult fetchTitles(String languageCode)
                throws InterruptedException, ExecutionException, TimeoutException {
            RequestFuture<TranslatedTitleListResult> future = RequestFuture.newFuture();
            GsonRequest<TranslatedTitleListResult> request = createTitlesRequest(languageCode, 0, "UPDATE", future, future);
            future.setRequest(request);
            RequestQueueManager.getInstance().add(request);
            return future.get(30L, TimeUnit.SECONDS);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Either failure shows the error view, even when one of the two fetches succeeded.
            if (exception != null) {
                showErrorView();
                return;
            }
            // Reached only when both fetches succeeded, so languageList is set here.
            languageList.add(0, allLanguage);
            languages = languageList;
            onTitlesLoaded(titleListResult);
        }
    }

    /**
     * Retry reloads the first page for the selected language along with the language list.
     */
    public void onClickRetry(View view) {
        loadTitles(languageCode, 0);
        loadLanguages();
        errorView.setVisibility(View.GONE);
    }

    private void showErrorView() {
        // The stub is inflated on first use, which also makes it visible; later calls only toggle
        // visibility.
        if (errorView == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.error_retry);
            if (stub != null) {
                errorView = stub.inflate();
            }
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FanTranslatedTitlesActivity.class);
        // Clear-top with single-top brings an existing instance forward and delivers the intent to
        // onNewIntent instead of stacking a new one.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    private void setSortOrder(TranslatedTitleSortOrder sortOrder) {
        this.sortOrder = sortOrder;
        AppPreferences.getInstance().saveSortOrder(sortOrder);
        adapter.clear();
        loadTitles(languageCode, 0);
    }

    /**
     * Offset 0 requests the first page; larger offsets page past titles already shown.
     */
    private void loadTitles(String languageCode, int offset) {
        Response.Listener<TranslatedTitleListResult> listener = new Response.Listener<TranslatedTitleListResult>() {
            @Override
            public void onResponse(TranslatedTitleListResult response) {
                onTitlesLoaded(response);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onTitleLoadError(error);
            }
        };
        GsonRequest<TranslatedTitleListResult> request =
                createTitlesRequest(languageCode, offset, sortOrder.name(), listener, errorListener);
        RequestQueueManager.getInstance().add(request);
        // Set after queuing so the scroll listener will not request the same page again.
        loading = true;
    }

    private void onTitlesLoaded(TranslatedTitleListResult result) {
        // setTitles is handed each page as it arrives, including later pages from scrolling.
        loading = false;
        List<TranslatedTitle> titles = result.getTitleList();
        adapter.setTitles(titles);
    }

    private void onTitleLoadError(VolleyError error) {
        loading = false;
        // The error view appears only when nothing is shown; a failed later page leaves the loaded
        // titles in place.
        if (adapter.getTitleCount() == 0) {
            showErrorView();
        }
    }

    private GsonRequest<TranslationLanguageResult> createLanguagesRequest(
            Response.Listener<TranslationLanguageResult> listener,
            Response.ErrorListener errorListener) {
        String url = UrlHelper.getUrl(R.id.trans_api_languages);

        return new GsonRequest<>(
                url,
                TranslationLanguageResult.class,
                listener,
                errorListener
        );
    }

    private GsonRequest<TranslatedTitleListResult> createTitlesRequest(
            String languageCode,
            int offset,
            String sortOrder,
            Response.Listener<TranslatedTitleListResult> listener,
            Response.ErrorListener errorListener) {
        // "all" is sent as no language filter
        String url = UrlHelper.getUrl(
                R.id.trans_api_titles,
                TextUtils.equals(languageCode, "all") ? null : languageCode,
                offset,
                sortOrder,
                LocaleManager.getInstance().getLanguageCode()
        );

        return new GsonRequest<>(
                url,
                TranslatedTitleListResult.class,
                listener,
                errorListener
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, FanTranslatedTitlesActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(FanTranslatedTitlesActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(FanTranslatedTitlesActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
