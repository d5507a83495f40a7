/*
 * Inflates one card row and binds a CardHomeEpisode to it. Every formatting choice (genre name,
 * like count and state, follow state, badges, rounded thumbnail) is handed to CardHomePresenter's
 * static helpers.
 */
package com.naver.linewebtoon.cn.cardhome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.model.CardHomePresenter;
import com.naver.linewebtoon.title.genre.model.Genre;

import java.util.Map;

/** One card of the card-home lists: a title with its latest episode, like count and follow button. */
class CardViewHolder extends RecyclerView.ViewHolder {

    final ImageView thumbnail;
    final TextView title;
    final TextView genre;
    final TextView episodeTitle;
    final TextView likeCount;
    final TextView subscribe;
    final ImageView newIcon;
    final ImageView restIcon;
    final ImageView upIcon;

    CardViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The child
        // views below are looked up once and kept for every later bind.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_item, parent, false));
        thumbnail = itemView.findViewById(R.id.card_thumbnail);
        title = itemView.findViewById(R.id.card_title);
        genre = itemView.findViewById(R.id.card_genre);
        episodeTitle = itemView.findViewById(R.id.card_episode_title);
        likeCount = itemView.findViewById(R.id.card_like);
        subscribe = itemView.findViewById(R.id.card_subscribe);
        newIcon = itemView.findViewById(R.id.card_new);
        restIcon = itemView.findViewById(R.id.card_rest);
        upIcon = itemView.findViewById(R.id.card_up);
    }

    void bind(CardHomeEpisode episode, Map<String, Genre> genres) {
        title.setText(episode.getTitle());
        // The presenter gets the episode's represent genre together with the code-to-Genre map,
        // built as GenreLoader.getGenreMap does.
        CardHomePresenter.displayGenre(genre, episode.getRepresentGenre(), genres);
        episodeTitle.setText(episode.getEpisodeTitle());
        if (episode.getThumbnailMobile() != null) {
            // A null thumbnail path skips loading; 4 is handed to the presenter along with the
            // path.
            CardHomePresenter.loadRoundThumbnail(thumbnail, episode.getThumbnailMobile(), 4);
        }
        // The count is written first and the like state is then applied to the same TextView, so
        // both show on one view.
        CardHomePresenter.formatLikeCount(likeCount, episode.getLikeitCount());
        CardHomePresenter.displayLikeIt(likeCount, episode.isDidLike());
        CardHomePresenter.displaySubscribe(subscribe, episode.isDidSubscribe());
        CardHomePresenter.displayNew(newIcon, episode.isNewTitle());
        // The rest badge is always requested with false as its second argument; only the episode's
        // rest/termination status varies.
        CardHomePresenter.displayRest(restIcon, false, episode.getRestTerminationStatus());
        // The up icon is driven by when the last episode was registered, not by isNewTitle, which
        // feeds the separate new badge.
        CardHomePresenter.setUpIconIfNew(upIcon, episode.getLastEpisodeRegisterYmdt());
    }
}
