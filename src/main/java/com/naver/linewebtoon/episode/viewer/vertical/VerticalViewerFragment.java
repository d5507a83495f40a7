package com.naver.linewebtoon.episode.viewer.vertical;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.ad.model.PplInfo;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.list.favorite.EpisodeListEventConstants;
import com.naver.linewebtoon.episode.viewer.EffectViewerListener;
import com.naver.linewebtoon.episode.viewer.PageLoadListener;
import com.naver.linewebtoon.episode.viewer.ViewerActivity;
import com.naver.linewebtoon.episode.viewer.ViewerFragment;
import com.naver.linewebtoon.episode.viewer.controller.LikeItCallback;
import com.naver.linewebtoon.episode.viewer.controller.ShareController;
import com.naver.linewebtoon.episode.viewer.controller.ViewerController;
import com.naver.linewebtoon.episode.viewer.horror.HorrorActivity;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.TranslatorListResult;
import com.naver.linewebtoon.episode.viewer.vertical.footer.BestCommentDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.PplDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.RecommendTitlesDelegate;
import com.naver.linewebtoon.sns.ContentShareMessage;
import com.naver.linewebtoon.sns.HorrorEpisodeShareMessage;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareContentBuilder;
import com.naver.linewebtoon.title.challenge.model.PatreonPledgeInfo;
import com.naver.linewebtoon.title.challenge.request.PatreonPledgeRequest;
import logging.Logger;

import java.util.concurrent.TimeUnit;

/**
 * Vertical, scroll-based episode viewer. The read position is stored as accumulated scroll pixels
 * normalised by the display aspect ratio, so it can be restored after rotation.
 */
public class VerticalViewerFragment extends ViewerFragment<VerticalViewer> {

    VerticalViewerLayoutManager layoutManager;
    protected ViewerController readingTracker;
    private EffectViewerListener viewerListener;
    protected VerticalViewerAdapter viewerAdapter;
    PplDelegate pplItem;
    Button likeButton;
    /**
     * Running sum of every dy passed to onScrolled. It is saved across recreation and divided by
     * getAspectRatio() in onPause before being stored as the read position.
     */
    int overallYScroll = 0;
    private VerticalViewerContainer container;

    /**
     * True while the horror item is on screen, or once its effect has been launched. It is saved
     * in the bundle so a recreated fragment does not launch HorrorActivity again for the same
     * view.
     */
    boolean playHorrorCamera;

    private static final String KEY_PLAY_HORROR_CAMERA = "playHorrorCamera";
    private static final String KEY_OVERALL_Y_SCROLL = "overallYScroll";

    private static final String NEXT_TIP_COUNT_PREF = "nextEpisodeTipDisplayCount";
    /**
     * Upper bound on how many times the next-episode tip is ever shown, counted through
     * sharedPreferences across sessions.
     */
    private static final int MAX_TIP_DISPLAY_COUNT = 2;
    private View nextEpisodeTip;
    private static final int NEXT_TIP_STATE_NONE = 0;
    private static final int NEXT_TIP_STATE_HIDDEN = 1;
    private static final int NEXT_TIP_STATE_SHOWN = 2;
    private static final int NEXT_TIP_STATE_DISMISSED = 3;
    /**
     * Tip lifecycle. It starts at NONE and moves to SHOWN only at the end of the list. After that
     * it toggles between SHOWN and HIDDEN with the bars. DISMISSED is terminal, because nothing
     * moves out of it.
     */
    int nextEpisodeTipState = NEXT_TIP_STATE_NONE;

    private boolean shouldTrackView = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore the scroll sum comes from the bundle, and shouldTrackView is cleared so
        // loadReadPosition does not request and apply the stored server position on top of it.
        if (savedInstanceState != null) {
            playHorrorCamera = savedInstanceState.getBoolean(KEY_PLAY_HORROR_CAMERA);
            overallYScroll = savedInstanceState.getInt(KEY_OVERALL_Y_SCROLL);
            shouldTrackView = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewer_vertical, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new VerticalViewerLayoutManager(getActivity());
        toonImageList.setLayoutManager(layoutManager);
        toonImageList.setHasFixedSize(false);
        // Change and add animations are switched off so that refresh() and inserted items do not
        // fade or shift the long image strip.
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        animator.setChangeDuration(0);
        animator.setAddDuration(0);
        toonImageList.setItemAnimator(animator);
    }

    /** Whether this is the screen's first viewer, which scrolls to the stored read position. */
    public void setFirstLoad(boolean firstLoad) {
        shouldTrackView = firstLoad;
    }

    protected void initLikeButton() {
        if (localMode) {
            return;
        }
        // The button is kept so the shared like callback can update it. The callback checks for
        // null because onLikeItChanged may fire when no button was set up.
        likeButton = (Button) getView().findViewById(R.id.viewer_like_button);
        likeButton.setText(CountFormatter.format(viewerData.getLikeItCount()));
        likeButton.setSelected(viewerData.isLikeIt());
        ((ViewerActivity) getActivity()).addLikeItCallback("bottomMenu_" + viewerData.getEpisodeNo(),
                new LikeItCallback() {
                    @Override
                    public void onLikeItChanged(int episodeNo, boolean isLikeIt, int likeItCount) {
                        if (likeButton == null) {
                            return;
                        }

                        likeButton.setText(CountFormatter.format(likeItCount));
                        likeButton.setSelected(isLikeIt);
                        likeButton.setEnabled(true);

                        viewerData.updateLikeItStatus(isLikeIt, likeItCount);
                    }
                });
    }

    @Override
    protected void bindViewerData(EpisodeViewerData data) {
        viewerAdapter = new VerticalViewerAdapter(this, getActivity(), titleType, data);
        viewerAdapter.setFootersHidden(localMode);

        viewerAdapter.setItemClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same listener serves the next-episode button of the last row.
                if (v.getId() == R.id.bt_episode_next) {
                    VerticalViewerFragment.this.onClick(v);
                    return;
                }
                toonImageList.scrollToPosition(0);
            }
        });

        toonImageList.setAdapter(viewerAdapter);
        // Best comments come from the shared cache when this episode was already loaded. A network
        // load is made only on a cache miss.
        if (commentListCache.get(getEpisodeNo()) == null) {
            loadComments();
        } else {
            onCommentsLoaded();
        }
        EpisodeListEventConstants episodeListEvents = ((ViewerActivity) getActivity()).episodeListEvents;
        episodeListEvents.requestFavoriteStatus();
        viewerAdapter.setSubscription(episodeListEvents);

        if (patreonAuthorInfo != null) {
            viewerAdapter.setPatreonAuthorInfo(patreonAuthorInfo);
            // The pledge is fetched only when the author info exists and no pledge is cached yet.
            if (patreonPledgeInfo != null) {
                viewerAdapter.setPatreonPledgeInfo(patreonPledgeInfo);
            } else {
                loadPatreonPledge();
            }
        }

        PplInfo pplInfo = data.getPplInfo();
        if (pplInfo != null) {
            pplItem = new PplDelegate(getActivity(), data, pplInfo);
            viewerAdapter.setPpl(pplItem);
        }

        // A share controller is attached only when there is no promotion share preview.
        if (data.getPromotionSharePreviewInfo() == null) {
            viewerAdapter.setShareHelper(createShareController());
        }

        loadTranslators();

        if (recommendTitles != null && recommendTitles.length > 0) {
            RecommendTitlesDelegate recommendItem = new RecommendTitlesDelegate(getActivity(), titleType,
                    data, recommendTitles);
            viewerAdapter.setRecommendTitles(recommendItem);
        }

        toonImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Idle at the very bottom (canScrollVertically(1) is false) is the trigger for
                    // showing the bars and, at most once per fragment, the next-episode tip.
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        if (localMode) {
                            return;
                        }
                        if (!toonImageList.canScrollVertically(1)) {

                            if (nextEpisodeTipState == NEXT_TIP_STATE_NONE) {
                                int displayedCount = sharedPreferences.getInt(NEXT_TIP_COUNT_PREF, 0);
                                // A next episode number of 0 means there is no next episode. The
                                // count is incremented with commit() as soon as the tip is shown.
                                // For example, counts 0 and 1 allow the tip, and 2 blocks it for
                                // good.
                                if (viewerData.getNextEpisodeNo() != 0 && displayedCount < MAX_TIP_DISPLAY_COUNT) {
                                    nextEpisodeTipState = NEXT_TIP_STATE_SHOWN;
                                    sharedPreferences.edit().putInt(NEXT_TIP_COUNT_PREF, displayedCount + 1).commit();
                                }
                            }

                            showBars();
                        }
                    }
                    break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        // Bars hide during a scroll only when more content lies below. Pending
                        // bar-show (561) and bookmark-hide (565) messages are dropped first so
                        // they cannot reappear mid-scroll.
                        if (toonImageList.canScrollVertically(1)) {
                            barShowHandler.removeMessages(561);
                            hideBars();
                            barHideHandler.removeMessages(565);
                            hideBookmarkView();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // This must see every scroll event, including the programmatic scrollBy in
                // loadReadPosition. Otherwise the saved position drifts.
                overallYScroll += dy;
                bgmPlayer.updatePosition(lastVisibleItemPosition);

                int lastImagePosition = data.getImageInfoList().size() - 1;
                // For horror episodes, read stop is reported from onActivityResult (request 119)
                // instead of on reaching the last image.
                if (data.getFeartoonInfo() == null && lastVisibleItemPosition >= lastImagePosition) {
                    reportReadStop();
                }
                if (pplItem != null) {
                    pplItem.onVisibleRangeChanged(firstVisibleItemPosition, lastVisibleItemPosition);
                }
            }
        });
        if (data.getFeartoonInfo() != null) {
            // Opens the horror effect once when its item scrolls into view while scrolling down
            toonImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolling can trigger the effect, so scrolling back up past
                    // the item never launches it.
                    if (dy <= 0) {
                        return;
                    }
                    int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (findFirstVisibleItemPosition < 0) {
                        return;
                    }
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    for (int i = findFirstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                        View view = layoutManager.findViewByPosition(i);
                        // Any visible HORROR item counts. The first match ends the scan, so the
                        // flag is cleared only when no horror item is visible. The effect can fire
                        // again after the item leaves the screen and is scrolled into view once
                        // more.
                        int viewType = layoutManager.getItemViewType(view);
                        if (viewType == VerticalViewerAdapter.ViewerItem.HORROR.getViewType()) {
                            if (!playHorrorCamera) {
                                // Scrolling is stopped so the strip does not keep flinging behind
                                // the launched activity.
                                recyclerView.stopScroll();
                                Intent intent = new Intent(getContext(), HorrorActivity.class);
                                intent.putExtra("EXTRA_HORROR_TYPE", data.getFeartoonInfo().getFeartoonType());
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(intent, 119);
                            }
                            playHorrorCamera = true;
                            return;
                        }
                    }
                    playHorrorCamera = false;
                }
            });
        }
        container = (VerticalViewerContainer) getView().findViewById(R.id.viewer_container);
        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleBars();
            }
        });
        // Pulling past the end is enabled only when a next episode exists. The activity check
        // covers pulls that arrive after detach.
        if (data.getNextEpisodeNo() > 0) {
            container.setPullEnabled(true);
            container.setPullListener(new PullListener() {

                @Override
                public void onPull() {
                    if (getActivity() == null) {
                        return;
                    }
                    ((ViewerActivity) getActivity()).goToNextEpisode();
                }
            });
        }
        initLikeButton();
        updateActionButtons();
        // The return value is ignored here. updateActionButtons above already uses it to decide
        // button state.
        hasSharedPromotion();

        loadReadPosition(data);
    }

    private void updateActionButtons() {
        boolean hasSharedPromotion = hasSharedPromotion();
        if (likeButton == null) {
            return;
        }
        try {
            // Like and comment are enabled together with a shared promotion and disabled together
            // without one. A missing comment view is caught and logged rather than aborting setup.
            if (hasSharedPromotion) {
                likeButton.setEnabled(true);
                getView().findViewById(R.id.viewer_comment).setEnabled(true);
            } else {
                likeButton.setEnabled(false);
                getView().findViewById(R.id.viewer_comment).setEnabled(false);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 119 is the request code used when launching HorrorActivity. Returning from it is treated
        // as the end of reading.
        if (requestCode == 119) {
            reportReadStop();
        }
    }

    private void loadPatreonPledge() {
        PatreonPledgeRequest request = new PatreonPledgeRequest(
                patreonAuthorInfo.getUserId(),
                new Response.Listener<PatreonPledgeInfo>() {
                    @Override
                    public void onResponse(PatreonPledgeInfo response) {
                        if (viewerAdapter == null) {
                            return;
                        }
                        patreonPledgeInfo = response;
                        viewerAdapter.setPatreonPledgeInfo(patreonPledgeInfo);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This runs even if the adapter was never set up here. The success path
                        // guards against a null adapter, but this path does not.
                        viewerAdapter.showPatreon();
                    }
                });
        // The tag lets requests from the viewer be cancelled as a group.
        request.setTag("viewer_req_tag");

        RequestQueueManager.getInstance().add(request);
    }

    private void loadReadPosition(final EpisodeViewerData data) {
        pageHelper.setPageLoadListener(new PageLoadListener() {
            @Override
            public void onPageLoaded(final int position) {
                if (getActivity() == null) {
                    return;
                }
                // The page listener may be called off the UI thread. The view is checked again
                // inside the posted runnable because the fragment can lose its view in between.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug(position);
                        if (getView() == null || toonImageList == null) {
                            return;
                        }
                        // -1 means no stored position. In that case the bookmark indicator is not
                        // shown, and when it is shown it hides after 2 seconds via message 565.
                        if (position != -1) {
                            View bookmark = getView().findViewById(R.id.viewer_bookmark);
                            bookmark.setVisibility(View.VISIBLE);
                            barHideHandler.sendEmptyMessageDelayed(565, TimeUnit.SECONDS.toMillis(2));
                        }
                        toonImageList.scrollBy(0, (int) (position * getAspectRatio()));
                        pageHelper.saveRecentEpisode(createRecentEpisode(data), isWebtoonViewer());
                    }
                });
            }
        });
        // Skipped after state restore, because overallYScroll already came from the bundle.
        if (shouldTrackView) {
            pageHelper.requestReadPosition(data.getTitleNo(), data.getEpisodeNo(), getTitleType().name());
        }
    }

    /**
     * Returns 1 for ROTATION_0 only. Any other rotation, including 180, uses width/height, e.g.
     * 1920/1080 ≈ 1.78. onPause divides by this value and loadReadPosition multiplies by it, so
     * the two stay consistent for the same orientation.
     */
    final float getAspectRatio() {
        if (getActivity().getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_0) {
            return 1.0f;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float weight = (float) width / height;
        Logger.debug("width : %d, height : %d, weight : %f", width, height, weight);
        return weight;
    }

    protected ShareController createShareController() {
        ShareController shareController = new ShareController(getActivity());
        ShareContent shareContent = new ShareContentBuilder()
                .titleNo(viewerData.getTitleNo())
                .titleName(viewerData.getTitleName())
                .titleType(titleType.name())
                .episodeNo(viewerData.getEpisodeNo())
                .episodeTitle(viewerData.getEpisodeTitle())
                .linkUrl(viewerData.getLinkUrl())
                .thumbnail(viewerData.getEpisodeThumbnail())
                .build();
        shareController.setShareMessage(viewerData.getFeartoonInfo() == null
                ? new ContentShareMessage(getActivity(), shareContent)
                : new HorrorEpisodeShareMessage(getActivity(), shareContent, viewerData.getFeartoonInfo()));
        shareController.setScreenInfo(getShareScreenName(), "BottomShare");

        return shareController;
    }

    private String getShareScreenName() {
        String shareScreenName;
        switch (getTitleType()) {
            case CHALLENGE:
                shareScreenName = "DiscoverViewer";
                break;
            case TRANSLATE:
                shareScreenName = "FanTranslationViewer";
                break;
            default:
                shareScreenName = "WebtoonViewer";
        }
        return shareScreenName;
    }

    @Override
    public void hideBars() {
        super.hideBars();
        // If the tip was never inflated, the state stays SHOWN so the next update can inflate it.
        if (nextEpisodeTip != null && nextEpisodeTipState == NEXT_TIP_STATE_SHOWN) {
            nextEpisodeTipState = NEXT_TIP_STATE_HIDDEN;
        }
        updateNextEpisodeTip();
    }

    @Override
    public void showBars() {
        super.showBars();
        if (nextEpisodeTipState == NEXT_TIP_STATE_HIDDEN) {
            nextEpisodeTipState = NEXT_TIP_STATE_SHOWN;
        }
        updateNextEpisodeTip();
    }

    final void updateNextEpisodeTip() {
        switch (nextEpisodeTipState) {
            case NEXT_TIP_STATE_HIDDEN:
                if (nextEpisodeTip != null && nextEpisodeTip.getVisibility() == View.VISIBLE) {
                    nextEpisodeTip.setVisibility(View.GONE);
                }
                break;
            case NEXT_TIP_STATE_SHOWN:
                if (nextEpisodeTip == null) {
                    // Inflating the stub makes the tip visible right away. The stub is consumed by
                    // this, so later shows only toggle visibility.
                    nextEpisodeTip = ((ViewStub) getView().findViewById(R.id.next_episode_tip_stub)).inflate();
                    nextEpisodeTip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping dismisses the tip for the rest of this fragment, because no
                            // transition leaves DISMISSED.
                            nextEpisodeTipState = NEXT_TIP_STATE_DISMISSED;
                            updateNextEpisodeTip();
                        }
                    });
                } else {
                    nextEpisodeTip.setVisibility(View.VISIBLE);
                }
                break;
            case NEXT_TIP_STATE_DISMISSED:
                if (nextEpisodeTip != null && nextEpisodeTip.getVisibility() == View.VISIBLE) {
                    nextEpisodeTip.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_PLAY_HORROR_CAMERA, playHorrorCamera);
        outState.putInt(KEY_OVERALL_Y_SCROLL, overallYScroll);
    }

    @Override
    public EpisodeViewerData getViewerData() {
        return viewerData;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (readingTracker != null) {
            readingTracker.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Integer division truncates. For example, 1777 / 1.78 gives about 998, so a restore can
        // land a few pixels short.
        int lastPosition = (int) (overallYScroll / getAspectRatio());
        Logger.debug("write read position : " + lastPosition);
        if (viewerData != null) {
            pageHelper.saveReadPosition(getTitleNo(), getEpisodeNo(), getTitleType().name(), lastPosition);
        }
    }

    protected void loadTranslators() {
        String snapshotId = viewerData.getTranslatorSnapshotId();
        if (TextUtils.isEmpty(snapshotId)) {
            return;
        }
        ApiRequest<TranslatorListResult> request = new ApiRequest<TranslatorListResult>(
                UrlHelper.getUrl(R.id.trans_api_episode_official_translators, snapshotId),
                TranslatorListResult.class,
                new Response.Listener<TranslatorListResult>() {

                    @Override
                    public void onResponse(TranslatorListResult response) {
                        // The response may arrive after the fragment is detached. An empty
                        // translator list leaves the adapter unchanged.
                        if (!isAdded() || CollectionUtils.isEmpty(response.getTranslators())) {
                            return;
                        }
                        viewerAdapter.setTranslators(response.getTranslators());
                    }
                });

        RequestQueueManager.getInstance().add(request);
    }

    @Override
    protected ViewGroup createContainer(View view) {
        ViewGroup container = findBottomMenus(view);
        topImage = (TextView) container.findViewById(R.id.bt_episode_next);
        topImage.setOnClickListener(this);
        // Next is also enabled when getIsAssit() is 1, even without a next episode number.
        topImage.setEnabled(viewerData.getNextEpisodeNo() > 0 || viewerData.getIsAssit() == 1);

        bottomImage = (TextView) container.findViewById(R.id.bt_episode_prev);
        bottomImage.setOnClickListener(this);
        bottomImage.setEnabled(viewerData.getPrevEpisodeNo() > 0);
        return container;
    }

    protected ViewGroup findBottomMenus(View view) {
        ViewStub stub = (ViewStub) view.findViewById(R.id.viewer_bottom_menus_stub);
        // The stub is gone from the hierarchy once inflated. The inflated menus are looked up
        // through the activity, not this view.
        if (stub != null) {
            stub.setVisibility(View.VISIBLE);
        }
        return (ViewGroup) getActivity().findViewById(R.id.viewer_bottom_menus);
    }

    @Override
    protected void setupBgm(EpisodeViewerData data) {
        super.setupBgm(data);
        // Bgm starts automatically only when a shared promotion is present.
        if (hasSharedPromotion()) {
            bgmPlayer.play();
        }

        // In local mode no reading tracker is created, so onResume has nothing to restart.
        if (localMode) {
            return;
        }
        readingTracker = new ViewerController(getActivity(), titleType);
        readingTracker.setEpisode(data.getTitleNo(), data.getEpisodeNo());
        readingTracker.start();
    }

    @Override
    public void onDestroyView() {
        if (viewerData != null) {
            ((ViewerActivity) getActivity()).removeLikeItCallback("bottomMenu_" + viewerData.getEpisodeNo());
        }
        super.onDestroyView();
    }

    @Override
    public void onCommentsLoaded() {
        CommentList cachedList = commentListCache.get(getEpisodeNo());
        // Best comments are added only when the cached list has a non-empty best list.
        if (cachedList == null || cachedList.getBestList() == null || cachedList.getBestList().isEmpty()) {
            return;
        }
        BestCommentDelegate bestCommentItem = new BestCommentDelegate(getActivity(),
                titleType,
                viewerData,
                commentListCache.get(getEpisodeNo()));
        viewerAdapter.setBestComment(bestCommentItem);
    }

    @Override
    public View getViewerView() {
        return toonImageList;
    }

    @Override
    public void setViewerListener(EffectViewerListener listener) {
        viewerListener = listener;
    }

    @Override
    public void onViewerReady() {
        if (viewerAdapter != null) {
            viewerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDownloadStateChanged(boolean isCompleted) {
        if (viewerAdapter != null) {
            viewerAdapter.notifyDataSetChanged();
        }
    }
}
