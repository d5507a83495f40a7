package app.home.exposure;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

/**
 * Lazy singleton built on first getInstance through the holder class, which the JVM initializes in
 * a thread-safe way.
 */
public class EpisodeViewerState {

    /**
     * Starts active before any activate call.
     */
    private boolean active = true;

    private EpisodeViewerData viewerData;

    private String episodeUrl;

    private EpisodeViewerState() {}

    private static class InstanceHolder {
        private static final EpisodeViewerState instance = new EpisodeViewerState();
    }

    public static EpisodeViewerState getInstance() {
        return InstanceHolder.instance;
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public EpisodeViewerData getViewerData() {
        return viewerData;
    }

    public void setViewerData(EpisodeViewerData viewerData) {
        this.viewerData = viewerData;
    }

    public String getEpisodeUrl() {
        return episodeUrl;
    }

    public void setEpisodeUrl(String episodeUrl) {
        this.episodeUrl = episodeUrl;
    }

    /**
     * Resets the data and URL but leaves the active flag as it is.
     */
    public void clear() {
        viewerData = null;
        setEpisodeUrl(null);
    }

    /**
     * With no stored data every title counts as the same, and newViewerData is then never read;
     * otherwise it must be non-null.
     */
    public boolean isSameTitle(EpisodeViewerData newViewerData) {
        if (viewerData == null) {
            return true;
        } else {
            int preTitleNo = viewerData.getTitleNo();
            int newTitleNo = newViewerData.getTitleNo();
            return preTitleNo == newTitleNo;
        }
    }
}
