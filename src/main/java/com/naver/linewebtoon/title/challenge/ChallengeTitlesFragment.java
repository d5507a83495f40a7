package com.naver.linewebtoon.title.challenge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.naver.linewebtoon.base.ContentFragment;
import com.naver.linewebtoon.cn.R;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.util.IntentUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.web.WebViewerActivity;
import com.naver.linewebtoon.common.widget.DividerItemDecoration;
import com.naver.linewebtoon.episode.list.ChallengeEpisodeListActivity;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.setting.SettingWebViewActivity;
import com.naver.linewebtoon.title.TitleTabFragment;
import com.naver.linewebtoon.title.challenge.model.ChallengeBanner;
import com.naver.linewebtoon.title.challenge.model.ChallengeTabTitle;
import com.naver.linewebtoon.title.challenge.model.ChallengeTitleListResult;
import com.naver.linewebtoon.title.challenge.network.ChallengeTitleListRequest;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/**
 * Shows one genre of challenge titles in a three-column grid, paging 20 titles per request and
 * caching each page in the database for offline fallback.
 */
public class ChallengeTitlesFragment extends ContentFragment {

    // parameters
    String genre;
    private ChallengeBanner banner;
    String iconUrl;

    // sortOrder retains the sort order taken from the parent title tab
    private ChallengeTitleSortOrder sortOrder;

    // restoreEnabled: the layout manager only applies a restored layout state while this is set;
    // otherwise the state is kept in layoutState.
    boolean restoreEnabled;

    GridLayoutManager layoutManager;

    ChallengeTitlesAdapter adapter;

    com.bumptech.glide.RequestManager requestManager;

    private boolean titleDataEmpty = true;

    View emptyView;

    /**
     * @param genre  genre of the titles to show
     * @param banner banner shown above the titles
     * @return An instance of {@link ChallengeTitlesFragment}.
     */
    public static ChallengeTitlesFragment newInstance(String genre, ChallengeBanner banner) {
        ChallengeTitlesFragment tabFragment = new ChallengeTitlesFragment();

        // Supply challenge tab genre as an argument
        Bundle args = new Bundle();
        args.putString("genre", genre);
        args.putParcelable("banner", banner);
        tabFragment.setArguments(args);

        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iconUrl = getActivity().getString(R.string.challenge_icon_url);

        Bundle args = getArguments();
        genre = args.getString("genre");
        banner = args.getParcelable("banner");

        // Restore the previously saved state
        if (savedInstanceState != null) {
            // Throws if the saved bundle has no "sort" entry, since valueOf rejects null;
            // onSaveInstanceState always writes it from a non-null sortOrder.
            sortOrder = ChallengeTitleSortOrder.valueOf(savedInstanceState.getString("sort"));
            titleDataEmpty = savedInstanceState.getBoolean("TitleDataEmpty");
            // The saved banner replaces the one from the arguments whenever there is saved state.
            banner = savedInstanceState.getParcelable("banner");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.challenge_titles, container, false);
        requestManager = Glide.with(getActivity());

        adapter = new ChallengeTitlesAdapter(this, banner);

        RecyclerView recycler = (RecyclerView) parentView.findViewById(R.id.title_list);
        recycler.setHasFixedSize(false);

        // use a three-column grid layout manager
        layoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public void onRestoreInstanceState(Parcelable state) {
                if (restoreEnabled) {
                    super.onRestoreInstanceState(state);
                }
                layoutState = state;
            }
        };
        // With three spans, header view types 0 and 1 span the whole row and every other item
        // takes one column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // view types 0 and 1 take the full row
                switch (type) {
                    case 0:
                    case 1:
                        return 3;
                    default:
                        return 1;
                }
            }
        });
        recycler.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider_challenge_title)));
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // scroll down
                if (dy > 0 && !isLoadingMore) {
                    // Clamped to 0 so an empty adapter still compares against a valid position.
                    int lastItemPosition = Math.max(0, adapter.getItemCount() - 1);

                    // the item reached the end
                    if (layoutManager.findLastVisibleItemPosition() >= lastItemPosition) {
                        // The next page starts after the titles already held, e.g. 40 loaded
                        // titles give startIndex 40.
                        int startIndex = Math.max(0, adapter.titles.size());
                        requestTitles(startIndex);
                    }
                }
            }
        });

        emptyView = parentView.findViewById(R.id.empty);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                loadFirstPage();
                emptyView.setVisibility(View.GONE);
            }
        });

        // A saved empty list, the HOME genre or a changed sort order forces a network load;
        // otherwise the cached titles are shown.
        boolean needsReload = titleDataEmpty || needsReload();
        if (!needsReload) {
            loadTitlesFromDatabase();
        } else {
            loadFirstPage();
        }

        return parentView;
    }

    private void setEmptyVisible(boolean needShow) {
        if (needShow) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The parent fragment must be a TitleTabFragment, or the cast throws.
     */
    private boolean needsReload() {
        ChallengeTitleSortOrder currentSortOrder = (ChallengeTitleSortOrder) ((TitleTabFragment) getParentFragment()).getSortOrder();
        boolean needsReload = TextUtils.equals("HOME", genre) || sortOrder != currentSortOrder;
        return needsReload;
    }

    boolean isLoadingMore;

    /**
     * startIndex 0 means a fresh first page: the adapter is cleared before the request so old
     * titles do not mix with new ones.
     */
    private void requestTitles(final int startIndex) {
        Logger.debug("challengeList request. genre : %s, startIndex : %d", genre, startIndex);
        if (startIndex == 0) {
            adapter.clear();
        }

        ChallengeTitleListRequest request = new ChallengeTitleListRequest(genre, sortOrder.name(), startIndex, 20,
                new Response.Listener<ChallengeTitleListResult>() {
                    @Override
                    public void onResponse(ChallengeTitleListResult response) {
                        // Reset before the isAdded check so a response arriving after detach does
                        // not leave paging blocked.
                        isLoadingMore = false;

                        if (!isAdded()) {
                            return;
                        }
                        // A null emptyView means the view was destroyed after the request was
                        // sent, so the result is dropped.
                        if (emptyView == null || response == null || response.getTitleList() == null) {
                            return;
                        }

                        List<ChallengeTabTitle> challengeTitleList = response.getTitleList().getTitles();
                        adapter.addTitles(challengeTitleList);

                        // Only the first page decides the empty view and triggers showing the
                        // saved titles; later pages are just persisted.
                        if (startIndex == 0) {
                            setEmptyVisible(CollectionUtils.isEmpty(adapter.titles));
                            persistAndShowTitles(challengeTitleList);
                        } else {
                            persistTitles(challengeTitleList);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoadingMore = false;

                // A failed later page is ignored; only a failed first page falls back to the
                // cached titles.
                if (startIndex > 0) {
                    return;
                }

                if (emptyView == null) {
                    return;
                }

                loadTitlesFromDatabase();
                // This query runs on the calling thread.
                List<ChallengeTabTitle> titlesFromDatabase = getTitlesFromDatabase();
                if (CollectionUtils.isEmpty(titlesFromDatabase)) {
                    setEmptyVisible(true);
                } else {
                    setEmptyVisible(false);
                    adapter.updateTitles(titlesFromDatabase, true);
                }
            }
        });
        // The tag includes the genre so onDestroyView cancels only this fragment's requests.
        request.setTag("title_req" + genre);
        RequestQueueManager.getInstance().add(request);
        // Set after add, so a response delivered synchronously would be followed by this flag
        // staying true.
        isLoadingMore = true;
    }

    ChallengeItemClickListener onItemClickListener = new ChallengeItemClickListener() {
        @Override
        public void onItemClick(View view, int position, int id) {
            // Adapter positions count the header rows, so they are subtracted to index into
            // titles.
            ChallengeTabTitle challengeTabTitle = adapter.titles.get(position - adapter.getHeaderCount());
            AnalyticsTracker.sendEventWithLabel("Discover", "DiscoverContent", position, String.valueOf(challengeTabTitle.getTitleNo()));
            Intent intent = ChallengeEpisodeListActivity.createIntent(getActivity(), challengeTabTitle.getTitleNo());
            startActivity(intent);
        }
    };

    ChallengeItemClickListener bannerClickListener = new ChallengeItemClickListener() {
        @Override
        public void onItemClick(View view, int position, int id) {
            String linkUrl = adapter.banner.getLinkUrl();
            if (TextUtils.isEmpty(linkUrl) || !isAdded()) {
                return;
            }

            // Web links open in the in-app viewer; any other scheme is tried as an external
            // intent, with MainActivity as fallback when nothing handles it.
            if ("http".equals(Uri.parse(linkUrl).getScheme()) ||
                    "https".equals(Uri.parse(linkUrl).getScheme())) {

                Intent intent = WebViewerActivity.createIntent(
                        getActivity(), linkUrl, "http://m.comics.example/challenge/list", false, adapter.banner.isFullScreen());
                startActivity(intent);
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(linkUrl));
                if (IntentUtils.canHandle(getActivity(), intent)) {
                    startActivity(intent);
                } else {
                    Intent mainIntent = new Intent(getActivity(), MainActivity.class);
                    startActivity(mainIntent);
                }
            } catch (Exception e) {
                // Starting an external activity can throw; the link is logged and the click
                // ignored.
                Logger.warn(e, "Banner Link URL : %s", linkUrl);
            }
        }
    };

    /**
     * layoutState, used to store the onRestoreInstanceState()'s layout state
     */
    Parcelable layoutState;

    /**
     * Save the sort order, banner and whether the title list is empty
     *
     * @param outState Bundle to save
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.verbose("lifecycle : onSaveInstanceState");
        // Save current Sort Order
        outState.putString("sort", sortOrder.name());

        outState.putParcelable("banner", banner);
        if (adapter != null) {
            // Without an adapter the flag is omitted, so a restore reads false and may skip the
            // reload.
            outState.putBoolean("TitleDataEmpty", CollectionUtils.isEmpty(adapter.titles));
        }
    }

    public void refreshIfNeeded() {
        boolean needsReload = needsReload();
        // if the genre is HOME or the sort order has changed, request again.
        if (needsReload) {
            loadFirstPage();
        }
    }

    /**
     * Takes the sort order from the parent before requesting, so needsReload compares against the
     * order actually loaded.
     */
    final void loadFirstPage() {
        restoreEnabled = false;
        sortOrder = (ChallengeTitleSortOrder) ((TitleTabFragment) getParentFragment()).getSortOrder();
        requestTitles(0);
    }

    final boolean isAllGenre() {
        return TextUtils.equals("ALL", genre);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        RequestQueueManager.getInstance().cancelAll("title_req" + genre);
        emptyView = null;
    }

    final void openDiscoverMore() {
        AnalyticsTracker.sendEvent("Discover", "DiscoverMore");
        String url = UrlHelper.getUrl(R.id.urls_help_challenge, AppPreferences.getInstance().getContentLanguage().name(), true);
        startActivity(SettingWebViewActivity.createIntent(getActivity(), url));
    }

    private OrmLiteOpenHelper dbHelper = null;

    private void persistAndShowTitles(List<ChallengeTabTitle> titleList) {
        new TitleSaveTask(this).executeOnExecutor(TaskExecutors.getExecutor(), titleList, true);
    }

    final void persistTitles(List<ChallengeTabTitle> titleList) {
        new TitleSaveTask(this).executeOnExecutor(TaskExecutors.getExecutor(), titleList, false);
    }

    /**
     * Disables restoring the saved scroll position before loading the cached titles.
     */
    final void loadTitlesFromDatabase() {
        restoreEnabled = false;
        new LoadTitlesTask(this).executeOnExecutor(TaskExecutors.getExecutor());
    }

    /**
     * Returns an empty list when the query fails; results are filtered by displayGenre equal to
     * this fragment's genre.
     */
    final List<ChallengeTabTitle> getTitlesFromDatabase() {
        OrmLiteOpenHelper helper = getDbHelper();
        List<ChallengeTabTitle> titleList = Collections.emptyList();
        try {
            Dao<ChallengeTabTitle, ?> dao = helper.getChallengeTabTitleDao();
            QueryBuilder<ChallengeTabTitle, ?> queryBuilder = dao.queryBuilder();
            Where<ChallengeTabTitle, ?> where = queryBuilder.where();
            where.eq("displayGenre", genre);
            titleList = queryBuilder.query();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return titleList;
    }

    /**
     * The helper is acquired lazily once and released in onDestroy; every acquisition must be
     * matched by one release.
     */
    protected OrmLiteOpenHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(getActivity(), OrmLiteOpenHelper.class);
        }
        return dbHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check keeps releaseHelper from being called when no helper was acquired, which
        // would unbalance the helper count.
        if (dbHelper != null) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }
}
