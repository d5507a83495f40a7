package comment;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import like.LikeApi;

/**
 * <p>
 * 描述: 更新点赞
 * <p>
 */
public class EpisodeLikeUpdater {
    private EpisodeViewerData viewerData;

    /**
     * With no viewer data set, the current like count is sent as 0.
     */
    public void likeEpisode(int titleNo, int episodeNo, LikeApi.ResponseListener listener) {
        LikeApi.requestLike(titleNo, episodeNo, true, viewerData == null ? 0 : viewerData.getLikeItCount(), listener);
    }

    public void dislikeEpisode(int titleNo, int episodeNo, LikeApi.ResponseListener listener) {
        LikeApi.requestLike(titleNo, episodeNo, false, viewerData == null ? 0 : viewerData.getLikeItCount(), listener);
    }

    /**
     * Must be called before liking, or the count falls back to 0.
     */
    public void setViewerData(EpisodeViewerData viewerData) {
        this.viewerData = viewerData;
    }

}
