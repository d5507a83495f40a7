package com.naver.linewebtoon.episode.viewer;

import com.naver.linewebtoon.base.OrmBaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.naver.linewebtoon.R;
import com.naver.linewebtoon.episode.list.favorite.EpisodeListEventConstants;
import com.naver.linewebtoon.cn.episode.ShareWebViewActivity;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.controller.LikeItCallback;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the episode viewers: reads the title and episode numbers from the intent, has the
 * subclass request the episode (requestViewerData) and hosts its viewer fragment in
 * viewer_container. T is the title type, E the episode data the subclass loads. Its viewers read
 * the app's database through it (share-preview rows).
 */
public abstract class ViewerActivity<T, E> extends OrmBaseActivity<OrmLiteOpenHelper> {

    public static final String EXTRA_TITLE_NO = "titleNo";
    public static final String EXTRA_EPISODE_NO = "episodeNo";

    protected FragmentManager fragmentManager;
    protected E viewerData;
    /** The favorite state of the shown title, for the viewer's favorite buttons; set by the subclass. */
    public EpisodeListEventConstants episodeListEvents;
    private T viewerTitle;
    private int titleNo;
    private int episodeNo;
    private final Map<String, LikeItCallback> likeItCallbacks = new LinkedHashMap<>();
    private final Map<String, KeyListener> keyListeners = new LinkedHashMap<>();

    /** Told of a key press the viewer screen got (menu key: toggle the viewer's menus). */
    public interface KeyListener {
        void onKey(ViewerActivity activity, int keyCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        setContentView(R.layout.activity_viewer);
        readIntent(getIntent());
        requestViewerData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
        requestViewerData();
    }

    private void readIntent(Intent intent) {
        titleNo = intent.getIntExtra(EXTRA_TITLE_NO, -1);
        episodeNo = intent.getIntExtra(EXTRA_EPISODE_NO, -1);
    }

    /** Loads the episode of getTitleNo()/getEpisodeNo() and shows it. */
    public abstract void requestViewerData();

    /** Number of the episode after the shown one; 0 when there is none. */
    protected int getNextEpisodeNo() {
        return 0;
    }

    /** Number of the episode before the shown one; 0 when there is none. */
    protected int getPreviousEpisodeNo() {
        return 0;
    }

    public void loadNextEpisode() {
        loadEpisode(getNextEpisodeNo());
    }

    public void loadPrevEpisode() {
        loadEpisode(getPreviousEpisodeNo());
    }

    protected void loadEpisode(int episodeNo) {
        if (episodeNo > 0) {
            this.episodeNo = episodeNo;
            viewerData = null;
            requestViewerData();
        }
    }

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
        this.viewerData = (E) viewerData;
        onViewerDataUpdated(viewerData, locked);
    }

    protected void onViewerDataUpdated(EpisodeViewerData viewerData, boolean locked) {
    }

    /** The shown episode's viewer data; null while none is shown (or the viewer loads another kind). */
    public EpisodeViewerData getCurrentViewerData() {
        return viewerData instanceof EpisodeViewerData ? (EpisodeViewerData) viewerData : null;
    }

    /** The viewer's bars (action bar and bottom menu) were shown or hidden. */
    public void onBarsShown() {
    }

    public void onBarsHidden() {
    }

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
        if (data != null && data.getAssitUrl() != null) {
            ShareWebViewActivity.startActivity(this, data.getAssitUrl(), null);
        }
    }

    /** The shown episode is locked behind its share-to-unlock preview. */
    public void onEpisodeLocked() {
    }

    public void registerKeyListener(String key, KeyListener listener) {
        keyListeners.put(key, listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    public void removeLikeItCallback(String key) {
        likeItCallbacks.remove(key);
    }

    protected void notifyLikeItChanged(int episodeNo, boolean isLikeIt, int likeItCount) {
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

    protected void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public T getViewerTitle() {
        return viewerTitle;
    }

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
