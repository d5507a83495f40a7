/*
 * Drives every episode viewer screen through one cycle. onCreate reads the title and episode
 * numbers, then calls requestViewerData; the subclass answers through applyViewerData, which
 * stores the data, updates episodeNo and saves a recent-read row, and loadViewer renders it
 * through the pre and post hooks. Next and previous navigation only change episodeNo, clear
 * viewerData and request again, so getCurrentViewerData is null while loading and the share, like
 * and navigation actions do nothing then. Like state fans out from LikeItController to the
 * registered LikeItCallbacks, and favorite answers refresh the vertical viewer's rows.
 */
package com.naver.linewebtoon.episode.viewer;

import com.naver.linewebtoon.base.OrmBaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.episode.list.favorite.FavoriteView;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.viewer.controller.LikeItController;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.episode.viewer.vertical.VerticalViewerFragment;
import com.naver.linewebtoon.episode.list.favorite.EpisodeListEventConstants;
import com.naver.linewebtoon.cn.episode.ShareWebViewActivity;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.controller.LikeItCallback;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.sns.ContentShareMessage;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareContentBuilder;
import com.naver.linewebtoon.sns.ShareDialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the episode viewers: reads the title and episode numbers from the intent, has the
 * subclass request the episode (requestViewerData) and hosts its viewer fragment in
 * viewer_container. T is the title type, E the episode data the subclass loads. Its viewers read
 * the app's database through it (share-preview rows). The challenge and fan-translation viewers
 * load with volley (requestTag, this as error listener) and hand the episode to applyViewerData.
 */
public abstract class ViewerActivity<T, E> extends OrmBaseActivity<OrmLiteOpenHelper>
        implements FavoriteView, Response.ErrorListener {

    /**
     * The same keys are written by addIntentExtras and read by readIntentArguments, so other
     * screens opening a viewer must use them.
     */
    public static final String EXTRA_TITLE_NO = "titleNo";
    public static final String EXTRA_EPISODE_NO = "episodeNo";

    protected FragmentManager fragmentManager;
    /**
     * Null between loadEpisode and the next applyViewerData; it holds E as loaded, which
     * getCurrentViewerData exposes only when it is an EpisodeViewerData.
     */
    protected E viewerData;
    /** The favorite state of the shown title, for the viewer's favorite buttons; set by the subclass. */
    public EpisodeListEventConstants episodeListEvents;
    private T viewerTitle;
    private int titleNo;
    private int episodeNo;
    /**
     * Insertion order is kept, so callbacks are told in the order they were added; a key added
     * again keeps its first position but gets the new callback.
     */
    private final Map<String, LikeItCallback> likeItCallbacks = new LinkedHashMap<>();
    /**
     * Same ordering rule as likeItCallbacks; every registered listener gets each menu key press.
     */
    private final Map<String, KeyListener> keyListeners = new LinkedHashMap<>();
    /** Tag of the volley requests the viewer sends; cancelled with the screen. */
    protected final Object requestTag = new Object();
    /**
     * At most one controller lives at a time; it is released before a new like action and when the
     * screen is destroyed.
     */
    private LikeItController likeIt;

    /** Told of a key press the viewer screen got (menu key: toggle the viewer's menus). */
    public interface KeyListener {
        void onKey(ViewerActivity activity, int keyCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        setContentView(R.layout.activity_viewer);
        // A subclass that set its own instance before this point keeps it.
        if (episodeListEvents == null) {
            episodeListEvents = new EpisodeListEventConstants(this, this);
        }
        // Must run before requestViewerData, which loads the episode from getTitleNo and
        // getEpisodeNo.
        readIntentArguments(getIntent());
        requestViewerData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent calls see the new extras.
        setIntent(intent);
        // The viewer is rebuilt only when the numbers changed, but the data is requested either
        // way, so reopening the same episode reloads it without rebuilding.
        if (readIntentArguments(intent)) {
            onRecreateViewer();
        }
        requestViewerData();
    }

    /** Reads the title and episode numbers; true when they differ from the shown ones. */
    protected boolean readIntentArguments(Intent intent) {
        int oldTitleNo = titleNo;
        int oldEpisodeNo = episodeNo;
        // A missing extra reads as -1. Example: while title 10 episode 3 is shown, an intent with
        // 10 and 4 returns true, and one with 10 and 3 returns false.
        titleNo = intent.getIntExtra(EXTRA_TITLE_NO, -1);
        episodeNo = intent.getIntExtra(EXTRA_EPISODE_NO, -1);
        return titleNo != oldTitleNo || episodeNo != oldEpisodeNo;
    }

    @Override
    protected void onDestroy() {
        // The like controller and the favorite helper are let go before super.onDestroy; destroy
        // cancels the favorite calls and drops the helper's references to this screen.
        if (likeIt != null) {
            likeIt.release();
        }
        if (episodeListEvents != null) {
            episodeListEvents.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The viewer menu (share, download) that the cut viewer's item handling answers.
        getMenuInflater().inflate(R.menu.viewer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** The menu's 分享 opens the share dialog of the shown episode (a fan translation's once complete). */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        EpisodeViewerData data = getCurrentViewerData();
        // A webtoon episode can be shared as soon as its data is loaded, a fan translation only
        // once isTranslateCompleted is true; with no data, no dialog opens.
        if (item.getItemId() == R.id.action_share && data != null
                && (getTitleType() != TitleType.TRANSLATE || data.isTranslateCompleted())) {
            ShareContent content = new ShareContentBuilder().titleNo(data.getTitleNo()).titleName(data.getTitleName())
                    .titleType(getTitleType().name()).episodeNo(data.getEpisodeNo()).episodeTitle(data.getEpisodeTitle())
                    .linkUrl(data.getLinkUrl()).thumbnail(data.getEpisodeThumbnail()).build();
            ShareDialogFragment dialog = ShareDialogFragment.newInstance(new ContentShareMessage(this, content), 2, 1);
            // The dialog is given this viewer's analytics screen name.
            dialog.setShareInfo(getAnalyticsScreenName(), "MenuShare");
            dialog.show(getSupportFragmentManager(), "shareDialogFragment");
        }
        // The super result is returned whether or not the share dialog opened.
        return super.onOptionsItemSelected(item);
    }

    /** Kind of the shown title; the webtoon viewer shows webtoons. */
    protected TitleType getTitleType() {
        return TitleType.WEBTOON;
    }

    /** The title was loaded: it becomes the shown title. */
    protected void onTitleLoaded(T title) {
        setViewerTitle(title);
    }

    /** The episode's viewer data was loaded: it becomes the shown episode. */
    @SuppressWarnings("unchecked")
    protected void applyViewerData(EpisodeViewerData data) {
        // The cast is unchecked; getCurrentViewerData re-checks the type before anything reads the
        // data as EpisodeViewerData.
        viewerData = (E) data;
        // episodeNo follows the loaded data, so readIntentArguments compares later intents against
        // the episode actually shown.
        setEpisodeNo(data.getEpisodeNo());
        onViewerDataLoaded(data);
    }

    /** The shown episode changed: it is kept as read recently (buildRecentEpisode). */
    public void onViewerDataLoaded(EpisodeViewerData data) {
        // With the default buildRecentEpisode returning null, nothing is saved; a subclass opts in
        // by overriding it.
        RecentEpisode recentEpisode = buildRecentEpisode();
        if (recentEpisode != null) {
            new RecentEpisodeManager(this).saveRecentEpisode(recentEpisode, true);
        }
    }

    /**
     * Shows the loaded episode: the viewer fragment is set up again around it (onPreRender,
     * onPostRender), the title bar names it, the like views get its state and the viewer
     * tutorial is offered.
     */
    protected void loadViewer(EpisodeViewerData data, ViewerType viewerType, boolean paged) {
        // Order: the pre hook, then the title and the like state, then the post hook, and the
        // tutorial last, once the episode is in place.
        onPreRender();
        setTitle(data.getEpisodeTitle());
        notifyLikeItChanged(data.getEpisodeNo(), data.isLikeIt(), data.getLikeItCount());
        onPostRender();
        showViewerTutorial();
    }

    protected void onPreRender() {
    }

    protected void onPostRender() {
    }

    /** The viewer is set up anew (another title or episode in the same screen). */
    protected void onRecreateViewer() {
    }

    /**
     * By default, loading the fragment only rebuilds the viewer through onRecreateViewer.
     */
    protected void loadViewerFragment() {
        onRecreateViewer();
    }

    protected void showViewerTutorial() {
    }

    /** The shown fan translation is not complete yet (its viewer shows the empty panel). */
    public void onTranslationNotCompleted() {
    }

    /** Whether the viewer pages cut by cut; the scroll viewers do not. */
    protected boolean isViewerPaged() {
        return false;
    }

    /** Puts what identifies the shown episode on an intent for another episode of it. */
    protected void addIntentExtras(Intent intent) {
        // Only the title number is put here; subclasses that need more to identify the episode add
        // it after calling this.
        intent.putExtra(EXTRA_TITLE_NO, getTitleNo());
    }

    /** The viewer fragment shown; null when none is. */
    protected ViewerCallback getViewerFragment() {
        return null;
    }

    /** The shown episode, as the episode list stores it; null while none is loaded. */
    protected Episode buildEpisode() {
        return null;
    }

    /** The shown episode as a recently read row; null when it is not kept. */
    protected RecentEpisode buildRecentEpisode() {
        return null;
    }

    /** Screen name of the viewer for the statistics. */
    protected String getAnalyticsScreenName() {
        return "WebtoonViewer";
    }

    protected void trackTitle(String label) {
        EventTracker.trackEvent(getAnalyticsScreenName(), label);
    }

    protected void applyLanguage(String language) {
        ViewerCallback fragment = getViewerFragment();
        // Only a ViewerFragment takes a language; a null or other fragment is left alone.
        if (fragment instanceof ViewerFragment) {
            ((ViewerFragment) fragment).setTitleLanguage(language);
        }
    }

    public void pausePromotion() {
    }

    public void resumePromotion() {
    }

    protected void showLoading() {
        setTitle(R.string.viewer_loading);
    }

    protected void showToast(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast() {
        showToast(R.string.cant_load_info_msg);
    }

    /**
     * Every volley error on the viewer's requests ends here through onErrorResponse and shows the
     * same can't-load toast.
     */
    protected void onLoadFailed() {
        showToast(R.string.cant_load_info_msg);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onLoadFailed();
    }

    /** The like button: likes the shown episode, or takes the like back. */
    public void onClickEpisodeLike(View view) {
        EpisodeViewerData data = getCurrentViewerData();
        // No like action while no episode data is shown.
        if (data == null) {
            return;
        }
        // The old controller is let go first, so only one is active and listening.
        if (likeIt != null) {
            likeIt.release();
        }
        likeIt = new LikeItController(this);
        likeIt.setEpisode(getTitleType(), data);
        // Controller answers reach notifyLikeItChanged and, from there, every registered like
        // view.
        likeIt.addListener("viewer", this::notifyLikeItChanged);
        // The direction comes from the loaded data's like flag: a liked episode is unliked, any
        // other is liked.
        if (data.isLikeIt()) {
            likeIt.unlike();
        } else {
            likeIt.like();
        }
    }

    /** The favorite calls of the shown title; a webtoon's unless the viewer shows another kind. */
    @Override
    public String getFavoriteStatusApi() {
        // Each URL is built from getTitleNo at call time, so the favorite calls follow the title
        // shown when they are sent.
        return UrlHelper.getUrl(R.id.api_favorite_get, getTitleNo());
    }

    @Override
    public String getFavoriteAddApi() {
        return UrlHelper.getUrl(R.id.api_favorite_item_add, getTitleNo(), null);
    }

    @Override
    public String getFavoriteCancelApi() {
        return UrlHelper.getUrl(R.id.api_favorite_item_remove, getTitleNo());
    }

    @Override
    public String getFavoriteLimitExceedMessage() {
        return getString(R.string.favorite_exceed_count_webtoon);
    }

    @Override
    public boolean isPromotionTarget() {
        return false;
    }

    @Override
    public void onResponseFavoriteStatus(boolean isFavorite) {
        // Loading the status only refreshes the rows; a change also shows the added or removed
        // toast.
        refreshViewerRows();
    }

    @Override
    public void onChangedFavoriteStatus(boolean isFavorite) {
        refreshViewerRows();
        showToast(isFavorite ? R.string.add_favorite : R.string.remove_favorite);
    }

    /** The favorite rows of the shown vertical viewer show the new state. */
    private void refreshViewerRows() {
        // Only a VerticalViewerFragment in viewer_container is refreshed; other viewers, or no
        // fragment, are skipped.
        if (fragmentManager != null
                && fragmentManager.findFragmentById(R.id.viewer_container) instanceof VerticalViewerFragment) {
            ((VerticalViewerFragment) fragmentManager.findFragmentById(R.id.viewer_container)).onViewerReady();
        }
    }

    /** Loads the episode of getTitleNo()/getEpisodeNo() and shows it. */
    public abstract void requestViewerData();

    /** Number of the episode after the shown one; 0 when there is none. */
    protected int getNextEpisodeNo() {
        // Example: when the shown episode's next number is 0, or no data is loaded, 0 is returned
        // and loadEpisode then does nothing.
        return getCurrentViewerData() != null ? getCurrentViewerData().getNextEpisodeNo() : 0;
    }

    /** Number of the episode before the shown one; 0 when there is none. */
    protected int getPreviousEpisodeNo() {
        return getCurrentViewerData() != null ? getCurrentViewerData().getPrevEpisodeNo() : 0;
    }

    /**
     * Goes through openNextEpisode, so a subclass override of it changes every next-episode route,
     * including the aliases below.
     */
    public void loadNextEpisode() {
        openNextEpisode();
    }

    protected void openNextEpisode() {
        loadEpisode(getNextEpisodeNo());
    }

    public void loadPrevEpisode() {
        loadEpisode(getPreviousEpisodeNo());
    }

    /**
     * Only numbers above 0 load. episodeNo is set first because requestViewerData reads
     * getEpisodeNo, and viewerData is cleared so actions during loading see no episode.
     */
    protected void loadEpisode(int episodeNo) {
        if (episodeNo > 0) {
            this.episodeNo = episodeNo;
            viewerData = null;
            requestViewerData();
        }
    }

    /**
     * moveToNextEpisode, goToNextEpisode and goNextEpisode all lead to loadNextEpisode; the
     * previous-episode aliases lead to loadPrevEpisode.
     */
    public void moveToNextEpisode() {
        loadNextEpisode();
    }

    public void moveToPreviousEpisode() {
        loadPrevEpisode();
    }

    public void goToNextEpisode() {
        loadNextEpisode();
    }

    public void goNextEpisode() {
        loadNextEpisode();
    }

    public void goPrevEpisode() {
        loadPrevEpisode();
    }

    /**
     * A viewer fragment shows another episode than the loaded one (the cut viewer pages on into
     * the next or previous episode): it becomes the shown episode.
     */
    @SuppressWarnings("unchecked")
    public void updateViewerData(EpisodeViewerData viewerData, boolean locked) {
        // Only viewerData changes here, not episodeNo; the next and previous numbers are read from
        // viewerData, so navigation follows the updated episode.
        this.viewerData = (E) viewerData;
        onViewerDataUpdated(viewerData, locked);
    }

    protected void onViewerDataUpdated(EpisodeViewerData viewerData, boolean locked) {
    }

    /** The shown episode's viewer data; null while none is shown (or the viewer loads another kind). */
    public EpisodeViewerData getCurrentViewerData() {
        // instanceof also yields null when viewerData is null.
        return viewerData instanceof EpisodeViewerData ? (EpisodeViewerData) viewerData : null;
    }

    /** The viewer's bars (action bar and bottom menu) were shown or hidden. */
    public void onBarsShown() {
    }

    public void onBarsHidden() {
    }

    /**
     * Menu visibility reuses the bar hooks, so a subclass overriding onBarsShown and onBarsHidden
     * covers both.
     */
    public void onMenuShown() {
        onBarsShown();
    }

    public void onMenuHidden() {
        onBarsHidden();
    }

    /** The cut viewer shows the episode's end page / a cut image finished loading. */
    public void onEndCutCreated() {
    }

    public void onCutImageLoaded() {
    }

    /** Opens the shown episode's assist (first-look) page, which stands in for its next episode. */
    public void openAssitPage() {
        EpisodeViewerData data = getCurrentViewerData();
        // Nothing opens without loaded data or an assist URL.
        if (data != null && data.getAssitUrl() != null) {
            ShareWebViewActivity.startActivity(this, data.getAssitUrl(), null);
        }
    }

    /** The shown episode is locked behind its share-to-unlock preview. */
    public void onEpisodeLocked() {
    }

    public void registerKeyListener(String key, KeyListener listener) {
        // A key registered again replaces the earlier listener.
        keyListeners.put(key, listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed only while listeners are registered: every listener gets it,
        // and returning true stops further handling. Other keys, or the menu key with no
        // listeners, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && !keyListeners.isEmpty()) {
            for (KeyListener listener : keyListeners.values()) {
                listener.onKey(this, keyCode);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Registers, under a key, a view that shows the like state; the same key replaces it. */
    public void addLikeItCallback(String key, LikeItCallback callback) {
        likeItCallbacks.put(key, callback);
    }

    /**
     * Removing by the key used to add stops further like updates to that view.
     */
    public void removeLikeItCallback(String key) {
        likeItCallbacks.remove(key);
    }

    protected void notifyLikeItChanged(int episodeNo, boolean isLikeIt, int likeItCount) {
        // Called by loadViewer with the loaded state and by the like controller with each answer.
        for (LikeItCallback callback : likeItCallbacks.values()) {
            callback.onLikeItChanged(episodeNo, isLikeIt, likeItCount);
        }
    }

    public int getTitleNo() {
        return titleNo;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    /**
     * Unlike loadEpisode, this does not request data; applyViewerData uses it to match the loaded
     * episode.
     */
    protected void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public T getViewerTitle() {
        return viewerTitle;
    }

    /**
     * Same value as getViewerTitle.
     */
    public T getCurrentTitle() {
        return viewerTitle;
    }

    protected void setViewerTitle(T viewerTitle) {
        this.viewerTitle = viewerTitle;
    }

    public E getViewerData() {
        return viewerData;
    }
}
