package com.naver.linewebtoon.cn.episode.viewer.vertical;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.naver.linewebtoon.ad.model.PplInfo;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.OrmBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.menu.EpisodeMenuLoader;
import com.naver.linewebtoon.cn.authentication.AuthenticationActivity;
import app.comment.ui.CommentErrorHelper;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.cn.common.login.helper.LoginHelper;
import com.naver.linewebtoon.cn.episode.ShareWebViewActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.MeetEffectController;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.share.MeetShareResult;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import com.naver.linewebtoon.cn.statistics.ViewerStatistics;
import com.naver.linewebtoon.cn.util.DocumentUrlHelper;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import app.session.UserSession;
import toast.ToastHelper;
import com.naver.linewebtoon.common.util.DownloadFileUtils;
import com.naver.linewebtoon.common.util.EpisodeFileUtils;
import com.naver.linewebtoon.common.util.StorageManager;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.list.model.PromotionSharePreviewInfo;
import com.naver.linewebtoon.episode.list.model.TitleAssitShareContent;
import com.naver.linewebtoon.episode.viewer.ViewerActivity;
import com.naver.linewebtoon.episode.viewer.ViewerCallback;
import com.naver.linewebtoon.episode.viewer.ViewerHelper;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.bgm.BgmController;
import com.naver.linewebtoon.episode.viewer.controller.ViewerController;
import com.naver.linewebtoon.episode.viewer.EffectViewerListener;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.MotionToon;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.episode.viewer.model.RecommendTitles;
import com.naver.linewebtoon.episode.viewer.vertical.EffectViewerFooterFragment;
import com.naver.linewebtoon.episode.viewer.widget.EffectTouchScrollView;
import com.naver.linewebtoon.episode.viewer.widget.SwipeEffectViewContainer;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareContentBuilder;
import com.renravik.webtoon.lib.BaseEffectToonFragment;
import com.renravik.webtoon.lib.EffectSurfaceView;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Vertical effect-toon viewer: hosts the motion surface inside a swipe container, drives the
 * bottom menu and action bar, loads comments and the footer, and locks the episode when a
 * promotion share has not been done.
 */
public class EffectCalroDorFragmentCN extends BaseEffectToonFragment implements View.OnClickListener, CommentListener,
        ViewerCallback {

    EffectViewerFooterFragment footerFragment;
    View footerView;
    boolean footerLayoutChanged;
    protected SharedPreferences viewerPrefs;
    protected ViewerHelper progressStore;
    protected TitleType titleType;
    protected boolean localMode;
    protected BgmController bgmController;
    int viewMode = 3;
    File episodeCacheDir;
    private RecommendTitles[] recommendTitles;
    private String titleLanguage;
    private CommentLoader commentLoader;
    // Bottom menu view
    private EditText commentEditor;
    Button actionButton;

    int scrollDepth = 0;
    int scrollOffset = 0;
    private TextView nextEpisodeButton;
    private TextView prevEpisodeButton;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private View nextEpisodeTipView;
    ViewGroup bottomMenuGroup;

    EffectViewerListener viewerListener;

    private boolean bottomMenuShown = true;

    private boolean resumePending;

    EpisodeViewerData viewerData;
    protected ViewerController viewerController;
    SwipeEffectViewContainer swipeContainer;
    EffectTouchScrollView scrollView;
    boolean readComplete;

    boolean menuEnabled = true;

    int totalViewHeight = -1;
    boolean pendingAction = false;

    private View promotionShareView;


    Handler loadHandler = new Handler();
    Handler uiHandler = new Handler();

    int tipState = 0;

    boolean lockedEpisode = false;
    private PplInfo pplInfo;
    private boolean pplDisplayed;

    MeetEffectController meetController = null;

    boolean bookmarkHidden = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressStore = new ViewerHelper(getActivity());
        Bundle args = getArguments();
        if (args != null) {
            localMode = args.getBoolean("localMode");
            titleType = TitleType.findTitleType(args.getString("titleType"));
            titleLanguage = args.getString("titleContentLanguage");
            Parcelable[] parcelables = args
                    .getParcelableArray("recommentTitlesSet");
            if (parcelables != null) {
                recommendTitles = RecommendTitles.toTypedArray(parcelables);
            }
        }
        // offline reading uses its own view mode
        viewMode = localMode ? 4 : viewMode;

        // Saved state is read after the arguments, so restored recommendTitles replace those
        // passed in the arguments.
        if (savedInstanceState != null) {
            viewerData = savedInstanceState.getParcelable("viewerData");
            readComplete = savedInstanceState.getBoolean("readComplete", false);
            pplInfo = savedInstanceState.getParcelable("pplInfo");
            pplDisplayed = savedInstanceState.getBoolean("pplDisplayed");
            lockedEpisode= savedInstanceState.getBoolean("lockedEpisode");

            Parcelable[] parcelables = savedInstanceState.getParcelableArray("recommentTitlesSet");
            if (parcelables != null) {
                recommendTitles = RecommendTitles.toTypedArray(parcelables);
            }
        }

        meetController = new MeetEffectController((WebtoonViewerActivity) getActivity(), this);
        viewerPrefs = getActivity().getSharedPreferences("viewer_fragment", Activity.MODE_PRIVATE);
    }

    @Override
    public void restoreFromBundle(Bundle args) {
        localMode = args.getBoolean("localMode", false);
        titleType = TitleType.findTitleType(args.getString("titleType"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewer_effect, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewStub stub = (ViewStub) getView().findViewById(R.id.viewer_bookmark_stub);
        if (stub != null) {
            stub.setVisibility(View.VISIBLE);
        }
        swipeContainer = (SwipeEffectViewContainer) view.findViewById(R.id.viewer_container);
        // The surface view comes from the base class (createMotionView) and must be handed to the
        // container before the frame layout is added at index 0, under the other children.
        swipeContainer.setEffectSurfaceView(mMotionSurfaceView);
        swipeContainer.addView(mFrameLayout, 0);
        scrollView = (EffectTouchScrollView) view.findViewById(R.id.effect_viewer_scroll);
        scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        scrollView.setTouchMoveListener(new EffectTouchScrollView.TouchMoveListener() {
            @Override
            public void onTouched() {
                if (isMenuEnabled()) {
                    toggleBottomMenu();
                }
            }

            @Override
            public void onTouchDrag() {
                hideMenu();
            }
        });
        scrollView.setTouchScrollListener(new EffectTouchScrollView.TouchScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The controller is shown once the scroll passes two thirds of the footer's top;
                // with a footer top of 3000, that is past 1980.
                if (viewerController != null && scrollY > footerView.getTop() * 0.66f) {
                    viewerController.show();
                }
            }
        });

        footerView = view.findViewById(R.id.effect_viewer_footer);
        footerView.addOnLayoutChangeListener(
                new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {


                    }
                }
        );
        bgmController = new BgmController(getView().findViewById(R.id.bt_bgm_controllor));
        bgmController.setStateListener(new BgmController.BgmStateListener() {
            @Override
            public void onPlay(boolean isPlay) {
                setAudioEnabled(isPlay);
                if (isPlay) {
                    AnalyticsTracker.sendAction("WebtoonViewer", "BgmStopButton");
                } else {
                    AnalyticsTracker.sendAction("WebtoonViewer", "BgmPlayButton");
                }
            }
        });
        swipeContainer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (viewerController != null) {
                    // The two thresholds form a hysteresis band: show above 0.66 of the footer
                    // top, hide below 0.33, and leave it as it is in between, so the controller
                    // does not flicker near one edge.
                    if (scrollY > footerView.getTop() * 0.66f) {
                        viewerController.show();
                    } else if (scrollY < footerView.getTop() * 0.33f) {
                        viewerController.hide();
                    }
                }
            }
        });

        setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.viewer_background));
        // After recreation, viewerData restored in onCreate is applied here, now that the views
        // exist.
        if (viewerData != null) {
            setViewerData(viewerData);
        }

    }

    /**
     * Uses the shared storage root online; offline it uses the per-episode directory and creates
     * it if it is missing. The cache directory is named "<titleNo>_<episodeNo>", for example
     * "12_3", and is emptied in onDestroy.
     */
    private void prepareLocalRoot() {
        File root = StorageManager.getInstance().getRootDir();

        if (localMode) {
            root = DownloadFileUtils.getEpisodeDirectory(getActivity(), viewerData.getTitleNo(), viewerData.getEpisodeNo());
            if (!root.exists()) {
                root.mkdirs();
            }
        }
        setLocalRootPath(root.getAbsolutePath());
        setLocalRootPath(root.getAbsolutePath());
        episodeCacheDir = new File(getActivity().getCacheDir().getAbsolutePath(), viewerData.getTitleNo() + "_" + viewerData.getEpisodeNo());
    }

    @Override
    public void setViewerData(final EpisodeViewerData viewerData) {
        this.viewerData = viewerData;
        // Locked is decided before the isAdded check, so even a detached fragment remembers the
        // lock state and saves it in onSaveInstanceState.
        lockedEpisode = !isPromotionShared();
        Logger.debug("setViewerData");
        // When the view is not there yet, only the data is kept; onViewCreated calls this method
        // again with the stored viewerData.
        if (!isAdded()) {
            Logger.debug("is not added");
            return;
        }

        // Pull-to-next is enabled only when a next episode exists (number above 0) or the episode
        // has an assist page; otherwise the container does not react to pulls.
        if (viewerData.getNextEpisodeNo() > 0 || viewerData.getIsAssit() == 1) {
            swipeContainer.setPullEnabled(true);
            swipeContainer.setOnSwipeUpListener(new SwipeEffectViewContainer.onSwipeUpListener() {
                @Override
                public void onNextPull(float progress) {
                }

                @Override
                public void onNextAction() {
                    if (viewerData.getIsAssit() == 1) {
                        ((ViewerActivity) getActivity()).openAssitPage();
                    } else {
                        ((ViewerActivity) getActivity()).goNextEpisode();
                    }

                }

                @Override
                public void onCancelled() {
                }
            });
            AnalyticsTracker.sendEvent("WebtoonViewer", "NextEpisode_Pull", "pull");
        }

        bottomMenuGroup = initBottomMenu(getView());
        bottomMenuGroup.requestDisallowInterceptTouchEvent(true);

        // Parse and  apply transition animation for BottomMenu
        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_up);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (bottomMenuGroup.getVisibility() != View.VISIBLE) {
                    bottomMenuGroup.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onAnimationRepeat(Animation animation) {
            }


            @Override
            public void onAnimationEnd(Animation arg0) {
                bottomMenuGroup.clearAnimation();
                bottomMenuShown = true;
                updateNextEpisodeTip();
            }
        });

        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }


            @Override
            public void onAnimationEnd(Animation animation) {
                bottomMenuGroup.clearAnimation();
                bottomMenuGroup.setVisibility(View.GONE);
                bottomMenuShown = false;
                updateNextEpisodeTip();
            }
        });

        requestBottomMenu();

        setupViewerController();
        if (!localMode) {
            attachFooterFragment();
        }

        // A locked episode shows the share overlay and returns before prepareLocalRoot and
        // loadMotionToon, so no motion content is loaded until the episode is unlocked.
        if (lockedEpisode) {
            View viewFragment = getView();
            // The stub can be inflated only once; keeping the inflated view lets a second
            // setViewerData reuse it.
            if (promotionShareView == null) {
                promotionShareView = ((ViewStub) viewFragment
                        .findViewById(R.id.promotion_share_empty_stub)).inflate();
            }
            // The empty click listener consumes taps so they do not reach the viewer under the
            // overlay.
            promotionShareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            promotionShareView.findViewById(R.id.btn_promotion_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PromotionManager.getInstance().share((AppCompatActivity) getActivity(),
                            viewerData.getPromotionSharePreviewInfo(), viewerData, titleType);
                }
            });
            if (getActivity()!=null){
                ((ViewerActivity)getActivity()).onEpisodeLocked();
            }
            return;
        }


        // The local root and cache directory must be set before loadMotionToon, because asset
        // paths resolve against them.
        prepareLocalRoot();

        // Loading is posted to the handler rather than run inline, so it starts after
        // setViewerData has returned.
        loadHandler.post(new Runnable() {
            @Override
            public void run() {
                loadMotionToon(viewerData.getMotionToon());
            }
        });


    }

    public void showMeetShareInfo(List<MeetShareResult.MeetShareInfo> meetShareInfos) {
        if (footerFragment != null) {
            footerFragment.setMeetShareInfos(meetShareInfos);
        }
    }


    /**
     * Offline mode has no controller and no comment loader, so every use of them is guarded
     * against null.
     */
    private void setupViewerController() {
        if (localMode)
            return;
        viewerController = new ViewerController(getActivity(), titleType);
        viewerController.setEpisode(viewerData.getTitleNo(), viewerData.getEpisodeNo());
        viewerController.setUnlocked(!lockedEpisode);
        viewerController.show();
        commentLoader = new CommentLoader(this);
    }

    /**
     * The key listener is registered per episode ("bottomMenu_" plus the episode number), so each
     * episode gets its own registration.
     */
    private void requestBottomMenu() {
        if (localMode)
            return;


        EpisodeMenuLoader.load(viewerData, response -> {
        });
        // Reg menu key macro
        ((ViewerActivity) getActivity()).registerKeyListener("bottomMenu_" + viewerData.getEpisodeNo(),
                (v, key) -> toggleBottomMenu());


    }

    /**
     * Inits bottom menu group
     *
     * @param contentView current Fragment view
     */
    private ViewGroup initBottomMenu(final View contentView) {
        ViewGroup menu = findBottomMenuGroup(contentView);
        ViewGroup layerMenu = (ViewGroup) menu.findViewById(R.id.viewer_bottom_menus_buttons);
        nextEpisodeButton = (TextView) menu.findViewById(R.id.bt_episode_next);
        prevEpisodeButton = (TextView) menu.findViewById(R.id.bt_episode_prev);

        nextEpisodeButton.setOnClickListener(this);
        prevEpisodeButton.setOnClickListener(this);

        // Episode movements
        nextEpisodeButton.setEnabled(viewerData.getNextEpisodeNo() > 0 || viewerData.getIsAssit() == 1);
        prevEpisodeButton.setEnabled(viewerData.getPrevEpisodeNo() > 0);

        final TextView submitView = (TextView) menu.findViewById(R.id.comment_submit);
        commentEditor = (EditText) menu.findViewById(R.id.comment_editor);
        commentEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AnalyticsTracker.sendEvent("WebtoonViewer", "CommentBox", "click");
                }
            }
        });
        commentEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    submitView.setTextColor(getResources().getColor(R.color.viewer_menu_next_episode_text_disable));
                } else {
                    submitView.setTextColor(getResources().getColor(R.color.viewer_menu_next_episode_text_enable));
                }
            }
        });
        // Touching an empty editor starts login or authentication first; returning false still
        // lets the editor take focus normally.
        commentEditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (TextUtils.isEmpty(commentEditor.getText())) {
                    interceptUnauthorized();
                }
                return false;
            }
        });
        submitView.setOnClickListener(v -> onCommentSubmit(v));
        // The layer of menu buttons is shown only while logged out and hidden once logged in.
        LoginHelper.observeLoginState(getActivity(), isLogin -> {
            if (isLogin) {
                layerMenu.setVisibility(View.GONE);
            } else {
                layerMenu.setVisibility(View.VISIBLE);
            }
        });
        return menu;
    }


    private void onCommentSubmit(View shareBtn) {
        if (commentLoader != null && viewerData != null && !TextUtils.isEmpty(commentEditor.getText())) {
            commentLoader.postComment(viewerData.getTitleNo(), viewerData.getEpisodeNo(), commentEditor.getText().toString());
        }
        StatisticsLogger.logEvent("viewer_page", "comtent_send_btn");
    }

    /**
     * Returns true when it has sent the user off to log in (not logged in) or to authenticate
     * (auth status 0); callers should not go on with the action in that case.
     */
    final boolean interceptUnauthorized() {
        if (!LoginManager.isLoggedIn()) {
            LoginHelper.hideKeyboard(getActivity());
            LoginManager.requestLogin(getActivity(), true);
            return true;
        } else if (UserSession.getInstance().getVerificationState() == 0) {
            LoginHelper.hideKeyboard(getActivity());
            AuthenticationActivity.startActivity(getActivity());
            return true;
        }
        return false;
    }

    /**
     * Inflating the stub puts the menu into the hierarchy. The group is then looked up in the
     * activity, not in contentView, so it can still be found after the stub has been replaced.
     */
    protected ViewGroup findBottomMenuGroup(View contentView) {
        ViewStub menuStub = (ViewStub) contentView.findViewById(R.id.viewer_bottom_menus_stub);
        if (menuStub != null) {
            menuStub.setVisibility(View.VISIBLE);
        }

        return (ViewGroup) getActivity().findViewById(R.id.viewer_bottom_menus);

    }

    /**
     * Image path rules are registered before the sound check, so an episode without sound still
     * has its images mapped, but its document is then never loaded.
     */
    private void loadMotionToon(final MotionToon motionInfo) {

        if (motionInfo.getImage() == null) {
            Logger.debug("motionInfo imageInfo null");
            return;
        }

        for (String key : motionInfo.getImage().keySet()) {
            setImageAssetPathRule(key, motionInfo.getImage().get(key));
        }

        if (motionInfo.getSound() == null) {
            Logger.debug("motionInfo soundd null");
            return;
        }
        setAudioMap(new com.google.gson.Gson().toJson(motionInfo.getSound()));
        String doc = viewerData.getMotionToon().getDocumentUrl();
        String source = localMode ? doc : DocumentUrlHelper.toDocumentUrl(doc);
        // The load blocks for up to 30 seconds, so it runs on Ion's IO executor, off the UI
        // thread; a timeout or failure is reported through onLoadError.
        Ion.getIoExecutorService().execute(() -> {
        try {
            Ion.with(getContext()).load(source).group(
                    motionInfo.getSeq())
                    .asString(com.koushikdutta.async.util.Charsets.UTF_8)
                    .setCallback((error, result) -> {
                        if (error != null) {
                            Logger.error(error);
                            onLoadError(error);
                        } else {
                            setJsonContent(result, LOADING_TYPE_EXTERNAL_DOWNLOAD);
                        }
                    })
                    .get(30L, TimeUnit.SECONDS);


        } catch (Exception e) {
            Logger.error(e);
            onLoadError(e);
            return;
        }
        });

    }

    /**
     * Error callbacks can arrive on a worker thread, so ending the prepared state is moved to the
     * UI thread, and only while an activity is attached.
     */
    void onLoadError(Exception e) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    endViewerPrepared();
                }
            });
        }
    }

    void setAudioEnabled(boolean enabled) {
        setSoundEffectOn(enabled);
        setBackgroundMusicOn(enabled);
    }


    @Override
    protected Cocos2dxGLSurfaceView createMotionView() {
        mMotionSurfaceView = new EffectSurfaceView(getContext().getApplicationContext());
        // A translucent surface format is needed only when the GL attributes ask for an alpha
        // channel (index 3 above 0).
        if (mGLContextAttrs[3] > 0) {
            mMotionSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        Cocos2dxEGLConfigChooser chooser = new Cocos2dxEGLConfigChooser(mGLContextAttrs);
        mMotionSurfaceView.setEGLConfigChooser(chooser);

        return mMotionSurfaceView;
    }

    @Override
    protected boolean processViewTotalHeight(final int totalHeight) {
        if (!isAdded()) {
            return false;
        }
        totalViewHeight = totalHeight;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((EffectSurfaceView) mMotionSurfaceView).setLayoutHeight(totalHeight);
            }
        });

        return true;
    }

    @Override
    protected boolean processGetImageResource(final int tag, final int imageId,
                                              final String url, final boolean assets) {
        if (meetController != null) {
            if (meetController.handleImageResource(tag, imageId, url, assets)) {
                return true;
            }
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        final String cacheUrl = UrlHelper.toCacheKey(url);
        TaskExecutors.getImageExecutor().execute(new ResourceLoadTask(this, tag, url, cacheUrl, assets, imageId));
        return true;
    }

    @Override
    protected boolean processGetSoundResource(final int tag, final String filePath,
                                              final boolean iscache) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        final String cacheUrl = UrlHelper.toCacheKey(filePath);
        Ion.getIoExecutorService().execute(
                new ResourceLoadTask(this, tag, filePath, cacheUrl, this.localMode));


        return true;
    }

    @Override
    protected boolean processCancelResource(final int tag) {
        Logger.debug("cancel !! - " + tag);
        if (isAdded()) {
            Ion.getDefault(getContext()).cancelAll(tag);
        }

        return true;
    }


    @Override
    protected boolean processErrorOccurred(final int errorType) {
        // Error type 2 stops the BGM and goes to the force-update path; other types are
        // acknowledged without action.
        switch (errorType) {
            case 2:
                if (bgmController != null) {
                    bgmController.setPlaying(false);
                }
                showForceUpdate(true);
                break;
        }

        return true;
    }

    private void showForceUpdate(final boolean force) {
        Logger.debug("force update : " + force);
        if (isAdded() && AppPreferences.getInstance().isForceUpdateEnabled() ) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Meet and comment resources are released before super.onDestroyView while the view still
     * exists; the requests are cancelled under the "effect_request" tag.
     */
    @Override
    public void onDestroyView() {
        if (meetController != null) {
            meetController.release();
        }
        meetController = null;
        RequestQueueManager.getInstance().cancelAll("effect_request");
        // 清理评论
        if (commentLoader != null) {
            commentLoader.destroy();
            commentLoader = null;
        }
        super.onDestroyView();
        Logger.debug("cancel All");
        clearContent();


    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.bt_episode_next:
                if (viewerData.getIsAssit() == 1) {
                    TitleAssitShareContent shareObj = viewerData.getTitleAssitShareContent();
                    ShareContent shareContent = new ShareContentBuilder().titleType(TitleType.WEBTOON.name())
                            .title(shareObj.getTitle()).subTitle(shareObj.getSubTitle())
                            .image(shareObj.getImg()).link(shareObj.getLink())
                            .nClickScreen(shareObj.getNclickScreen())
                            .nClickCategory(shareObj.getNclickCategory())
                            .build();
                    ShareWebViewActivity.startActivity(getActivity(), viewerData.getAssitUrl(), shareContent);
                    AnalyticsTracker.sendAction("WebtoonViewer", "NextEpisode_FirstLook");
                } else {
                    ((ViewerActivity) getActivity()).goNextEpisode();
                    ViewerStatistics.logButtonClick(viewerData, "点击按钮", readComplete, "下一话");
                }
                break;
            case R.id.bt_episode_prev:
                ((ViewerActivity) getActivity()).goPrevEpisode();
                ViewerStatistics.logButtonClick(viewerData, "点击按钮", readComplete, "上一话");
                break;
        }
    }

    void clearContent() {
        resetContent();
        if (isAdded() && getContext() != null) {
            Ion.getDefault(getContext()).cancelAll();
        }

    }

    // Effectviewer Methods ===================================================
    private ActionBar getActionBarOrNull() {
        if (!isAdded()) {
            return null;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        return activity.getSupportActionBar();
    }

    /**
     * getActionBarOrNull returns null when detached, so this must only be called while the
     * fragment is added.
     */
    public void toggleBottomMenu() {
        if (getActionBarOrNull().isShowing()) {
            hideMenu();
          ViewerStatistics.logMenuToggle(viewerData, "隐藏菜单");

        } else {
            showMenu();
            ViewerStatistics.logMenuToggle(viewerData, "显示菜单");
        }
    }

    public void hideMenu() {
        if (isActionBarUnavailable()) {
            return;
        }
        if (!isMenuEnabled()) {
            return;
        } else {
            if (bgmController != null) {
                bgmController.hide();
            }
            hideActionBar();
            // Hide Bottom Menus
            slideOutBottomMenu();
            if (getActivity() != null) {
                ((ViewerActivity) getActivity()).onMenuHidden();
            }

            // tipState: 1 means the tip is collapsed and 2 means it is showing. Hiding the menu
            // turns 2 into 1, and showing it turns 1 back into 2; state 3 keeps the tip hidden for
            // good.
            if (nextEpisodeTipView != null && tipState == 2) {
                tipState = 1;
            }
            updateNextEpisodeTip();
            LoginHelper.hideKeyboard(getActivity());
        }

    }

    private boolean isActionBarUnavailable() {
        return !isAdded() || getActionBarOrNull() == null;
    }

    protected void hideActionBar() {
        if (isActionBarUnavailable()) {
            return;
        }
        if (getActionBarOrNull().isShowing()) {
            getActionBarOrNull().hide();
        }
    }

    protected void showActionBar() {
        if (isActionBarUnavailable()) {
            return;
        }
        if (!getActionBarOrNull().isShowing()) {
            getActionBarOrNull().show();
        }
    }

    public void showMenu() {
        if (!isAdded()) {
            return;
        }
        if (bgmController != null) {
            bgmController.show();
        }
        // Show actionbar
        showActionBar();
        // Show Bottom Menus
        slideInBottomMenu();
        if (getActivity() != null) {
            ((ViewerActivity) getActivity()).onMenuShown();
        }

        if (tipState == 1) {
            tipState = 2;
        }
        updateNextEpisodeTip();
    }

    /**
     * The animation runs only from the hidden state, but the flag is set at once, so repeated
     * calls do not restart it; the animation listener sets the same value again when it ends.
     */
    protected void slideInBottomMenu() {
        if (!bottomMenuShown && bottomMenuGroup != null) {
            bottomMenuGroup.startAnimation(slideInAnimation);
        }
        bottomMenuShown = true;

    }

    protected void slideOutBottomMenu() {
        if (bottomMenuShown && bottomMenuGroup != null) {
            bottomMenuGroup.startAnimation(slideOutAnimation);
        }
        bottomMenuShown = false;

    }

    final void updateNextEpisodeTip() {
        switch (tipState) {
            case 1:// 收起tip
                if (nextEpisodeTipView != null && nextEpisodeTipView.getVisibility() == View.VISIBLE) {
                    nextEpisodeTipView.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (nextEpisodeTipView == null) {
                    nextEpisodeTipView = ((ViewStub) getView().findViewById(R.id.next_episode_tip_stub)).inflate();
                    nextEpisodeTipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nextEpisodeTipView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    nextEpisodeTipView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (nextEpisodeTipView != null && nextEpisodeTipView.getVisibility() == View.VISIBLE) {
                    nextEpisodeTipView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Runs at most once per instance; the flag is also saved, so a recreated fragment does not
     * report completion twice.
     */
    protected void recordReadComplete() {
        if (!readComplete) {
            readComplete = true;
            PromotionManager.getInstance().onReadComplete(titleType, viewerData.getTitleNo(), viewerData.getEpisodeNo());
            ViewerStatistics.logReadComplete(viewerData, ((WebtoonViewerActivity)getActivity()).getStatisticsSource());
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (bgmController != null) {
            bgmController = null;
        }

        // Files are deleted on a background executor; only the top level is cleared, so the
        // directory delete fails if it still holds subdirectories.
        if (episodeCacheDir != null && episodeCacheDir.exists()) {
            Ion.getIoExecutorService().execute(new Runnable() {

                @Override
                public void run() {
                    File[] files = episodeCacheDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                    episodeCacheDir.delete();
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        if (viewerController != null) {
            viewerController.show();
        }
        // resumePending is set in onStop, so comments are reloaded only when coming back from a
        // stopped state, not on every resume.
        if (resumePending) {
            resumePending = false;
            loadCommentsIfReady();
        }
        if (meetController != null) {
            Logger.debug("[Meet] onResume");
            meetController.resume();
        }
        setAudioEnabled(AppPreferences.getInstance().isSoundEnabled());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved only for unlocked episodes that have data; scrollView must already
        // exist here. fling(0) then stops any scroll still in motion.
        if (viewerData != null && !lockedEpisode) {
            progressStore.saveScrollPosition(viewerData.getTitleNo(), viewerData.getEpisodeNo(), titleType.name(), scrollView.getScrollY());
        }
        if (scrollView != null) {
            scrollView.fling(0);
        }
        hideBookmarkHint();
        setAudioEnabled(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isActionBarUnavailable()) {
            return;
        }
        if (bottomMenuGroup == null) {
            return;
        }

        // After a configuration change, the bottom menu is brought back into line with the action
        // bar by running the matching animation.
        if (getActionBarOrNull().isShowing() && bottomMenuGroup.getVisibility() != View.VISIBLE) {
            bottomMenuGroup.startAnimation(slideInAnimation);
        } else if (!getActionBarOrNull().isShowing()
                && bottomMenuGroup.getVisibility() == View.VISIBLE) {
            bottomMenuGroup.startAnimation(slideOutAnimation);
        }
    }

    protected void attachFooterFragment() {

        FragmentManager fm = getChildFragmentManager();
        footerFragment = new EffectViewerFooterFragment();
        Bundle args = new Bundle();
        args.putParcelable("viewerData", viewerData);
        args.putString("titleType", titleType.name());
        args.putParcelableArray("recommendTitles", recommendTitles);
        footerFragment.setArguments(args);

        // Register Listener for the Fragment
        footerFragment
                .setFooterClickListener(new EffectViewerFooterFragment.OnWebtoonViewerFooterListener() {
                    @Override
                    public void onRatingView() {
                    }
                });


        // Comments are requested before the footer transaction commits; showComments skips them
        // while footerFragment is null, and commitAllowingStateLoss lets this work after state has
        // been saved.
        loadCommentsIfReady();
        fm.beginTransaction().replace(R.id.effect_viewer_footer, footerFragment)
                .commitAllowingStateLoss();
    }

    private void loadCommentsIfReady() {
        if (viewerData == null) {
            return;
        }
        if (commentLoader != null) {
            commentLoader.loadComments(viewerData.getTitleNo(), viewerData.getEpisodeNo());
        }

    }

    @Override
    public void setViewerListener(EffectViewerListener Listener) {
        viewerListener = Listener;
    }


    @Override
    public View getEffectContainer() {

        return swipeContainer;
    }

    @Override
    public boolean isOnlineMode() {
        return !localMode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("readComplete", readComplete);
        outState.putParcelable("viewerData", viewerData);
        outState.putParcelable("pplInfo", pplInfo);
        outState.putBoolean("pplDisplayed", pplDisplayed);
        outState.putParcelableArray("recommentTitlesSet", recommendTitles);
        outState.putBoolean("lockedEpisode", lockedEpisode);
    }

    @Override
    public void onViewerReady() {

    }

    /**
     * Despite its name, this restores progress: it asks the store for the saved position and
     * scrolls there through the callback.
     */
    final void saveViewingProgress() {
        progressStore.setScrollCallback(new ViewerHelper.ScrollCallback() {
            @Override
            public void scrollTo(int scroll) {
                scrollView.scrollTo(0, scroll);
            }
        });
        progressStore.requestScrollPosition(viewerData.getTitleNo(), viewerData.getEpisodeNo(), titleType.name
                ());
    }

    public void runEffectOnGlThread(final String assetPath, final int value) {
        runOnGLThread(new Runnable() {

            @Override
            public void run() {
                playEffect(assetPath, value);
            }
        });
    }

    /**
     * Only changes the surface height when it differs from the current one, which avoids layout
     * passes for no change.
     */
    public void onTotalHeightChanged(final int totalHeight) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    int magicHeight = ((EffectSurfaceView) mMotionSurfaceView).getLayoutHeight();
                    if (totalHeight != magicHeight) {
                        Logger.debug("on TotalHeightChanged!!!" + totalHeight);
                        ((EffectSurfaceView) mMotionSurfaceView).setLayoutHeight(totalHeight);
                    }
                }
            }
        });
    }

    public void playMotionOnGlThread(final String motionTag) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                playMotion(motionTag);
            }
        });
    }

    @Override
    protected boolean processTriggerOccurred(String input, int clickCount) {

        if (meetController != null) {
            Logger.debug("[Meet] processTriggerOccurred %s", input);
            meetController.handleTrigger(input, clickCount, EpisodeFileUtils.getEpisodeShareDir(getActivity().getApplicationContext(),viewerData.getTitleNo(),viewerData.getEpisodeNo()).getPath());
        }


        return true;
    }

    @Override
    protected boolean processMutableImageSetted(final String motionName, final String assetId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (meetController != null) {
                    meetController.handleMutableImage(motionName, assetId);
                }
            }
        });

        return true;
    }

    /**
     * The fade runs once per fragment; later calls only hide the view at once. The
     * NullPointerException catch covers a missing bookmark view.
     */
    final void hideBookmarkHint() {
        if (getView() == null) {
            return;
        }
        TextView tipBookmark = (TextView) getView().findViewById(R.id.viewer_bookmark);

        if (bookmarkHidden) {
            if (tipBookmark != null) {
                tipBookmark.setVisibility(View.GONE);
            }
            return;
        }

        try {
            bookmarkHidden = true;
            if (tipBookmark.getVisibility() == View.VISIBLE) {
                AlphaAnimation anim = new AlphaAnimation(1f, 0f);
                anim.setDuration(500);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        try {
                            tipBookmark.setVisibility(View.GONE);
                        } catch (NullPointerException e) {
                            Logger.warn(e);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                tipBookmark.startAnimation(anim);
            }
        } catch (NullPointerException e) {
            Logger.warn(e);
        }
    }

    protected RecentEpisode buildRecentEpisode(EpisodeViewerData viewerData) {
        RecentEpisode.Builder recentEpisodeBuilder = new RecentEpisode.Builder(viewerData);
        recentEpisodeBuilder.titleType(titleType.name());
        recentEpisodeBuilder.language(titleLanguage);
        if (titleType == TitleType.TRANSLATE) {
            recentEpisodeBuilder.languageCode(viewerData.getTranslateLanguageCode());
            recentEpisodeBuilder.teamVersion(viewerData.getTranslateTeamVersion());
        }
        return recentEpisodeBuilder.build();
    }


    protected boolean isWebtoonViewer() {
        return getActivity() instanceof WebtoonViewerActivity;
    }

    protected PromotionSharePreviewInfo loadPromotionSharePreview(int sharePreviewNo) {
        try {
            return ((OrmLiteOpenHelper) ((OrmBaseActivity) getActivity()).getHelper())
                    .getPromotionSharePreviewInfoDao().queryForId(sharePreviewNo);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    /**
     * An episode with no share-preview info counts as shared. With info, it counts as shared only
     * when the stored row exists and is marked shared, and a database error counts as not shared.
     */
    protected boolean isPromotionShared() {
        if (viewerData.getPromotionSharePreviewInfo() != null) {
            PromotionSharePreviewInfo promotionSharePreviewInfo = loadPromotionSharePreview(viewerData.getPromotionSharePreviewInfo().getSharePreviewNo());
            return promotionSharePreviewInfo!=null && promotionSharePreviewInfo.isShared();
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (meetController != null) {
            meetController.handleActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        resumePending = true;
    }


    final boolean isMenuEnabled() {
        return menuEnabled;
    }

    @Override
    public void onCommentError(Throwable t) {
        CommentErrorHelper.showError(getActivity(), t);
    }

    @Override
    public void onCommentPosted(boolean posted) {
        if (posted) {
            commentEditor.setText("");
            LoginHelper.hideKeyboard(getActivity());
            ToastHelper.show(getContext(), R.layout.viewer_submit_pop, 0);
            ViewerStatistics.logCommentPosted(viewerData);
        }
    }

    @Override
    public void showComments(CommentDatas comments) {
        if (comments != null && isAdded() && footerFragment != null) {
            footerFragment.applyComments(comments);
        }
    }

    @Override
    public void setFooterLoading(boolean loading) {
    }

    @Override
    protected boolean processCaptureScreen(String assetPath) {
        return false;
    }

    @Override
    protected boolean processClearAllResource() {
        return false;
    }

}
