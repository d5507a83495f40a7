package com.naver.linewebtoon.episode.viewer.vertical;

import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.imbryk.viewPager.LoopViewPager;
import com.naver.linewebtoon.ad.PplDisplayRequest;
import com.naver.linewebtoon.ad.model.PplInfo;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.R.color;
import com.naver.linewebtoon.cn.R.id;
import com.naver.linewebtoon.cn.R.string;
import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.naver.linewebtoon.cn.episode.viewer.effect.TitleMeetServiceData;
import com.naver.linewebtoon.cn.episode.viewer.effect.TitleMeetServiceViewModelFactory;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.share.MeetShareResult.MeetShareInfo;
import com.naver.linewebtoon.cn.episode.viewer.vertical.FooterBaseFragmentCN;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import com.naver.linewebtoon.cn.statistics.ViewerStatistics;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.enums.WeekDay;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.util.DisplayFormatter;
import com.naver.linewebtoon.common.util.NumberFormatter;
import com.naver.linewebtoon.common.util.TextFormatter;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.widget.HighlightTextView;
import com.naver.linewebtoon.common.widget.RatioImageView;
import com.naver.linewebtoon.common.widget.RatioVideoView;
import com.naver.linewebtoon.episode.list.model.PromotionSharePreviewInfo;
import com.naver.linewebtoon.episode.viewer.ViewerActivity;
import com.naver.linewebtoon.episode.viewer.ViewerCallback;
import com.naver.linewebtoon.episode.viewer.controller.EpisodeController;
import com.naver.linewebtoon.episode.viewer.controller.ShareController;
import com.naver.linewebtoon.episode.viewer.controller.ShareItemClickListener;
import com.naver.linewebtoon.episode.viewer.controller.BaseVoteViewController;
import com.naver.linewebtoon.episode.viewer.controller.VoteViewFactory;
import com.naver.linewebtoon.episode.viewer.controller.VoteViewFactory.VoteType;
import com.naver.linewebtoon.episode.viewer.controller.ViewerController;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.ExtraFeature;
import com.naver.linewebtoon.episode.viewer.model.RecommendTitles;
import com.naver.linewebtoon.episode.viewer.model.TranslatorListResult;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.sns.ContentShareMessage;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareContentBuilder;
import com.naver.linewebtoon.sns.ShareDialogFragment;
import com.naver.linewebtoon.title.TitleStatus;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.naver.linewebtoon.title.translation.model.Translator;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tendcloud.tenddata.TCAgent;
import com.viewpagerindicator.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Footer shown below an effect-viewer episode: share bar, meet share, update days, recommended
 * titles, translators, creator note, PPL ad, challenge vote buttons and next-episode controls.
 */
public class EffectViewerFooterFragment extends FooterBaseFragmentCN {
    private ViewerController viewerController;
    private BaseVoteViewController voteViewController;
    private EpisodeController episodeController;
    RequestManager imageLoader;
    RecommendTitles[] recommendTitles;
    /**
     * Set only by enableAutoShow; nothing in this class reads it, so any effect lies with code
     * outside this class.
     */
    boolean autoShowEnabled;
    private RelativeLayout pplVerticalLayout;
    RatioImageView pplImageView;
    private RatioVideoView pplVideoView;
    protected View viewerContainer;
    /**
     * Kept across recreation so the PPL display event is sent once per episode view, not again
     * after a rotation.
     */
    boolean pplDisplayed;
    private View translatorNamesView;
    MediaPlayer mediaPlayer;
    Surface videoSurface;
    protected ShareController shareController;
    private TextView adsByText;
    private TextView videoAdsByText;
    View.OnClickListener footerClickListener;
    TitleMeetServiceData meetServiceData;
    private List<MeetShareInfo> meetShareInfos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved state is read after the arguments, so a restored recommendTitles array
        // overrides the one passed in.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable[] parcelables = arguments.getParcelableArray("recommendTitles");
            if (parcelables != null) {
                recommendTitles = RecommendTitles.toTypedArray(parcelables);
            }
            // The arguments give the initial value of this flag; after recreation the value saved
            // by onSaveInstanceState replaces it.
            pplDisplayed = arguments.getBoolean("sendPplDisplayEvent");
        }

        if (savedInstanceState != null) {
            pplDisplayed = savedInstanceState.getBoolean("sendPplDisplayEvent", pplDisplayed);
            Parcelable[] parcelables = savedInstanceState.getParcelableArray("recommendTitles");
            if (parcelables != null) {
                recommendTitles = RecommendTitles.toTypedArray(parcelables);
            }
        }
        imageLoader = Glide.with(this);
        // Scoped to the parent fragment, so sibling fragments under the same parent share one
        // TitleMeetServiceData instance. The cast means the host activity must be a
        // ViewerActivity.
        meetServiceData = ViewModelProviders.of(this.getParentFragment(), new TitleMeetServiceViewModelFactory((ViewerActivity) this.getActivity())).get(TitleMeetServiceData.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.effect_viewer_footer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the share controller is built, so the inflate listener can start loading
        // meetShareInfos first; infos that arrive later are pushed in through setMeetShareInfos.
        setupMeetShare(view, (ViewerActivity) this.getActivity(), this.episodeViewerData);
        viewerController = ViewerController.create(getActivity(), titleType, episodeViewerData.getTitleNo());
        PromotionSharePreviewInfo promotionSharePreviewInfo = episodeViewerData.getPromotionSharePreviewInfo();
        // With a promotion share preview present, the bottom share layout stays in its layout
        // default and shareController stays null.
        if (promotionSharePreviewInfo == null) {
            shareController = new ShareController(getActivity());
            view.findViewById(R.id.viewer_share_layout).setVisibility(View.VISIBLE);
            ShareContent shareContent = new ShareContentBuilder().setTitleNo(episodeViewerData.getTitleNo())
                .setTitleName(episodeViewerData.getTitleName())
                .setTitleType(titleType.name())
                .setEpisodeNo(episodeViewerData.getEpisodeNo())
                .setEpisodeTitle(episodeViewerData.getEpisodeTitle())
                .setLinkUrl(episodeViewerData.getLinkUrl())
                .setThumbnail(episodeViewerData.getEpisodeThumbnail())
                .build();
            ContentShareMessage shareMessage = new ContentShareMessage(getActivity(), shareContent);
            shareMessage.setMeetShareInfos(meetShareInfos);
            shareController.setShareMessage(shareMessage);
            shareController.setTrackingInfo("WebtoonViewer", "BottomShare");
            shareController.setItemClickListener(new ShareItemClickListener() {
                @Override
                public void onShareItemClick(View view) {
                    StatisticsLogger.logEvent("viewer_page", view.getResources().getResourceEntryName(view.getId()));
                }
            });
        }

        if (titleType == TitleType.WEBTOON) {
            // A next episode number below 1 means this is the latest episode, so the update
            // schedule is shown instead.
            if (episodeViewerData.getNextEpisodeNo() < 1) {
                showUpdateInfo(view, episodeViewerData);
            }
            showRecommendTitles(view);
        }
        if (!TextUtils.isEmpty(episodeViewerData.getTranslatorSnapshotId())) {
            loadTranslators(episodeViewerData.getTranslatorSnapshotId());
        }
        showComments();

        if (episodeViewerData.getPplInfo() != null) {
            showPpl(episodeViewerData.getPplInfo());
        }

        if (!TextUtils.isEmpty(episodeViewerData.getCreatorNote())) {
            View creatorNoteView = ((ViewStub) view.findViewById(R.id.stub_creators_note)).inflate();
            TextView creatorName = (TextView) creatorNoteView.findViewById(R.id.creator_name);
            creatorName.setText(DisplayFormatter.formatAuthorName(episodeViewerData.getPictureAuthorName(),
                episodeViewerData.getWritingAuthorName()));
            TextView creatorNote = (TextView) creatorNoteView.findViewById(R.id.creator_note);
            creatorNote.setText(TextFormatter.formatText(episodeViewerData.getCreatorNote()));
        }

        if (titleType == TitleType.CHALLENGE) {
            ((ViewStub) view.findViewById(R.id.viewer_event_btns_stub)).inflate();
            view.findViewById(R.id.title_vote).setVisibility(
                PromotionManager.getInstance().isVotingOpen() ? View.VISIBLE : View.GONE
            );

            voteViewController = VoteViewFactory.createController(
                getActivity(), VoteType.CHALLENGE, episodeViewerData.getTitleNo()
            );
            episodeController = new EpisodeController(getActivity());
            episodeController.setEpisode(episodeViewerData.getTitleNo(), episodeViewerData.getEpisodeNo());
        }

        // The parent fragment must implement ViewerCallback; its container height is the visible
        // window used by the PPL visibility checks.
        viewerContainer = ((ViewerCallback) getParentFragment()).getViewerContainer();
        View nextEpRootView = ((ViewStub) view.findViewById(R.id.viewer_next_ep_stub)).inflate();
        View moveTop = nextEpRootView.findViewById(R.id.btn_move_top);
        View nextEpTxt = nextEpRootView.findViewById(R.id.next_episode_label);
        moveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (footerClickListener != null) {
                    footerClickListener.onClick(view);
                }
            }
        });
        // Although labelled next episode, this opens the comment viewer for the current titleType.
        nextEpTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Intent intent = CommentViewerActivityCN.createIntent(getActivity(), episodeViewerData.getTitleNo(),
                    episodeViewerData.getEpisodeNo(), titleType.name(), 0);
                getActivity().startActivity(intent);
                AnalyticsTracker.trackEvent("WebtoonViewer", "BottomMoreComment");
            }
        });
    }

    private void setupMeetShare(View view, ViewerActivity activity, EpisodeViewerData episodeViewerData) {
        if (view == null || activity == null) {
            return;
        }

        // a missing extra feature means there is no meet share bar
        try {
            if (!"MEET".equals(episodeViewerData.getExtraFeature().getType())) {
                return;
            }
        } catch (NullPointerException e) {
            return;
        }

        ExtraFeature feature = episodeViewerData.getExtraFeature();
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.title_meet_share_stub);
        if (null != viewStub) {
            // The listener is set before inflate() so that it sees the inflated meet share bar. A
            // null stub means it was already inflated, so nothing runs.
            viewStub.setOnInflateListener(new MeetShareInflateListener(this, activity, feature));
            viewStub.inflate();
        }
    }

    /**
     * May be called before or after onViewCreated. The field covers later builds and the existing
     * share message is patched in place.
     */
    public void setMeetShareInfos(List<MeetShareInfo> meetShareInfos) {
        this.meetShareInfos = meetShareInfos;
        if (shareController != null) {
            ContentShareMessage shareMessage = (ContentShareMessage) shareController.getShareMessage();
            if (shareMessage != null) {
                shareMessage.setMeetShareInfos(meetShareInfos);
            }
        }
    }

    void shareMeet(TitleMeetServiceData data) {
        AnalyticsTracker.trackEvent("WebtoonViewer", episodeViewerData.getTitleName() + "_episode"
            + episodeViewerData.getEpisodeNo() + "_ShareMeet");
        // Only the first meet share info is used; with none, the episode's own title and link are
        // shared.
        MeetShareInfo shareInfo = CollectionUtils.isEmpty(meetShareInfos) ? null : meetShareInfos.get(0);
        ShareContent shareContent = new ShareContentBuilder()
            .setTitleNo(episodeViewerData.getTitleNo())
            .setEpisodeNo(episodeViewerData.getEpisodeNo())
            .setTitleName(shareInfo != null ? shareInfo.getTitle() + "\n"
                + shareInfo.getContent() : episodeViewerData.getTitleName())
            .setTitleType(TitleType.WEBTOON.name())
            .setLinkUrl(shareInfo != null ? shareInfo.getLink() : episodeViewerData.getLinkUrl())
            .setThumbnail(data.getShareUrl().get())
            .build();

        // A parse failure is only logged, and the share goes ahead without an image URI.
        try {
            shareContent.setImageUri(Uri.parse(data.getShareUrl().get()));
        } catch (Exception e) {
            Logger.error(e);
        }

        ContentShareMessage shareMessage = new ContentShareMessage(getActivity(), shareContent);
        shareMessage.setMeetShareInfos(meetShareInfos);
        ShareDialogFragment fragment = ShareDialogFragment.newInstance(shareMessage,
            4, 4);
        fragment.setShareInfo("WebtoonViewer", episodeViewerData.getTitleName() + "_episode"
            + episodeViewerData.getEpisodeNo() + "_BarShare");
        fragment.show(this.getChildFragmentManager(), "shareDialogFragment");
    }

    private void loadTranslators(String snapshotId) {
        ApiRequest<TranslatorListResult> request = new ApiRequest<>(
            UrlHelper.getUrl(id.trans_api_episode_official_translators, snapshotId), TranslatorListResult.class,
            new TranslatorsResponseListener(this), new TranslatorsErrorListener(this));
        // The shared tag lets onDestroy cancel translator and PPL tracking requests in one call.
        request.setTag("footer_request");
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * Called back by the translator response listener, possibly after the view is gone, hence the
     * getView() check.
     */
    void showTranslators(ArrayList<Translator> translatorNames) {
        if (getView() == null || CollectionUtils.isEmpty(translatorNames)) {
            return;
        }

        View nameView = getView().findViewById(id.viewer_contributors_stub);

        // The stub is found only on the first call. Once inflated its id no longer resolves, so
        // later calls go straight to updating the text.
        if (nameView != null) {
            ((ViewStub) nameView).inflate();
        }

        TextView titleView = (TextView) getView().findViewById(id.viewer_contributors_info_title);
        titleView.setText(getString(string.veiwer_fan_trans_contributors_info, ""));

        if (translatorNamesView == null) {
            ViewStub namesStubView = (ViewStub) getView().findViewById(id.translator_names_container_stub);

            if (namesStubView != null) {
                translatorNamesView = namesStubView.inflate();
            }
        }

        // If the names stub could not be found on the first call, translatorNamesView is still
        // null here and this line throws.
        TextView namesTextView = (TextView) translatorNamesView.findViewById(id.translators_names_view);
        namesTextView.setText(TextFormatter.join("   /   ", translatorNames, new TranslatorNameFormatter(this)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("sendPplDisplayEvent", pplDisplayed);
        // Writes the array even when it is null, in which case the restore in onCreate finds
        // nothing and keeps the arguments' value.
        outState.putParcelableArray("recommendTitles", recommendTitles);
    }

    private void showRecommendTitles(View parentView) {
        // An empty or missing list leaves the stub uninflated, so no pager or indicator is shown.
        if (recommendTitles == null || recommendTitles.length == 0) {
            return;
        }
        ViewStub stubView = (ViewStub) parentView.findViewById(id.stub_recommend_titles);
        if (stubView == null) {
            return;
        }
        View recommandTitlesView = stubView.inflate();
        LoopViewPager pager = (LoopViewPager) recommandTitlesView.findViewById(id.recomment_titles_pager);
        pager.setAdapter(new RecommendTitlesAdapter(this));
        pager.setOnTouchListener(new RecommendPagerTouchListener(this, pager));
        IconPageIndicator indicator = (IconPageIndicator) parentView.findViewById(id.page_indicator);
        indicator.setViewPager(pager);
        // Asks for a new layout pass because the inflated pager changes the footer height.
        getView().requestLayout();
    }

    /**
     * position must be a real index into recommendTitles; the adapter is expected to map loop
     * positions before calling.
     */
    View createRecommendPage(ViewGroup parent, int position) {
        RecommendTitles recommendTitle = recommendTitles[position];
        List<WebtoonTitle> titles = recommendTitle.getTitleList();
        String imageBaseUrl = AppPreferences.getInstance().getImageBaseUrl();
        // Uses the inherited inflater, which onDestroyView sets to null, so this must not run
        // after the view is destroyed.
        View pageView = this.inflater.inflate(R.layout.viewer_recommend_title_page, parent, false);
        HighlightTextView subjectView = (HighlightTextView) pageView.findViewById(id.page_subject);
        subjectView.setText(recommendTitle.getSubject());
        subjectView.setHighlights(new String[]{recommendTitle.getSubjectHighlight()});
        ViewGroup titleListView = (ViewGroup) pageView.findViewById(id.title_list);
        int recommendTitleViewCount = titleListView.getChildCount();
        int i = 0;
        // Fills only as many rows as both the layout and the list allow. For example, 3 child
        // views and 5 titles fill 3, while 3 views and 2 titles fill 2 and leave the third row as
        // laid out.
        while (i < recommendTitleViewCount && titles.size() > i) {
            WebtoonTitle title = titles.get(i);
            View titleView = titleListView.getChildAt(i);
            ImageView thumbView = (ImageView) titleView.findViewById(id.title_thumb);
            TextView titleName = (TextView) titleView.findViewById(id.title_name);
            TextView titleDesc = (TextView) titleView.findViewById(id.title_detail_summary);
            TextView likeitView = (TextView) titleView.findViewById(id.likeit_count);
            this.imageLoader.load(imageBaseUrl + title.getThumbnail()).into(thumbView);
            titleName.setText(title.getTitleName());
            titleDesc.setText(title.getShortSynopsis());
            // Counts below 1000 show a generic like label instead of the number.
            if (title.getLikeitCount() < 1000) {
                likeitView.setText(string.title_like);
            } else {
                likeitView.setText(NumberFormatter.format(title.getLikeitCount()));
            }
            titleView.setOnClickListener(new RecommendTitleClickListener(this, position, title, recommendTitle
                .getRecommendType()));
            i++;
        }
        return pageView;
    }

    private void showUpdateInfo(View parentView, EpisodeViewerData episodeViewerData) {
        ((ViewStub) parentView.findViewById(id.viewer_update_info_stub)).inflate();
        TextView updateTextView = (TextView) parentView.findViewById(id.viewer_update_text);
        String[] weekdays = episodeViewerData.getWeekday();
        if (weekdays == null || weekdays.length == 0) {
            return;
        }

        parentView.findViewById(id.viewer_update_info).setVisibility(View.VISIBLE);
        TitleStatus titleStatus = episodeViewerData.getTitleStatus();
        // A completed or resting status takes priority over the weekday schedule.
        if (titleStatus == TitleStatus.COMPLETED || titleStatus == TitleStatus.REST) {
            updateTextView.setText(
                getString(titleStatus == TitleStatus.COMPLETED ? string.completed_badge : string.on_hiatus_badge)
                    .toUpperCase());
            updateTextView.setTextColor(getResources().getColor(color.hiauts_color));
        } else if (weekdays.length == 1) {
            updateTextView.setText(getString(string.viewer_update_day,
                WeekDay.resolveWeekday(episodeViewerData.getWeekday()).get(0).toUpperCase()));
        } else if (weekdays.length == 7) {
            updateTextView.setText(getString(string.update_everyday));
        } else {
            updateTextView.setText(getString(string.viewer_update_day,
                TextUtils.join(", ", WeekDay.resolveShortWeekday(episodeViewerData.getWeekday())).toUpperCase()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewerController != null) {
            viewerController.resume();
        }
        if (voteViewController != null) {
            voteViewController.resume();
        }
    }

    @Override
    public void onDestroyView() {
        if (viewerController != null) {
            viewerController.release();
        }
        if (episodeController != null) {
            episodeController.release();
        }
        if (shareController != null) {
            shareController.release();
        }
        if (voteViewController != null) {
            voteViewController.release();
        }
        // Drops view references so the fragment does not hold the destroyed view tree; showPpl
        // re-inflates them if it is called again.
        inflater = null;
        pplImageView = null;
        pplVideoView = null;
        pplVerticalLayout = null;
        super.onDestroyView();
    }

    @Override
    protected EpisodeViewerData getEpisodeViewerData() {
        return episodeViewerData;
    }

    public void enableAutoShow() {
        this.autoShowEnabled = true;
    }

    private void showPpl(PplInfo pplInfo) {
        View view = getView();
        // Inflates only while either view is missing; the stub lookup returns null once it has
        // been inflated.
        if (view != null && (pplImageView == null || pplVideoView == null)) {
            ViewStub flStub = (ViewStub) view.findViewById(id.viewer_ppl_stub);
            if (flStub != null) {
                View flParent = flStub.inflate();
                pplVerticalLayout = (RelativeLayout) flParent.findViewById(id.ppl_vertical);
                pplImageView = (RatioImageView) flParent.findViewById(id.ppl_image);
                pplVideoView = (RatioVideoView) flParent.findViewById(id.ppl_video);
                adsByText = (TextView) flParent.findViewById(id.ads_by);
                videoAdsByText = (TextView) flParent.findViewById(id.video_ads_by);
            }
        }

        if (TextUtils.equals("IMAGE", pplInfo.getType())) {
            if (pplImageView != null) {
                String imageUrl = pplInfo.getImageUrl();
                imageLoader.load(imageUrl).into(pplImageView);
                int pplWidth = pplInfo.getWidth();
                int pplHeight = pplInfo.getHeight();
                pplImageView.setVisibility(View.VISIBLE);
                pplVideoView.setVisibility(View.GONE);
                // The ratio is height over width: 300 by 600 gives 0.5. A zero width makes the
                // ratio infinite or NaN.
                pplImageView.setRatio((float) pplHeight / pplWidth);
                pplImageView.setOnClickListener(new PplClickListener(this, pplInfo));
                pplImageView.addOnLayoutChangeListener(new PplVisibilityListener(this, false));
                ((ViewerCallback) getParentFragment()).addScrollListener(new PplVisibilityListener(this, false));
            }

            // adsByText comes from the same stub as the image view; if inflation did not happen it
            // is null here.
            if (pplInfo.isShowPplTitle()) {
                adsByText.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("VIDEO", pplInfo.getType())) {
            if (pplVideoView != null) {
                String imageUrl = pplInfo.getImageUrl();
                int pplWidth = pplInfo.getWidth();
                int pplHeight = pplInfo.getHeight();
                // This click listener is replaced below by PplVideoClickListener, so only the
                // latter takes effect.
                pplVerticalLayout.setOnClickListener(new PplClickListener(this, pplInfo));
                pplVideoView.setRatio((float) pplHeight / pplWidth);
                pplVideoView.setVisibility(View.VISIBLE);
                pplImageView.setVisibility(View.VISIBLE);
                pplVideoView.addOnLayoutChangeListener(new PplVisibilityListener(this, true));
                ((ViewerCallback) getParentFragment()).addScrollListener(new PplVisibilityListener(this, true));
                // The image view acts as a poster over the video until the surface listener starts
                // playback.
                imageLoader.load(imageUrl).into(pplImageView);
                pplVerticalLayout.setOnClickListener(new PplClickListener(this, pplInfo));
                pplImageView.setVisibility(View.VISIBLE);
                pplVideoView.setVisibility(View.VISIBLE);
                pplVideoView.setRatio((float) pplHeight / pplWidth);
                pplVideoView.setSurfaceTextureListener(new PplSurfaceTextureListener(this, pplInfo));
            }

            if (pplInfo.isShowPplTitle()) {
                videoAdsByText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Counts the view as visible when any part of its vertical span overlaps the range 0 to the
     * container height. For example, a top of 900 in a 800-high container is not visible, and a
     * top of -50 with height 100 is.
     */
    final boolean isPplImageVisible() {
        int[] location = new int[2];
        pplImageView.getLocationInWindow(location);
        return (location[1] < viewerContainer.getHeight()) && (location[1]
            + pplImageView.getHeight() > 0);
    }

    final boolean isPplVideoVisible() {
        int[] location = new int[2];
        pplVideoView.getLocationInWindow(location);
        return (location[1] < viewerContainer.getHeight()) && (location[1]
            + pplVideoView.getHeight() > 0);
    }

    final void sendPplDisplay() {
        // Set before sending so that scroll listeners checking pplDisplayed do not fire the event
        // twice.
        pplDisplayed = true;
        TCAgent.onEvent(this.getContext(),this.getContext().getResources().getString(R.string.display_ppl),
            episodeViewerData.getTitleName() + "_" + episodeViewerData.getEpisodeTitle());
        // episodeViewerData.getPplInfo() must be non-null; this is only reached after showPpl ran
        // with a non-null info.
        sendTrackingRequest(
            UrlHelper.getUrlWithArgs(R.id.gak_ppl_display, episodeViewerData.getPplInfo().getPplNo(),
                episodeViewerData.getTitleNo(), episodeViewerData.getEpisodeNo()));
    }

    void sendPplClickEvent(String category, String action) {
        ViewerStatistics.logPplClick(episodeViewerData, category, action);
        TCAgent.onEvent(this.getContext(),this.getContext().getResources().getString(R.string.click_ppl),
            episodeViewerData.getTitleName() + "_" + episodeViewerData.getEpisodeTitle());
        sendTrackingRequest(
            UrlHelper.getUrlWithArgs(R.id.gak_ppl_click, episodeViewerData.getPplInfo().getPplNo(),
                episodeViewerData.getTitleNo(), episodeViewerData.getEpisodeNo()));
    }

    private void sendTrackingRequest(String url) {
        PplDisplayRequest request = new PplDisplayRequest(url);
        request.setTag("footer_request");
        RequestQueueManager.getInstance().add(request);
    }

    public void setFooterClickListener(View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /** The host's listener for the footer's own actions (the rating view). */
    public interface OnWebtoonViewerFooterListener {
        void onRatingView();
    }

    OnWebtoonViewerFooterListener footerListener;

    public void setFooterClickListener(OnWebtoonViewerFooterListener footerListener) {
        this.footerListener = footerListener;
    }

    @Override
    public void onDestroy() {
        // Cancelled in onDestroy, not onDestroyView, so requests started before a view recreation
        // still complete.
        RequestQueueManager.getInstance().cancelAll("footer_request");
        super.onDestroy();
    }
}
