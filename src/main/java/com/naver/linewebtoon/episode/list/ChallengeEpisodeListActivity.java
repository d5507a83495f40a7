package com.naver.linewebtoon.episode.list;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.URLUtil;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.AlertDialogFragment;
import com.naver.linewebtoon.challenge.title.ChallengeTitleRequest;
import com.naver.linewebtoon.challenge.title.ChallengeTitleViewModel;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import com.naver.linewebtoon.common.network.BlindContentException;
import com.naver.linewebtoon.common.network.ContentNotFoundException;
import com.naver.linewebtoon.common.network.GsonRequest2;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.common.util.DisplayFormatter;
import com.naver.linewebtoon.common.util.NumberFormatter;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.widget.TransparentHeaderListView;
import com.naver.linewebtoon.databinding.ChallengeHeaderButtonsBinding;
import com.naver.linewebtoon.episode.challenge.model.ChallengeTitleResult;
import com.naver.linewebtoon.episode.list.detail.SimpleTitleInfoActivity;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.list.model.EpisodeListResult;
import com.naver.linewebtoon.episode.list.model.RealtimeData;
import app.rating.RatingPresenter;
import app.rating.RatingView;
import com.naver.linewebtoon.episode.viewer.ChallengeViewerActivity;
import com.naver.linewebtoon.episode.viewer.controller.BaseVoteViewController;
import com.naver.linewebtoon.episode.viewer.controller.RisingStarVoteViewController;
import com.naver.linewebtoon.episode.viewer.controller.VoteViewFactory;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.promote.PromotionHelper;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.title.TitleStatus;
import com.naver.linewebtoon.title.challenge.home.BadgeType;
import com.naver.linewebtoon.title.challenge.home.ChallengeTitleBadge;
import com.naver.linewebtoon.title.challenge.model.ChallengeGenre;
import com.naver.linewebtoon.title.challenge.model.ChallengeTitle;
import com.naver.linewebtoon.title.challenge.model.PatreonAuthorInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import logging.Logger;

import java.text.NumberFormat;
import java.util.List;

/**
 * 도전만화 - 회차 목록
 *
 *
 */
@NBSInstrumented
public class ChallengeEpisodeListActivity extends EpisodeListBaseActivity<ChallengeTitle> implements RatingView,
        View.OnClickListener {

    private EpisodeListAdapter adapter;

    private RatingPresenter presenter;

    private ChallengeTitle title;

    private TransparentHeaderListView listView;
    private BaseVoteViewController voteController;
    private RisingStarVoteViewController risingStarVoteController;
    private PromotionHelper promoteHelper;
    private ChallengeHeaderButtonsBinding headerBinding;

    public static void launch(Context context, int titleNo) {
        context.startActivity(createIntent(context, titleNo));
    }

    public static Intent createIntent(Context context, int titleNo) {
        Intent intent = new Intent(context, ChallengeEpisodeListActivity.class);
        intent.putExtra("titleNo", titleNo);
        // CLEAR_TOP reuses an existing instance in the task and removes the activities above it
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ChallengeEpisodeListActivity.class.getName());
        super.onCreate(savedInstanceState);

        setTheme(TitleTheme.white.getTheme());

        setContentView(R.layout.activity_challenge_episode_list);

        adapter = new EpisodeListAdapter<ChallengeTitle>(this) {
            @Override
            protected boolean isWebtoonTitle() {
                return false;
            }

            @Override
            protected String getRestNotice(ChallengeTitle title) {
                return title.getRestNotice();
            }

            @Override
            protected TitleStatus getTitleStatus(ChallengeTitle title) {
                return title.isUpdated() ? TitleStatus.UPDATE : TitleStatus.NORMAL;
            }
        };

        initViews();

        // Runs after initViews because the episode list request marks adapter ranges as loading
        // and the title response binds views in the list header.
        reloadEpisodes();

        presenter = new RatingPresenter(this, getTitleNo());
        promoteHelper = new PromotionHelper(this, "enc.");
        // onResume and onDestroy use this controller without a null check, so it must be created
        // here in onCreate.
        voteController = VoteViewFactory.createController(getFragmentActivity(), VoteViewFactory.VoteType.CHALLENGE, getTitleNo());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ChallengeEpisodeListActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ChallengeEpisodeListActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ChallengeEpisodeListActivity.class.getName());
        super.onResume();

        loadRealtimeData();
        // Loads episode numbers for this title on each resume; the result arrives in
        // onEpisodeNosLoaded.
        new EpisodeListTask(this, this).executeOnExecutor(TaskExecutors.getExecutor(), getTitleNo(), TitleType.CHALLENGE.name());

        promoteHelper.checkPromotion(true);
        voteController.fetchVoteStatus();
        risingStarVoteController.fetchVoteStatus();
        // The header binding exists only after the Japan button stub has been inflated, which
        // waits for the title response, so it can still be null on the first resume.
        if (headerBinding != null) {
            headerBinding.getViewModel().refresh();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initViews() {
        ViewStub listStub = (ViewStub) findViewById(R.id.list_stub);
        if (listStub != null) {
            listStub.inflate();
        }

        listView = (TransparentHeaderListView) findViewById(R.id.episode_list_view);
        listView.setFastScrollEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, pos, this);

                // The list has one header row, so list position pos maps to adapter index pos - 1;
                // position 0 is the header and only view type 1 rows open the viewer.
                int epsPos = pos - 1;
                // Tracking exit calls must run on this early return as well, so every enter is
                // paired with an exit.
                if ((pos == 0) || (adapter.getItemViewType(epsPos) != 1)) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }

                Episode episode = adapter.getItem(epsPos);
                ChallengeViewerActivity.start(ChallengeEpisodeListActivity.this, getTitleNo(), episode.getEpisodeNo());

                EventTracker.sendEvent(getScreenName(), "EpisodeContent", pos,
                        String.valueOf(getTitleNo()) + "_" + episode.getEpisodeNo());
                SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //로딩이 필요한 위치가 보이면 그 위치가 속한 페이지를 불러온다.
                for (int i = 0; i < visibleItemCount; i++) {
                    int p = firstVisibleItem + i;
                    // Several visible positions on the same page can each report needsLoading, so
                    // the same page may be requested more than once during one scroll pass.
                    if (adapter.needsLoading(p)) {
                        // Rounds the position down to the start of its 30-item page, e.g. position
                        // 47 gives 30 and position 29 gives 0, so the request matches the page
                        // size used by loadEpisodeList.
                        int startPos = ((p / 30) * 30);
                        loadEpisodeList(startPos, true);
                    }
                }
            }
        });

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //부모 뷰가 터치 이벤트를 가로채지 않게 한다.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event to the list's own handling; only the parent's
                // interception is blocked.
                return false;
            }
        });

        //Header
        View header = listView.getHeaderView();
        // The header is created only when the list has none yet, so a second call does not add a
        // duplicate header.
        if (header == null) {
            header = getLayoutInflater().inflate(R.layout.challenge_episode_list_header, listView, false);
            listView.setHeaderView(header);
        }

        //Rising Star
        risingStarVoteController = (RisingStarVoteViewController) VoteViewFactory.createController(getFragmentActivity(), VoteViewFactory.VoteType.RISING_STAR, getTitleNo());
        risingStarVoteController.setRootView(header.findViewById(R.id.rising_star_info));
        risingStarVoteController.setGoToVoteView(header.findViewById(R.id.rising_star_goto_vote));

        // The header is attached before the adapter is set, so the header row sits at position 0
        // as the click handler expects.
        listView.setAdapter(adapter);
    }

    private void reloadEpisodes() {
        loadTitle(getTitleNo());
        loadEpisodeList(0, true);
    }

    @Override
    public ChallengeTitle getTitleInfo() {
        return title;
    }

    @Override
    protected ShareContent getShareContent() {
        ChallengeTitle challengeTitle = getTitleInfo();
        return new ShareContent.Builder()
                .withTitleType(getTitleType().name())
                .withTitleNo(getTitleNo())
                .withTitleName(challengeTitle.getTitleName())
                .withSynopsis(challengeTitle.getSynopsis())
                .withThumbnail(challengeTitle.getThumbnail())
                .withLinkUrl(challengeTitle.getLinkUrl())
                .build();
    }

    @Override
    public RatingPresenter getRatingPresenter() {
        return presenter;
    }

    @Override
    protected void showTitleInfo() {
        super.showTitleInfo();

        Intent intent = SimpleTitleInfoActivity.createIntent(this, title.getSynopsis());
        if (patreonAuthorInfo != null) {
            intent.putExtra("patreon_author_info", patreonAuthorInfo);
        }
        if (FlavorCountry.isJapan()) {
            intent.putExtra("cheer_count", title.getCheerCount());
        }
        startActivity(intent);
    }

    @Override
    public boolean isPromotionTarget() {
        return false;
    }

    public TitleType getTitleType() {
        return TitleType.CHALLENGE;
    }

    @Override
    public String getFavoriteLimitExceedMessage() {
        return getString(R.string.favorite_exceed_count_challenge);
    }

    @Override
    public String getFavoriteStatusApi() {
        return UrlHelper.getUrl(R.id.api_challenge_favorite_get, getTitleNo());
    }

    @Override
    public String getFavoriteAddApi() {
        EventTracker.sendEvent(getScreenName(), "Favorite");
        return UrlHelper.getUrl(R.id.api_challenge_favorite_add, getTitleNo(), null);
    }

    @Override
    public String getFavoriteCancelApi() {
        EventTracker.sendEvent(getScreenName(), "Unfavorite");
        return UrlHelper.getUrl(R.id.api_challenge_favorite_remove, getTitleNo());
    }

    @Override
    public String getSetStarScoreApi(int score) {
        return UrlHelper.getUrl(R.id.api_challenge_set_star_score, getTitleNo(), String.valueOf(score));
    }

    @Override
    public String getMyStarScoreApi() {
        return UrlHelper.getUrl(R.id.api_challenge_get_my_star_score, getTitleNo());
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void requestLogin() {
        LoginManager.requestLogin(this);
    }

    @Override
    protected String getScreenName() {
        return "DiscoverEpisodeList";
    }

    protected void loadTitle(int titleNo) {
        ChallengeTitleRequest request = new ChallengeTitleRequest(titleNo,
                new Response.Listener<ChallengeTitleResult>() {
                    @Override
                    public void onResponse(ChallengeTitleResult challengeTitleResult) {
                        applyTitleResult(challengeTitleResult);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error);
                    }
                });

        request.setApiVersion(2);
        request.setTag(requestTag);
        RequestQueueManager.getInstance().add(request);
    }

    private void applyTitleResult(ChallengeTitleResult titleResult) {
        // The result's title info may be null (bindTitleInfo checks for it), so each use of it
        // below is guarded.
        title = titleResult.getTitleInfo();
        if (title != null) {
            setTrackingLabel("challenge_" + title.getTitleName());
        }
        bindTitleInfo(titleResult);
        adapter.setTitle(title);
        // The total count lets the adapter size the list before every page has arrived; pages fill
        // in through EpisodeListListener.
        if (title != null) {
            adapter.setTotalEpisodeCount(title.getTotalServiceEpisodeCount());
        }

        new RecentEpisodeLoadTask(this, this).executeOnExecutor(TaskExecutors.getExecutor(),
                RecentEpisode.generateId(getTitleNo()));
        if (title != null) {
            setTitleLanguage(title.getLanguage());
            Logger.log("AppIndexing : EpisodeListActivity : " + getString(R.string.app_indexing_episode_list, title.getTitleName()));
        }
    }

    private void handleError(VolleyError volleyError) {
        Throwable exception = volleyError.getCause();

        // Checks run in order: a missing or blind title closes the screen through a dialog, a
        // network error with a cause shows the network message, and anything else shows the
        // generic error.
        if (exception != null && exception instanceof ContentNotFoundException) {
            showCloseDialog(R.string.unavailable_challenge_title_alert);
        } else if (exception != null && exception instanceof BlindContentException) {
            showCloseDialog(R.string.blind_webtoon_msg);
        } else if ((exception != null) && (volleyError instanceof NetworkError)) {
            showNetworkError();
        } else {
            showError();
        }
    }

    private void showCloseDialog(int messageId) {
        // No dialog is added while the activity is finishing, since the fragment transaction would
        // be pointless.
        if (isFinishing()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();

        // The episode list and title requests both report errors here, so this tag check keeps a
        // second close dialog from stacking.
        if (fm.findFragmentByTag("CloseDialog") != null) {
            return;
        }

        Logger.log("CloseDialog");

        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(this, 0, messageId);

        dialogFragment.setPositiveButtonText(0);
        dialogFragment.setNegativeButtonVisible(false);

        dialogFragment.setOnButtonClickListener(new AlertDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveClick() {
                // The only way out of this dialog is the positive button, and it closes the whole
                // screen.
                ChallengeEpisodeListActivity.this.finish();
            }

            @Override
            public void onNegativeClick() {
                // ignore
            }
        });

        fm.beginTransaction()
                .add(dialogFragment, "CloseDialog")
                .commitAllowingStateLoss();
    }

    @Override
    public void refresh() {
        reloadEpisodes();
    }

    @Override
    public void onRatingUpdated(Float rating) {
        NumberFormat numberFormat = NumberFormatter.getNumberFormat();
        ((TextView) findViewById(R.id.ratings)).setText(numberFormat.format(rating));

        promoteHelper.checkPromotion(false);
    }

    @Override
    public void onEpisodeNosLoaded(final List<Integer> boosterSet) {
        adapter.setEpisodeNos(boosterSet);
    }

    @Override
    protected void onPause() {
        super.onPause();
        promoteHelper.pause();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ChallengeEpisodeListActivity.class.getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ChallengeEpisodeListActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests sharing requestTag are cancelled so their callbacks do not touch views
        // after destroy; the realtime request has no tag and is not cancelled.
        voteController.release();
        //cancel volley
        RequestQueueManager.getInstance().cancelAll(requestTag);
    }

    /**
     * startPos 부터 한 페이지(30개)의 회차 목록을 불러온다.
     *
     * @param startPos  요청하고자 하는 회차목록의 시작 위치
     * @param reqToInit true 이면 요청 전에 해당 범위를 로딩중 상태로 만든다
     */
    private void loadEpisodeList(final int startPos, final boolean reqToInit) {

        // When true, the 30 positions from startPos are marked as loading first, so later scroll
        // passes stop asking for the same page while the request is in flight.
        if (reqToInit) {
            //요청하는 범위를 로딩중 상태로 만든다.
            adapter.setLoading(startPos, 30);
        }

        // The page size 30 here must match the rounding in onScroll and the range passed to
        // setLoading.
        Request request = new GsonRequest2<EpisodeListResult>(
                UrlHelper.getUrl(R.id.api_challenge_episode_list, getTitleNo(), startPos, 30),
                EpisodeListResult.class,
                new EpisodeListListener(startPos),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        handleError(volleyError);
                    }
                });
        request.setTag(requestTag);
        RequestQueueManager.getInstance().add(request);
    }

    @Override
    public void onRecentEpisodeLoaded(RecentEpisode episode) {
        super.onRecentEpisodeLoaded(episode);
        // Uses the field the superclass sets in onRecentEpisodeLoaded, so the super call must come
        // first.
        adapter.setRecentEpisode(recentEpisode);
    }

    protected void bindTitleInfo(ChallengeTitleResult titleResult) {
        if (titleResult.getTitleInfo() == null) {
            return;
        }

        ChallengeTitle titleInfo = titleResult.getTitleInfo();
        ChallengeGenre genre = titleInfo.getGenreInfo();
        // The server sends the color without a leading '#', e.g. "FF0000" becomes "#FF0000";
        // Color.parseColor throws on a value it cannot parse.
        String genreColor = "#" + titleInfo.getGenreColor();
        int color = Color.parseColor(genreColor);
        findViewById(R.id.activity_challenge_episode_list).setBackgroundColor(color);

        getActionBarView().findViewById(R.id.add_subscribe).setBackgroundResource(R.drawable.challenge_subscribe);

        // The header was attached in initViews, so it is expected to be non-null here.
        View header = listView.getHeaderView();

        //썸네일 마스크
        ImageView thumbnailMask = (ImageView) header.findViewById(R.id.title_thumbnail_mask);
        imageLoader.load(genre.getThumbnailMask()).into(thumbnailMask);

        //썸네일 이미지
        ImageView thumbnail = (ImageView) header.findViewById(R.id.title_thumbnail);
        String originalImageUrl = AppPreferences.getInstance().getImageServer() + titleInfo.getThumbnail();
        imageLoader.load(originalImageUrl).into(thumbnail);

        //Summary
        TextView summaryView = ((TextView) header.findViewById(R.id.summary));
        if (titleInfo.getSynopsis() != null) {
            summaryView.setText(Html.fromHtml(titleInfo.getSynopsis()).toString());
            summaryView.setOnClickListener(this);
        }

        //타이틀명
        TextView titleNameView = ((TextView) header.findViewById(R.id.title_name));
        titleNameView.setText(titleInfo.getTitleName());
        titleNameView.setOnClickListener(this);

        //Ratings
        NumberFormat numberFormat = NumberFormatter.getNumberFormat();
        ((TextView) header.findViewById(R.id.ratings)).setText(numberFormat.format(titleInfo.getStarScoreAverage()));

        //구독자: ZH_HANT 에서는 구독자를 표시하지 않는다.
        if (AppPreferences.getInstance().getContentLanguage() != ContentLanguage.ZH_HANT) {
            header.findViewById(R.id.subscribers).setVisibility(View.VISIBLE);
            ((TextView) header.findViewById(R.id.subscribers)).setText(NumberFormatter.formatCount(titleInfo.getFavoriteCount()));
        } else {
            header.findViewById(R.id.subscribers).setVisibility(View.GONE);
        }

        // Only one badge style is shown per title; unknown types fall through to default and show
        // no badge.
        BadgeType badgeType = ChallengeTitleBadge.toBadgeType(titleInfo.getBadgeType());

        switch (badgeType) {
            case RISINGSTAR:
                ChallengeTitleBadge.ImageBadge imageBadge = ChallengeTitleBadge.imageBadge();
                imageBadge.setBadges(titleInfo.getBadgeList());
                imageBadge.setEpisodeList(true);
                imageBadge.apply((ImageView) header.findViewById(R.id.rising_star_rating_bar));
                header.findViewById(R.id.rising_star_rating_bar).setVisibility(View.VISIBLE);
                break;
            case FAVORITE:
                TextView favoriteCountView = ((TextView) header.findViewById(R.id.favorite_count));
                ChallengeTitleBadge.TextBadge textBadge = ChallengeTitleBadge.textBadge();
                textBadge.setBackgroundRes(R.drawable.favorites_badge_bg_level);
                textBadge.setCount(titleInfo.getFavoriteCount().longValue());
                textBadge.apply(favoriteCountView);
                favoriteCountView.setVisibility(View.VISIBLE);
                break;
            case PROMOTED:
                // The promoted layout and first-episode button are looked up in the activity, not
                // the header, because the button label is switched to point at the promoted title.
                findViewById(R.id.rising_star_promoted).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.first_episode)).setText(getString(R.string.go_to_promoted_webtoon));
                break;
            default:
                break;
        }

        //조회수
        TextView viewsView = ((TextView) header.findViewById(R.id.views));
        viewsView.setText(NumberFormatter.formatCount(titleInfo.getReadCount()));

        //저자, 작화가
        TextView titleAuthorView = ((TextView) header.findViewById(R.id.title_author));
        titleAuthorView.setText(DisplayFormatter.formatAuthorName(getTitleInfo().getPictureAuthorName(),
                getTitleInfo().getWritingAuthorName()));
        titleAuthorView.setOnClickListener(this);

        //장르
        ((TextView) header.findViewById(R.id.genre_name)).setText(genre.getName());
        bindHeaderButtons(header, titleResult);
    }

    private PatreonAuthorInfo patreonAuthorInfo;

    private void bindHeaderButtons(View header, ChallengeTitleResult titleResult) {
        String genreColor = titleResult.getTitleInfo().getGenreColor();
        int color = Color.parseColor("#" + genreColor);
        // Japan uses the data-bound header buttons; every other country uses the stub with the
        // Patreon button.
        if (FlavorCountry.isJapan()) {
            ViewStub headerBtnLayoutStub = (ViewStub) header.findViewById(R.id.challenge_episode_header_xoy_buttons_stub);
            // A ViewStub is removed from the hierarchy once inflated, so on a reload the lookup
            // returns null and the buttons are not inflated twice.
            if (headerBtnLayoutStub != null) {
                // The listener must be set before inflate() so the binding is created for the
                // inflated view.
                headerBtnLayoutStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        headerBinding = DataBindingUtil.bind(inflated);
                        ChallengeTitleViewModel viewModel = new ChallengeTitleViewModel(ChallengeEpisodeListActivity.this, getTitleNo());
                        headerBinding.setViewModel(viewModel);
                        headerBinding.setContainer((ViewGroup) findViewById(R.id.activity_challenge_episode_list));
                        headerBinding.executePendingBindings();
                    }
                });
                headerBtnLayoutStub.inflate();
                ((TextView) findViewById(R.id.first_episode)).setTextColor(color);
            }
        } else {
            // Stored before inflating so both the inflate listener and showTitleInfo can read it.
            patreonAuthorInfo = titleResult.getPatreonAuthorInfo();

            ViewStub headerBtnLayoutStub = (ViewStub) header.findViewById(R.id.challenge_episode_header_linewebtoon_buttons_stub);
            if (headerBtnLayoutStub != null) {
                headerBtnLayoutStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        if (patreonAuthorInfo == null) {
                            return;
                        }

                        View becomePatreon = findViewById(R.id.patreon_become);
                        if (becomePatreon == null) {
                            return;
                        }

                        becomePatreon.setVisibility((patreonAuthorInfo != null ? View.VISIBLE : View.GONE));
                        if (patreonAuthorInfo == null) {
                            return;
                        }

                        becomePatreon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                NBSActionInstrumentation.onClickEventEnter(view, this);

                                // Only http or https links are opened; any other scheme in the
                                // Patreon URL is ignored.
                                if ((patreonAuthorInfo != null) && URLUtil.isNetworkUrl(patreonAuthorInfo.getPatronUrl())) {
                                    EventTracker.sendEvent(getScreenName(), "BecomeaPatreon");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(patreonAuthorInfo.getPatronUrl()));
                                    startActivity(intent);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                });
                headerBtnLayoutStub.inflate();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.summary:
            case R.id.title_name:
            case R.id.title_author:
                //요약정보 화면 보여줌.
                showTitleInfo();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void onClickFirstEpisode(View view) {
        if (getTitleInfo() == null) {
            return;
        }

        int webtoonTitleNo = getTitleInfo().getWebtoonTitleNo();
        // A negative webtoon title number means the title has no featured version, e.g. -1; 0 or
        // more counts as featured.
        boolean isFeatured = (webtoonTitleNo >= 0);

        // Only Traditional Chinese content jumps to the featured title; all other cases open the
        // first challenge episode.
        if ((AppPreferences.getInstance().getContentLanguage() == ContentLanguage.ZH_HANT) && isFeatured) {
            EpisodeDetailActivity.launch(this, webtoonTitleNo);
            EventTracker.sendEvent(getScreenName(), "ViewFeatured");
        } else {
            ChallengeViewerActivity.start(this, getTitleNo(), getTitleInfo().getFirstEpisodeNo());
            EventTracker.sendEvent(getScreenName(), "ViewFirstEp");
        }

    }

    public void onClickRate(View view) {
        EventTracker.sendEvent(getScreenName(), "Rate");

        // Rating needs a logged-in user; otherwise the login flow starts and no dialog is shown.
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(this);
            return;
        }
        presenter.loadMyScore();
    }

    /**
     * Delivers one page of episodes to the adapter at the offset it was requested from, so pages
     * that arrive out of order still land in place.
     */
    class EpisodeListListener implements Response.Listener<EpisodeListResult> {

        private final int offset;

        /**
         * The argument is the start position of the page, not a page index.
         */
        EpisodeListListener(int page) {
            this.offset = page;
        }

        @Override
        public void onResponse(EpisodeListResult challengeEpisodes) {
            if ((challengeEpisodes == null) || (challengeEpisodes.getEpisodeList() == null)) {
                return;
            }

            List<Episode> elements = challengeEpisodes.getEpisodeList().getEpisodes();
            // An empty page leaves the loading state set in loadEpisodeList untouched.
            if (elements.isEmpty()) {
                return;
            }

            adapter.addEpisodes(offset, elements);
        }
    }


    /**
     * This request has no requestTag, so onDestroy does not cancel it, and errors are ignored
     * because no error listener is given.
     */
    protected void loadRealtimeData() {
        Request request = new GsonRequest2<RealtimeData.ResultWrapper>(
                UrlHelper.getUrl(R.id.api_challenge_episode_realtime_part, getTitleNo()),
                RealtimeData.ResultWrapper.class,
                new Response.Listener<RealtimeData.ResultWrapper>() {
                    @Override
                    public void onResponse(RealtimeData.ResultWrapper result) {
                        // The adapter keeps its previous realtime data when the response has no
                        // data set.
                        if (result.getEpisodeListRealtime() == null ||
                                result.getEpisodeListRealtime().getDataSet() == null) {
                            return;
                        }
                        List<RealtimeData> dataList = result.getEpisodeListRealtime().getDataSet();
                        adapter.setRealtimeData(dataList);
                    }
                });
        RequestQueueManager.getInstance().add(request);
    }
}
