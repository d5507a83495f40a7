/*
 * Holds the fragment's title list and places header rows in front of it. getHeaderCount splits
 * every position into headers and titles, so view types, binding and taps all share one mapping.
 * The adapter reads the fragment's fields directly (image loader, listeners, saved layout) and
 * hands taps back to it. Titles are replaced, appended or emptied, and each change refreshes the
 * whole list.
 */
package com.naver.linewebtoon.title.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.challenge.model.ChallengeBanner;
import com.naver.linewebtoon.title.challenge.model.ChallengeTabTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of ChallengeTitlesFragment: the banner (view type 0, when there is one), the "discover
 * more" row of the ALL genre (view type 1), then one cell per title (view type 2).
 */
class ChallengeTitlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_BANNER = 0;
    private static final int TYPE_MORE = 1;
    private static final int TYPE_TITLE = 2;

    private final ChallengeTitlesFragment fragment;
    final ChallengeBanner banner;
    final List<ChallengeTabTitle> titles = new ArrayList<>();

    ChallengeTitlesAdapter(ChallengeTitlesFragment fragment, ChallengeBanner banner) {
        this.fragment = fragment;
        this.banner = banner;
    }

    /**
     * Gives 0 to 2 rows. With a banner on the ALL genre it is 2, so title i sits at position i +
     * 2.
     */
    int getHeaderCount() {
        return (banner != null ? 1 : 0) + (fragment.isAllGenre() ? 1 : 0);
    }

    void clear() {
        titles.clear();
        notifyDataSetChanged();
    }

    /**
     * A null page adds nothing but still refreshes the list.
     */
    void addTitles(List<ChallengeTabTitle> page) {
        if (page != null) {
            titles.addAll(page);
        }
        notifyDataSetChanged();
    }

    /** Shows these titles in place of the ones held; restore brings back the saved scroll position. */
    void updateTitles(List<ChallengeTabTitle> list, boolean restore) {
        titles.clear();
        if (list != null) {
            titles.addAll(list);
        }
        notifyDataSetChanged();
        if (restore && fragment.layoutState != null && fragment.layoutManager != null) {
            fragment.restoreEnabled = true;
            fragment.layoutManager.onRestoreInstanceState(fragment.layoutState);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (banner != null && position == 0) {
            return TYPE_BANNER;
        }
        // Without a banner, the ALL genre's more row takes position 0. With a banner on any other
        // genre, the header count is 1 and no more row appears.
        return position < getHeaderCount() ? TYPE_MORE : TYPE_TITLE;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + titles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_BANNER ? R.layout.challenge_title_banner
                : viewType == TYPE_MORE ? R.layout.challenge_discover_more : R.layout.challenge_title_item;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // layout.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not at creation, because the holder is reused for
            // other rows. NO_POSITION, for example while the adapter's data is changing, makes the
            // tap do nothing.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int type = getItemViewType(position);
            if (type == TYPE_BANNER) {
                // Banner and title taps both report the adapter position with headers included.
                fragment.bannerClickListener.onItemClick(v, position, v.getId());
            } else if (type == TYPE_MORE) {
                fragment.openDiscoverMore();
            } else {
                fragment.onItemClickListener.onItemClick(v, position, v.getId());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The more row has nothing to bind, so only the banner and title types are handled here.
        int type = getItemViewType(position);
        if (type == TYPE_BANNER) {
            fragment.requestManager.load(banner.getImageUrl()).into((ImageView) holder.itemView);
        } else if (type == TYPE_TITLE) {
            // Subtracting the header count maps the position back to the list; for example,
            // position 3 with two headers shows titles.get(1).
            ChallengeTabTitle title = titles.get(position - getHeaderCount());
            ((TextView) holder.itemView.findViewById(R.id.title_name)).setText(title.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.genre_name)).setText(title.getRepresentGenre());
            holder.itemView.findViewById(R.id.update_mark).setVisibility(title.isUpdated() ? View.VISIBLE : View.GONE);
            fragment.requestManager.load(title.getThumbnail()).into((ImageView) holder.itemView.findViewById(R.id.thumbnail));
        }
    }
}
