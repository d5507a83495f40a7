package adtracking;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import app.home.exposure.WebtoonStatReporter;

/**
 * Tracks in-feed ads; cid and position are stored but no report here reads them.
 */
public class RecyclerAdTracker {
    private final EpisodeViewerData episodeViewerData;
    private String cid;
    private String position;

    public RecyclerAdTracker(EpisodeViewerData episodeViewerData) {
        this.episodeViewerData = episodeViewerData;
    }

    public void onAdLoaded(RecyclerAdData recyclerAdData) {

    }

    /**
     * A missing ad or missing data yields an empty cid instead of a null pointer.
     */
    private String getCid(RecyclerAdData recyclerAdData) {
        return (recyclerAdData == null || recyclerAdData.getData() == null) ? "" : recyclerAdData.getData().getCid();
    }

    public void reportSend() {
        // The request is reported under the fixed id "PPL", not under cid.
        WebtoonStatReporter.reportProgrammaticAd("ProgrammaticADRequest", "PPL", "", "", "send");
    }

    public void updateCid(RecyclerAdData recyclerAdData) {
        cid = getCid(recyclerAdData);
    }

    /**
     * Stores only the class name; the ad data argument is not read.
     */
    public void setPosition(String className, RecyclerAdData recyclerAdData) {
        position = className;
    }
}
