package com.naver.linewebtoon.episode.list.detail;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.base.OrmBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.GsonRequest2;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.title.TitleLoadTask;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.common.util.DisplayFormatter;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.list.TranslatedEpisodeListActivity;
import com.naver.linewebtoon.episode.list.model.AuthorInfo;
import com.naver.linewebtoon.episode.list.model.RelatedTitle;
import com.naver.linewebtoon.episode.list.model.TranslatedLanguageInfo;
import com.naver.linewebtoon.episode.list.model.WebtoonTranslationStatus;
import com.naver.linewebtoon.title.TitleStatus;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import logging.Logger;

/**
 * Title detail screen: it loads the title, fan translations and author info in parallel and shows
 * related titles only when the authors list no other titles.
 */
@NBSInstrumented
public class TitleInfoActivity extends OrmBaseActivity<OrmLiteOpenHelper>
        implements TitleLoadTask.TitleLoadCallback {

    private TitleLoadTask loadTask;
    private TextView summaryView;
    private TextView weekdayView;
    private int titleNo;
    private ViewGroup relatedTitlesContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(TitleInfoActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_info_detail);

        summaryView = (TextView) findViewById(R.id.summary_content);
        weekdayView = (TextView) findViewById(R.id.update_weekday);

        if (savedInstanceState == null) {
            // 0 is the default when the intent has no titleNo; it is still used for every request.
            titleNo = getIntent().getIntExtra("titleNo", 0);
        } else {
            titleNo = savedInstanceState.getInt("titleNo");
        }

        //作品情報取得
        loadTask = new TitleLoadTask(this, this);
        // Runs on the shared executor so this load does not queue behind other AsyncTasks.
        loadTask.executeOnExecutor(TaskExecutors.getExecutor(), titleNo);

        //ファン翻訳情報取得
        loadTranslationStatus(titleNo);

        //作者情報取得
        loadAuthorInfo(titleNo);
NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // Cancelled and cleared so onTitleLoaded is not delivered to a destroyed activity.
            loadTask.cancel(true);
            loadTask = null;
        }
        // Cancels only requests tagged with requestTag. The translation request is never tagged,
        // so it is not cancelled here.
        RequestQueueManager.getInstance().cancelAll(requestTag);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(TitleInfoActivity.class.getName());
        super.onResume();
        com.nhncorp.nstatlog.ace.Tracker.getInstance().setScreenName("Infomation");
NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("titleNo", titleNo);
    }

    public void onCloseBtnClick(View view) {
        finish();
    }

    @Override
    public void onTitleLoaded(WebtoonTitle title) {
        if (title == null) {
            return;
        }

        // The loaded title is passed to a second task that copies the weekday from the local
        // database before binding.
        new TitleWeekdayTask().execute(title);
    }

    @Override
    public void onTitleLoadFailed(Exception e) {
    }

    private void showTranslations(WebtoonTranslationStatus webtoonTranslationStatus) {
        List<TranslatedLanguageInfo> languageInfoList = webtoonTranslationStatus.getLanguageList();

        // Null or empty list leaves the translation stub uninflated, so the section stays hidden.
        if (languageInfoList == null || languageInfoList.isEmpty()) {
            return;
        }


        ((ViewStub) findViewById(R.id.stub_fan_translations)).inflate();

        ViewGroup container = (GridLayout) findViewById(R.id.fan_translations);
        LayoutInflater inflater = getLayoutInflater();

        for (TranslatedLanguageInfo languageInfo : languageInfoList) {
            View translationItem = inflater.inflate(R.layout.title_info_translation_item, container, false);

            ImageView iconLanguage = (ImageView) translationItem.findViewById(R.id.icon_language);
            // The icon URL is built from the lowercased language code.
            String iconUrl = getString(R.string.translation_language_icon_url, languageInfo.getLanguageCode().toLowerCase());
            imageRequestManager.load(iconUrl).into(iconLanguage);

            TextView translatedEpisodes = (TextView) translationItem.findViewById(R.id.translated_episodes);
            translatedEpisodes.setText(getString(R.string.translated_episodes, languageInfo.getTranslatedEpisodeCount()));

            container.addView(translationItem);
            // Copied into finals so each item's click listener keeps its own language and team.
            final String languageCode = languageInfo.getLanguageCode();
            final int teamVersion = languageInfo.getTeamVersion();

            translationItem.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
NBSActionInstrumentation.onClickEventEnter(view,this);
                    Intent intent = new Intent(TitleInfoActivity.this, TranslatedEpisodeListActivity.class);
                    intent.putExtra("titleNo", titleNo);
                    intent.putExtra("languageCode", languageCode);
                    intent.putExtra("teamVersion", teamVersion);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
NBSActionInstrumentation.onClickEventExit();}
            });
        }
    }

    private void loadTranslationStatus(int titleNo) {
        GsonRequest<WebtoonTranslationStatus> webtoonTranslationStatusRequest =
                new GsonRequest<>(UrlHelper.getUrl(
                        R.id.trans_api_title_translations, titleNo),
                        WebtoonTranslationStatus.class,
                        new Response.Listener<WebtoonTranslationStatus>() {
                            @Override
                            public void onResponse(WebtoonTranslationStatus response) {
                                showTranslations(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        RequestQueueManager.getInstance().add(webtoonTranslationStatusRequest);
    }

    private void loadAuthorInfo(int titleNo) {
        GsonRequest2<AuthorInfo.AuthorInfoResultWrapper> authorInfoRequest = new GsonRequest2<>(
                UrlHelper.getUrl(R.id.api_author_info, titleNo),
                AuthorInfo.AuthorInfoResultWrapper.class, new Response.Listener<AuthorInfo.AuthorInfoResultWrapper>() {
            @Override
            public void onResponse(AuthorInfo.AuthorInfoResultWrapper response) {
                onAuthorInfoLoaded(response);
            }
        });
        // Author info is cacheable and uses API version 2; the tag lets onDestroy cancel it.
        authorInfoRequest.setShouldCache(true);
        authorInfoRequest.setTag(requestTag);
        authorInfoRequest.setApiVersion(2);
        RequestQueueManager.getInstance().add(authorInfoRequest);
    }

    private void onAuthorInfoLoaded(
            AuthorInfo.AuthorInfoResultWrapper authorInfoResultWrapper) {

        List<AuthorInfo> authors =
                authorInfoResultWrapper.getAuthorInfo();

        showAuthorInfo(authors);
        // Counts titles across all authors; related titles appear only when that total is 0,
        // including when the authors list is null.
        int titleCount = 0;

        if (authors != null) {
            for (AuthorInfo author : authors) {
                if (author.getTitlesOfAuthor() != null) {
                    titleCount += author.getTitlesOfAuthor()
                        .size();
                }
            }
        }
        if (titleCount == 0) {
            showRelatedTitles(authorInfoResultWrapper.getRelated());
        }
    }

    private void showAuthorInfo(List<AuthorInfo> authors) {
        if (authors == null) {
            return;
        }
        // primary author
        if ((authors.size() > 0) && hasAuthorDetails(authors.get(0))) {
            showAuthorFragment(authors.get(0), R.id.author_info_primary);
        }
        // secondary author
        if (authors.size() > 1 && hasAuthorDetails(authors.get(1))) {
            showAuthorFragment(authors.get(1), R.id.author_info_secondary);
        }
    }

    /**
     * True when the author has SNS links, an introduction, or other titles. An author with none
     * gets no fragment.
     */
    private boolean hasAuthorDetails(AuthorInfo author) {
        if (author.getAuthorSnsList() != null &&
                !author.getAuthorSnsList().isEmpty()) {
            return true;
        }
        if (author.getIntroduction() != null) {
            return true;
        }
        return !(author.getTitlesOfAuthor() == null ||
                author.getTitlesOfAuthor()
                    .isEmpty());
    }

    private void showAuthorFragment(AuthorInfo authorInfo, int containerId) {
        Fragment fragment = new AuthorInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("author_info", authorInfo);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment).setTransition(
                FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss();
    }

    private void showRelatedTitles(
            RelatedTitle.RelatedTitleSet relatedTitleSet) {
        if (relatedTitleSet == null) {
            return;
        }
        final List<RelatedTitle> relatedTitleList = relatedTitleSet.getRelatedTitleList();

        // An empty list leaves the related section uninflated.
        if (relatedTitleList.isEmpty()) {
            return;
        }

        ((ViewStub) findViewById(R.id.stub_related_titles)).inflate();
        relatedTitlesContainer = (ViewGroup) findViewById(R.id.item_container);
        // The number of slots comes from the inflated layout, not the list; extra titles are
        // dropped and missing ones get a placeholder.
        int childCount = relatedTitlesContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final RelatedTitle title;
            if (relatedTitleList.size() > i) {
                title = relatedTitleList.get(i);
            } else {
                // A null title makes bindRelatedTitle show the default thumbnail with no click
                // handler.
                title = null;
            }
            bindRelatedTitle(i, title);
        }
    }

    private void bindRelatedTitle(final int index, final RelatedTitle title) {
        View itemView = relatedTitlesContainer.getChildAt(index);
        ImageView thumbView = (ImageView) itemView.findViewById(R.id.title_thumb);
        TextView nameView = (TextView) itemView.findViewById(R.id.title_name);
        TextView pictureAuthorView =
                (TextView) itemView.findViewById(R.id.author_name);

        String baseUrl = AppPreferences.getInstance()
                .getImageServer();
        if (title != null) {
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request =
                    imageRequestManager.load(baseUrl + title.getThumbnail());
            request.placeholder(R.drawable.thumbnail_default_dark);
            request.into(thumbView);
            nameView.setText(title.getTitle());
            pictureAuthorView.setText(title.getPictureAuthorName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
NBSActionInstrumentation.onClickEventEnter(v,this);
                    int titleNo = title.getTitleNo();
                    EpisodeDetailActivity.launch(TitleInfoActivity.this, titleNo);
                    // The slot index is sent as the event value, giving the position clicked.
                    EventTracker.sendEvent("WebtoonTitleInfo", "AlsoLikeContent", index,
                            String.valueOf(titleNo));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
NBSActionInstrumentation.onClickEventExit();}

            });
        } else {
            thumbView.setImageResource(R.drawable.thumbnail_default_dark);
        }
    }

    class TitleWeekdayTask extends AsyncTask<WebtoonTitle, Void, WebtoonTitle> {

        @Override
        protected WebtoonTitle doInBackground(WebtoonTitle... params) {
            // Reuses the passed title and only overwrites its weekday when a local row exists; a
            // query failure is logged and the title is returned unchanged.
            WebtoonTitle webtoonTitle = params[0];
            try {
                WebtoonTitle dbTitle = getHelper().getTitleDao()
                        .queryBuilder().where().idEq(titleNo).queryForFirst();
                if ( dbTitle != null) {
                    webtoonTitle.setWeekday( dbTitle.getWeekday());
                }
            } catch (Exception e) {
                Logger.error( e);
            }
            return webtoonTitle;
        }

        @Override
        protected void onPostExecute(WebtoonTitle webtoonTitle) {

            summaryView.setText( webtoonTitle.getSynopsis());

            TitleStatus titleStatus = TitleStatus.resolveStatus( webtoonTitle);

            switch (titleStatus) {
                // REST and COMPLETED share the status icon and colour; only the badge text
                // differs.
                case REST:
                case COMPLETED:
                    weekdayView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(TitleInfoActivity.this, titleStatus.getDrawable()), null, null, null);
                    weekdayView.setText(getString(
                            titleStatus == TitleStatus.COMPLETED ? R.string.completed_badge : R.string.on_hiatus_badge)
                            .toUpperCase());
                    weekdayView.setTextColor(getResources().getColor(R.color.hiauts_color));
                    break;
                // Any other status shows the update weekday with the "up" icon.
                default:
                    weekdayView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(TitleInfoActivity.this, R.drawable.ic_status_up),null, null, null);
                    weekdayView.setText(DisplayFormatter.formatWeekday(getResources(),
                            webtoonTitle.getWeekday())
                            .toUpperCase());
                    break;
            }

        }
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
NBSActionInstrumentation.onKeyDownAction(keyCode,TitleInfoActivity.class.getName());return super.onKeyDown (keyCode, event);
}
	@Override
	protected void onRestart() {
	NBSAppInstrumentation.activityRestartBeginIns(TitleInfoActivity.class.getName());super.onRestart ();
NBSAppInstrumentation.activityRestartEndIns();
}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(TitleInfoActivity.class.getName());super.onStart ();
NBSAppInstrumentation.activityStartEndIns();
}
	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(TitleInfoActivity.class.getName());super.onStop ();
}
}
