/*
 * Shared base of a title's episode-list screen. onCreate builds the favorite controller, and
 * setContentView wires the action bar's follow and share buttons. onResume asks for the follow
 * state and onDestroy releases the controller, while the favorite callbacks set the follow
 * button's selected state. The rating callbacks forward to abstract members the screen supplies.
 * The recent-episode and read-mark callbacks store what the loader tasks return or pass it on.
 */
package com.naver.linewebtoon.episode.list;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.base.OrmBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.list.favorite.EpisodeListEventConstants;
import com.naver.linewebtoon.episode.list.favorite.FavoriteView;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.sns.ContentShareMessage;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareDialogFragment;

import java.util.List;

import app.rating.RatingPresenter;
import app.rating.RatingView;
import logging.Logger;

/**
 * Base of an episode-list screen of one title (intent extra "titleNo"): its action bar (follow
 * button add_subscribe), the follow state through the favorite APIs the screen names, the
 * reader's recent episode, the read marks and the star rating through the rating APIs the screen
 * names.
 */
public abstract class EpisodeListBaseActivity<T> extends OrmBaseActivity<OrmLiteOpenHelper>
        implements FavoriteView, RatingView, RecentEpisodeLoadTask.RecentEpisodeCallback,
        EpisodeListTask.EpisodeListListener {

    protected RequestManager imageLoader;
    protected RecentEpisode recentEpisode;
    private EpisodeListEventConstants favoriteController;
    private String trackingLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imageRequestManager is inherited and is exposed to subclasses under the name
        // imageLoader.
        imageLoader = imageRequestManager;
        // The follow listener reads this field at click time, and onResume and onDestroy call it,
        // so it must exist from onCreate on.
        favoriteController = new EpisodeListEventConstants(this, this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // The buttons are looked up only after the layout is set, because getActionBarView finds
        // them in it. A layout without episode_list_action_bar makes this lookup throw.
        View follow = getActionBarView().findViewById(R.id.add_subscribe);
        follow.setOnClickListener(v -> favoriteController.toggleFavorite(getTitleNo()));
        getActionBarView().findViewById(R.id.episode_list_share_btn).setOnClickListener(v -> {
            // Share opens only once title info has loaded; before that, a tap does nothing.
            if (getTitleInfo() != null) {
                ShareDialogFragment.newInstance(new ContentShareMessage(this, getShareContent()), 2, 1)
                        .show(getSupportFragmentManager(), "shareDialogFragment");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The follow state is requested again on every resume, so the button reflects changes made
        // while the screen was in the background.
        favoriteController.requestFavoriteStatus();
    }

    @Override
    protected void onDestroy() {
        favoriteController.destroy();
        super.onDestroy();
    }

    public int getTitleNo() {
        // Returns 0 when the intent carries no titleNo extra.
        return getIntent().getIntExtra("titleNo", 0);
    }

    /** The screen's action bar, which holds the follow (add_subscribe) and share (episode_list_share_btn) buttons. */
    protected View getActionBarView() {
        return findViewById(R.id.episode_list_action_bar);
    }

    public abstract T getTitleInfo();

    protected abstract ShareContent getShareContent();

    protected abstract String getScreenName();

    public abstract void refresh();

    public abstract RatingPresenter getRatingPresenter();

    public abstract String getSetStarScoreApi(int score);

    public abstract String getMyStarScoreApi();

    public abstract FragmentActivity getFragmentActivity();

    public abstract void requestLogin();

    public abstract void onRatingUpdated(Float rating);

    public abstract void onEpisodeNosLoaded(List<Integer> episodeNos);

    /** Opens the title's info page; the screen says which one. */
    protected void showTitleInfo() {
        // Only logs the screen name and tracking label; a label never set prints as null.
        Logger.log("showTitleInfo " + getScreenName() + " " + trackingLabel);
    }

    protected void setTrackingLabel(String label) {
        trackingLabel = label;
    }

    /** Tells the reader when the title's language is not the app's content language. */
    protected void setTitleLanguage(String language) {
        showingIfLanguageNotMatched(language);
    }

    protected void showNetworkError() {
        Toast.makeText(this, R.string.no_internet_connection_msg, Toast.LENGTH_SHORT).show();
    }

    protected void showError() {
        Toast.makeText(this, R.string.error_view_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRecentEpisodeLoaded(RecentEpisode episode) {
        // Stored without a refresh, so any redraw that uses it is up to the subclass.
        recentEpisode = episode;
    }

    @Override
    public void setCheckedEpisodes(List<Integer> episodeNos) {
        // Read marks from the loader go straight to the screen's onEpisodeNosLoaded.
        onEpisodeNosLoaded(episodeNos);
    }

    @Override
    public void onResponseFavoriteStatus(boolean isFavorite) {
        // Selected means followed. No toast is shown, since this is only the state reported on
        // load or resume.
        getActionBarView().findViewById(R.id.add_subscribe).setSelected(isFavorite);
    }

    @Override
    public void onChangedFavoriteStatus(boolean isFavorite) {
        getActionBarView().findViewById(R.id.add_subscribe).setSelected(isFavorite);
        // A change the user made also shows a toast, either add_favorite or remove_favorite.
        Toast.makeText(this, isFavorite ? R.string.add_favorite : R.string.remove_favorite, Toast.LENGTH_SHORT).show();
    }

    // the rating component asks through the screen's own rating members

    @Override
    public FragmentActivity getActivity() {
        return getFragmentActivity();
    }

    @Override
    public String getRatingUrl(int score) {
        // Passes the score through unchanged; for example, getRatingUrl(4) returns
        // getSetStarScoreApi(4).
        return getSetStarScoreApi(score);
    }

    @Override
    public String getMyScoreUrl() {
        return getMyStarScoreApi();
    }

    @Override
    public void onScoreUpdated(Float starScore) {
        onRatingUpdated(starScore);
    }

    @Override
    public void onAuthError() {
        // An auth error from rating becomes the screen's own login request.
        requestLogin();
    }
}
