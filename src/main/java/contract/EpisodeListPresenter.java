/*
 * Calls a screen makes on its presenter: title info, paged episodes with a sort order, an
 * episode's likes, local history, and finally onDestroy.
 */
package contract;

/** What a title's episode list asks of its presenter. */
public interface EpisodeListPresenter {

    /** The episodes read and downloaded on this device. */
    void requestHistoryAndDownloadedData();

    void requestTitleInfo();

    void requestEpisodeList(int page, int sortOrder);

    void requestEpisodeLikeData(int episodeNo, int likeitType);

    void onDestroy();
}
