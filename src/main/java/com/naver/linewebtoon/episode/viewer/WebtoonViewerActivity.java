/*
 * Builds launch intents, fetches an episode's data from the episode-info API on a background
 * thread, and picks a viewer fragment by the data's viewer type. onViewerDataLoaded is the hub. An
 * episode that is paid and not bought opens the buy dialog instead, and this waits while the cut
 * viewer is paging toward it. Any other episode replaces or feeds the fragment in
 * viewer_container, updates the like state, and is stored in recent history and in the
 * read-episode table. Favorite answers redraw the vertical viewer, and the comment and like
 * controllers are rebuilt for each online vertical episode and released on destroy.
 */
package com.naver.linewebtoon.episode.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.episode.dialog.BuyDialogFragment;
import com.naver.linewebtoon.cn.episode.model.TradeInfo;
import com.naver.linewebtoon.cn.episode.viewer.vertical.EffectCalroDorFragmentCN;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.episode.list.favorite.EpisodeListEventConstants;
import com.naver.linewebtoon.episode.list.favorite.FavoriteView;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.viewer.controller.CommentEntryController;
import com.naver.linewebtoon.episode.viewer.controller.LikeItController;
import com.naver.linewebtoon.episode.viewer.horizontal.CutViewerFragment;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewInfo;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.episode.viewer.vertical.VerticalViewerFragment;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.promote.PromotionType;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.Date;
import java.util.function.Consumer;

import app.executor.AsyncTaskExecutors;
import dagger.hilt.android.AndroidEntryPoint;
import logging.Logger;
import toast.ToastHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The webtoon episode viewer. Opened with a title and an episode number (0: the title's first
 * or last-read episode, as the server answers), whether the episode is read from the temp-save
 * download (localMode), where it was opened from and the recommendation trace.
 */
@AndroidEntryPoint
public class WebtoonViewerActivity extends InjectableViewerActivity<Object, EpisodeViewerData> implements FavoriteView {

    /**
     * These are the intent extra keys. The three show methods pass localMode on to the viewer
     * fragments under the same "localMode" key.
     */
    public static final String EXTRA_LOCAL_MODE = "localMode";
    public static final String EXTRA_FORWARD_TYPE = "forwardType";
    public static final String EXTRA_FROM_PUSH = "come_from_push";
    public static final String EXTRA_TRACE_ID = "trace_id";
    public static final String EXTRA_TRACE_INFO = "trace_info";
    /** The content language of the read episodes the viewers store (the title page and the my tab read them by it). */
    private static final String CONTENT_LANGUAGE = "zh-hans";

    /**
     * These controllers belong to the current vertical episode; they are released and replaced for
     * each new one, and released again in onDestroy.
     */
    private CommentEntryController commentEntry;
    private LikeItController likeItController;
    /**
     * Created on first use by getRecentEpisodeManager.
     */
    private RecentEpisodeManager recentEpisodeManager;
    /** A paid episode the cut viewer loaded ahead, not bought or borrowed; null when none. */
    private EpisodeViewerData paidEpisode;
    /** Told of each cut the cut viewer pages to, once it has loaded a paid episode ahead. */
    private final ViewPager.OnPageChangeListener paidEpisodeOpener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            openPaidEpisode();
        }
    };

    /**
     * Every launch variant ends here. A context that is not an activity, such as the application
     * context, gets FLAG_ACTIVITY_NEW_TASK, because starting an activity from outside an activity
     * needs a new task. The trace id and trace info may be null.
     */
    public static Intent createIntent(Context context, int titleNo, int episodeNo, boolean localMode,
                                      ForwardType forwardType, boolean fromPush,
                                      String traceId, String traceInfo) {
        Intent intent = new Intent(context, WebtoonViewerActivity.class);
        intent.putExtra(EXTRA_TITLE_NO, titleNo);
        intent.putExtra(EXTRA_EPISODE_NO, episodeNo);
        intent.putExtra(EXTRA_LOCAL_MODE, localMode);
        intent.putExtra(EXTRA_FORWARD_TYPE, forwardType);
        intent.putExtra(EXTRA_FROM_PUSH, fromPush);
        intent.putExtra(EXTRA_TRACE_ID, traceId);
        intent.putExtra(EXTRA_TRACE_INFO, traceInfo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The launch, start, open and startViewer overloads below all delegate to this method or to
     * launchWithTrace. Where an argument is not given, fromPush is false and the traces are null.
     */
    public static void launch(Context context, int titleNo, int episodeNo, boolean localMode,
                              ForwardType forwardType, boolean fromPush) {
        context.startActivity(createIntent(context, titleNo, episodeNo, localMode, forwardType,
                fromPush, null, null));
    }

    public static void launch(Context context, int titleNo, int episodeNo, boolean localMode,
                              ForwardType forwardType) {
        launch(context, titleNo, episodeNo, localMode, forwardType, false);
    }

    public static void launchWithTrace(Context context, int titleNo, int episodeNo, boolean localMode,
                                       ForwardType forwardType, String traceId, String traceInfo) {
        context.startActivity(createIntent(context, titleNo, episodeNo, localMode, forwardType,
                false, traceId, traceInfo));
    }

    public static void start(Context context, int titleNo, int episodeNo, boolean localMode,
                             ForwardType forwardType) {
        launch(context, titleNo, episodeNo, localMode, forwardType);
    }

    public static void open(Context context, int titleNo, int episodeNo, boolean localMode,
                            ForwardType forwardType) {
        launch(context, titleNo, episodeNo, localMode, forwardType);
    }

    public static void openViewer(Context context, int titleNo, int episodeNo, boolean localMode,
                                  ForwardType forwardType) {
        launch(context, titleNo, episodeNo, localMode, forwardType);
    }

    public static void startViewer(Context context, int titleNo, int episodeNo, boolean localMode,
                                   ForwardType forwardType) {
        launch(context, titleNo, episodeNo, localMode, forwardType);
    }

    public static void startViewer(Context context, int titleNo, int episodeNo, boolean localMode,
                                   ForwardType forwardType, boolean fromPush) {
        launch(context, titleNo, episodeNo, localMode, forwardType, fromPush);
    }

    public static void startViewer(Context context, int titleNo, int episodeNo, boolean localMode,
                                   ForwardType forwardType, String traceId, String traceInfo) {
        launchWithTrace(context, titleNo, episodeNo, localMode, forwardType, traceId, traceInfo);
    }

    public static void startViewerWithTrace(Context context, int titleNo, int episodeNo, boolean localMode,
                                            ForwardType forwardType, String traceId, String traceInfo) {
        launchWithTrace(context, titleNo, episodeNo, localMode, forwardType, traceId, traceInfo);
    }

    public static void openViewerWithTrace(Context context, int titleNo, int episodeNo, boolean localMode,
                                           ForwardType forwardType, String traceId, String traceInfo) {
        launchWithTrace(context, titleNo, episodeNo, localMode, forwardType, traceId, traceInfo);
    }

    /**
     * Defaults to false when the extra is absent.
     */
    public boolean isLocalMode() {
        return getIntent().getBooleanExtra(EXTRA_LOCAL_MODE, false);
    }

    public ForwardType getForwardType() {
        // Null when the intent carried no forward type.
        return (ForwardType) getIntent().getSerializableExtra(EXTRA_FORWARD_TYPE);
    }

    /** Page the viewer was opened from, for the statistics; null when not told. */
    public String getStatisticsSource() {
        ForwardType forwardType = getForwardType();
        return forwardType == null ? null : forwardType.getForwardPage();
    }

    /**
     * Loads the episode of getTitleNo()/getEpisodeNo() off the main thread and shows it.
     */
    @Override
    public void requestViewerData() {
        // The result arrives on the main thread through onViewerDataLoaded, which also handles
        // null.
        loadEpisodeViewerData(getTitleNo(), getEpisodeNo(), this::onViewerDataLoaded);
    }

    /** Requests an episode's viewer data; the callback gets it (null when it could not be had) on the main thread. */
    public static void loadEpisodeViewerData(int titleNo, int episodeNo, Consumer<EpisodeViewerData> callback) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson can build an
        // EpisodeResult from the result object; its episodeInfo is the viewer data.
        loadEpisodeInfo(titleNo, episodeNo, new TypeToken<EpisodeResult>() { }.getType(),
                (EpisodeResult result) -> {
                    // A failed request (null result) and a missing episodeInfo both pass null to
                    // the callback.
                    EpisodeViewerData data = result == null ? null : result.episodeInfo;
                    if (data != null) {
                        // The answer carries the images as imageInfo; screens read the image list.
                        data.setImageInfo(data.getImageInfo());
                    }
                    callback.accept(data);
                });
    }

    /** The "result" of the episode info answer, as the viewer reads it. */
    static class EpisodeResult {
        EpisodeViewerData episodeInfo;
    }

    /**
     * Requests an episode's info off the main thread; the callback gets it (null when it could
     * not be had) on the main thread.
     */
    public static void loadEpisodeInfo(int titleNo, int episodeNo,
                                       Consumer<EpisodeViewInfo.ResultWrapper<ImageInfo>> callback) {
        loadEpisodeInfo(titleNo, episodeNo,
                new TypeToken<EpisodeViewInfo.ResultWrapper<ImageInfo>>() { }.getType(), callback);
    }

    private static <D> void loadEpisodeInfo(int titleNo, int episodeNo, Type resultType, Consumer<D> callback) {
        // The url and the main-looper handler are fixed before the task runs. The handler sends
        // the callback to the main thread, whatever thread made the call.
        final String url = UrlHelper.getUrl(R.id.api_episode_info, titleNo, episodeNo);
        final Handler handler = new Handler(Looper.getMainLooper());
        LineWebtoonApplication.getExecutor().execute(() -> {
            D result = null;
            // try-with-resources closes the response, body included, even when parsing throws.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // The answer is read as an object whose "message" holds "result"; only that result
                // object is parsed into the requested type.
                JsonObject message = new Gson().fromJson(response.body().string(), JsonObject.class)
                        .getAsJsonObject("message");
                // With no "result" key, the result stays null. Any exception here also gives null
                // and is caught: a network error, a body that is not JSON, a missing message
                // object, or a result of the wrong shape. Callers therefore see every failure only
                // as a null answer.
                if (message.has("result")) {
                    result = new Gson().fromJson(message.get("result"), resultType);
                }
            } catch (Exception e) {
                result = null;
            }
            // The result is copied into an effectively final local so the posted lambda can
            // capture it.
            final D loaded = result;
            handler.post(() -> callback.accept(loaded));
        });
    }

    /** Opens the title's first episode (episode numbers start at 1). */
    public void showFirstEpisode() {
        loadEpisode(1);
    }

    @Override
    protected int getNextEpisodeNo() {
        // Returns 0 until an episode has been loaded.
        return viewerData != null ? viewerData.getNextEpisodeNo() : 0;
    }

    @Override
    protected int getPreviousEpisodeNo() {
        return viewerData != null ? viewerData.getPrevEpisodeNo() : 0;
    }

    @Override
    public void onViewerDataLoaded(EpisodeViewerData data) {
        // A finishing activity must not commit fragments, and null means the load failed. In both
        // cases the current screen stays as it is.
        if (isFinishing() || data == null) {
            return;
        }
        if (data.needPay()) {
            // A paid episode not bought or borrowed is not shown: the buy dialog opens, as on the title page.
            Fragment shown = fragmentManager.findFragmentById(R.id.viewer_container);
            if (shown instanceof CutViewerFragment) {
                // The cut viewer loaded it ahead: the reader reads on, and gets the dialog on paging on to it.
                paidEpisode = data;
                // Removing the listener before adding it keeps exactly one copy on the pager,
                // however many paid episodes load ahead.
                ViewPager pager = shown.getView().findViewById(R.id.toon_image_list);
                pager.removeOnPageChangeListener(paidEpisodeOpener);
                pager.addOnPageChangeListener(paidEpisodeOpener);
                // This is also called at once, in case the pager is already on the cut where this
                // episode loads.
                openPaidEpisode();
                return;
            }
            // Any other viewer is removed first, so nothing of the previous episode stays under
            // the dialog.
            if (shown != null) {
                fragmentManager.beginTransaction().remove(shown).commitNow();
            }
            BuyDialogFragment.newInstance(TradeInfo.createTradeInfo(data)).show(fragmentManager, "buyDialog");
            return;
        }
        // From here the episode is open: any pending paid episode is dropped and this data becomes
        // the current one.
        paidEpisode = null;
        viewerData = data;
        // The number is taken from the data, so a viewer opened with episode 0 now holds the
        // number the server answered.
        setEpisodeNo(viewerData.getEpisodeNo());
        setTitle(viewerData.getEpisodeTitle());
        // The data's viewer string is matched against the enum names. For example, "CUT" goes to
        // the cut viewer and "MOTION" to the effect viewer; "SCROLL", "ACTIVITYAREA", null or
        // anything else goes to the vertical viewer.
        if (ViewerType.CUT.name().equals(viewerData.getViewer())) {
            showCutViewer(viewerData);
        } else if (ViewerType.MOTION.name().equals(viewerData.getViewer())) {
            showEffectViewer(viewerData);
        } else {
            showVerticalViewer(viewerData);
        }
        notifyLikeItChanged(viewerData.getEpisodeNo(), viewerData.isLikeIt(), viewerData.getLikeItCount());
        // Paid episodes are not saved to recent history.
        if (!viewerData.needPay()) {
            getRecentEpisodeManager().saveRecentEpisode(new RecentEpisode.Builder(viewerData)
                    .titleType(TitleType.WEBTOON.name())
                    .language(CONTENT_LANGUAGE)
                    .build(), true);
            markEpisodeRead(viewerData);
        }
    }

    /** On the cut viewer's loading cut of the paid episode it loaded ahead, that episode's buy dialog opens. */
    private void openPaidEpisode() {
        // All four must hold: a paid episode is pending, the cut viewer is shown, that viewer
        // reports no viewer data, and no buy dialog is open yet. The tag check keeps repeated
        // paging from stacking dialogs.
        Fragment shown = fragmentManager.findFragmentById(R.id.viewer_container);
        if (paidEpisode != null && shown instanceof CutViewerFragment && ((CutViewerFragment) shown).getViewerData() == null
                && fragmentManager.findFragmentByTag("buyDialog") == null) {
            BuyDialogFragment.newInstance(TradeInfo.createTradeInfo(paidEpisode)).show(fragmentManager, "buyDialog");
        }
    }

    /** The buy dialog's episode was bought or borrowed: it is loaded again, now open. */
    public void onEpisodeTraded(int episodeNo) {
        loadEpisode(episodeNo);
    }

    /** Stores the episode as read (the title page marks read episodes); a row stored before stays as it is. */
    private void markEpisodeRead(EpisodeViewerData data) {
        // The row is filled from the data on the calling thread; the background task only touches
        // the database.
        final Episode episode = new Episode();
        episode.setTitleNo(data.getTitleNo());
        episode.setEpisodeNo(data.getEpisodeNo());
        episode.setEpisodeSeq(data.getEpisodeSeq());
        episode.setEpisodeTitle(data.getEpisodeTitle());
        episode.setThumbnailImageUrl(data.getEpisodeThumbnail());
        episode.setTitleType(TitleType.WEBTOON.name());
        episode.setLanguage(CONTENT_LANGUAGE);
        episode.setRead(true);
        episode.setReadTime(new Date());
        // The task holds the application context, not the activity, so it cannot keep a closed
        // activity alive.
        final Context context = getApplicationContext();
        AsyncTaskExecutors.getSecondaryExecutor().execute(() -> {
            try {
                // Every getHelper call is paired with releaseHelper in finally, so the helper's
                // use count goes back down even when a query throws.
                Dao<Episode, String> dao = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class).getEpisodeDao();
                if (!dao.idExists(episode.getEpisodeId())) {
                    dao.create(episode);
                }
            } catch (SQLException e) {
                // On a database failure the error is logged and the episode stays unmarked.
                Logger.error(e);
            } finally {
                OpenHelperManager.releaseHelper();
            }
        });
    }

    /** Shows a motion (effect) episode in the effect viewer. */
    private void showEffectViewer(EpisodeViewerData data) {
        // Arguments and data are set before the commit, so the fragment has both when it is
        // created.
        EffectCalroDorFragmentCN viewer = new EffectCalroDorFragmentCN();
        Bundle args = new Bundle();
        args.putBoolean("localMode", isLocalMode());
        args.putString("titleType", TitleType.WEBTOON.name());
        viewer.setArguments(args);
        viewer.setViewerData(data);
        // commitNow makes the swap take effect at once, so a following findFragmentById sees the
        // new viewer.
        fragmentManager.beginTransaction().replace(R.id.viewer_container, viewer).commitNow();
    }

    /**
     * Shows a cut-by-cut episode in the horizontal cut viewer; the viewer already shown takes
     * the next or previous episode in.
     */
    private void showCutViewer(EpisodeViewerData data) {
        Fragment shown = fragmentManager.findFragmentById(R.id.viewer_container);
        if (shown instanceof CutViewerFragment) {
            ((CutViewerFragment) shown).onViewerDataLoaded(data);
            return;
        }
        // A new cut viewer is built only when none is shown or a viewer of another kind is shown;
        // replace then drops that one.
        CutViewerFragment viewer = new CutViewerFragment();
        Bundle args = new Bundle();
        args.putBoolean("localMode", isLocalMode());
        args.putString("titleType", TitleType.WEBTOON.name());
        args.putString("titleContentLanguage", CONTENT_LANGUAGE);
        args.putInt("selectCutId", -1);
        viewer.setArguments(args);
        viewer.onViewerDataLoaded(data);
        fragmentManager.beginTransaction().replace(R.id.viewer_container, viewer).commitNow();
    }

    /**
     * Shows a scrolled episode in the vertical viewer (images, then the footer rows); each episode
     * gets a new viewer. The comment entry (comment count)
     * and the like button of its bottom menu are joined here.
     */
    private void showVerticalViewer(EpisodeViewerData data) {
        Fragment shown = fragmentManager.findFragmentById(R.id.viewer_container);
        if (shown != null) {
            // The new viewer finds its bottom menu through the activity: the old viewer's view goes first.
            fragmentManager.beginTransaction().remove(shown).commitNow();
        }
        VerticalViewerFragment viewer = new VerticalViewerFragment();
        Bundle args = new Bundle();
        args.putBoolean("localMode", isLocalMode());
        args.putString("titleType", TitleType.WEBTOON.name());
        args.putString("titleContentLanguage", CONTENT_LANGUAGE);
        viewer.setArguments(args);
        viewer.onViewerDataLoaded(data);
        fragmentManager.beginTransaction().replace(R.id.viewer_container, viewer).commitNow();
        // Local reading skips comments and likes: no controller is built and the like button gets
        // no new click listener.
        if (isLocalMode()) {
            return;
        }
        // The previous episode's controllers are released before new ones take their place.
        if (commentEntry != null) {
            commentEntry.release();
        }
        commentEntry = new CommentEntryController(this, TitleType.WEBTOON);
        commentEntry.setEpisode(data.getTitleNo(), data.getEpisodeNo());
        commentEntry.loadComments();
        if (likeItController != null) {
            likeItController.release();
        }
        likeItController = new LikeItController(this);
        likeItController.setEpisode(TitleType.WEBTOON, data);
        // Like changes from the controller reach notifyLikeItChanged under the "viewer" key, the
        // same method onViewerDataLoaded calls for a newly loaded episode.
        likeItController.addListener("viewer", this::notifyLikeItChanged);
        // The like button is looked up in the activity's layout. When it is absent (null), likes
        // get no tap handling.
        View likeButton = findViewById(R.id.viewer_like_button);
        if (likeButton != null) {
            // The button's selected state stands for "liked": a tap on a selected button unlikes
            // and a tap on an unselected one likes. Setting the listener again for each episode
            // replaces the previous one.
            likeButton.setOnClickListener(v -> {
                if (v.isSelected()) {
                    likeItController.unlike();
                } else {
                    likeItController.like();
                }
            });
        }
    }

    @Override
    public String getFavoriteStatusApi() {
        // All three favorite urls are keyed on the current title number.
        return UrlHelper.buildApiUrl(R.id.api_favorite_get, getTitleNo());
    }

    @Override
    public String getFavoriteAddApi() {
        // Adding also sends the favorite promotion code from PromotionManager.
        return UrlHelper.buildApiUrl(R.id.api_favorite_item_add, getTitleNo(),
                PromotionManager.getInstance().getPromotionCode(PromotionType.FAVORITE));
    }

    @Override
    public String getFavoriteCancelApi() {
        return UrlHelper.buildApiUrl(R.id.api_favorite_item_remove, getTitleNo());
    }

    @Override
    public void onResponseFavoriteStatus(boolean isFavorite) {
        // Both favorite answers only redraw the shown vertical viewer; other viewers ignore them.
        refreshVerticalViewer();
    }

    @Override
    public void onChangedFavoriteStatus(boolean isFavorite) {
        refreshVerticalViewer();
        ToastHelper.show(this, R.layout.toast_default,
                getString(isFavorite ? R.string.add_favorite : R.string.remove_favorite), Toast.LENGTH_SHORT);
        // The promotion manager is told only of additions, never of removals.
        if (isFavorite) {
            PromotionManager.getInstance().notifyFavoriteAdded(getTitleNo(), TitleType.WEBTOON);
        }
    }

    @Override
    public String getFavoriteLimitExceedMessage() {
        return getString(R.string.favorite_exceed_count_webtoon);
    }

    @Override
    public boolean isPromotionTarget() {
        return true;
    }

    /** The favorite rows of the shown vertical viewer show the new state. */
    private void refreshVerticalViewer() {
        Fragment shown = fragmentManager.findFragmentById(R.id.viewer_container);
        if (shown instanceof VerticalViewerFragment) {
            ((VerticalViewerFragment) shown).onViewerReady();
        }
    }

    private RecentEpisodeManager getRecentEpisodeManager() {
        // Built lazily on the first save, with the activity as context.
        if (recentEpisodeManager == null) {
            recentEpisodeManager = new RecentEpisodeManager(this);
        }
        return recentEpisodeManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, with this activity as both the context and the favorite
        // view.
        episodeListEvents = new EpisodeListEventConstants(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Either controller may be null when no online vertical episode was shown.
        if (commentEntry != null) {
            commentEntry.release();
        }
        if (likeItController != null) {
            likeItController.release();
        }
        episodeListEvents.destroy();
        super.onDestroy();
    }
}
