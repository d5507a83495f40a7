package com.naver.linewebtoon.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.my.adapter.holder.GuessULikeHolder;
import com.naver.linewebtoon.my.adapter.holder.RecentEmptyHolder;
import com.naver.linewebtoon.my.adapter.holder.RecentLocalBannerHolder;
import com.naver.linewebtoon.my.adapter.holder.RecentLocalHolder;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;
import com.naver.linewebtoon.my.model.bean.RecentEpisode4Check;

import java.util.List;

import listener.EmptyListener;

/**
 * Recent-reads list: a banner at row 0, then recent items, then guess-you-like rows taken from
 * extraItems.
 */
public class RecentTabAdapter extends AbstractTabAdapter3<RecentEpisode4Check, RecentEpisode, GuessULikeResult> {

    private final EmptyListener emptyListener;
    private final RecyclerView recyclerView;
    private GuessULikeHolder guessULikeHolder;

    public RecentTabAdapter(Context mContext, EmptyListener emptyListener, RecyclerView recyclerView) {
        super(mContext);
        this.emptyListener = emptyListener;
        this.recyclerView = recyclerView;
    }

    public void attachGuessULikeRecycler(RecyclerView recyclerView) {
        if (guessULikeHolder != null) {
            guessULikeHolder.resetToFirstPage(recyclerView);
        }
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        int extraSize = extraItems.size();
        // Empty recent list still shows the banner plus the empty view.
        if (size == 0 && extraSize == 0)
            return 2;
        if (size > 0) {
            // Banner row plus every recent item plus the guess-you-like rows; e.g. 5 items and 1
            // extra gives 7.
            return size + extraSize + 1;
        } else {
            // With no recent items the empty view takes row 1, so guess-you-like starts at row 2;
            // e.g. 1 extra gives 3.
            return 2 + extraSize;
        }
    }

    @Override
    public void onItemsChanged() {
        // A full refresh is forced only when the list became empty, so the banner and empty view
        // get laid out; emptyListener fires only when there is also nothing to recommend.
        if (items.size() == 0) {
            if (extraItems.size() == 0) {
                emptyListener.onEmpty();
            }
            notifyDataSetChanged();
        }
        scheduleGuessULikeUpdate();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 2) {
            RecentLocalHolder recentLocalHolder = (RecentLocalHolder) holder;
            // Row 0 is the banner, so position p binds items[p - 1].
            if (items.size() >= position && position > 0) {
                recentLocalHolder.bind(items.get(position - 1));
            }
        }
        if (holder.getItemViewType() == 3) {
            GuessULikeHolder guessULikeHolder = (GuessULikeHolder) holder;
            // Every guess-you-like row binds only the first extra item.
            guessULikeHolder.bind(extraItems.get(0), recyclerView);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            holder = new RecentLocalBannerHolder(LayoutInflater.from(context).inflate(R.layout.recent_local_banner_item, parent, false));
        }
        if (viewType == 1) {
            holder = new RecentEmptyHolder((LayoutInflater.from(context).inflate(R.layout.recent_local_recommend_empty, parent, false)));
        }
        if (viewType == 2) {
            holder = new RecentLocalHolder(LayoutInflater.from(context).inflate(R.layout.my_webtoon_new_editable_item, parent, false), requestManager, context, listener);
        }
        if (viewType == 3) {
            // The holder is kept so later refreshes can reach it; a new one replaces the reference
            // each time this view type is created.
            this.guessULikeHolder = new GuessULikeHolder(LayoutInflater.from(context).inflate(R.layout.guess_you_like_widget, parent, false),
                    requestManager, context, ForwardType.MY_RECENT_GUESS_LIKE);
            holder=guessULikeHolder;
        }
        return holder;
    }

    public void scheduleGuessULikeUpdate() {
        if (this.guessULikeHolder != null) {
            // Posted to the RecyclerView so the refresh runs after the current layout pass instead
            // of during it.
            recyclerView.post(this::updateGuessULike);
        }
    }

    private void updateGuessULike() {
        guessULikeHolder.refreshCurrentPage(recyclerView);
    }

    // 0 = banner, 1 = empty view, 2 = recent item, 3 = guess-you-like
    @Override
    public int getItemViewType(int position) {
        int allSize = items.size();
        // Any position past the recent items and the empty view falls through to guess-you-like.
        int type = 3;
        if (allSize == 0) {
            if (position == 0) {
                type = 0;
            } else if (position == 1) {
                type = 1;
            }
        } else {
            if (position == 0) {
                type = 0;
            } else if (position <= allSize) {
                type = 2;
            }
        }
        return type;
    }

    @Override
    protected void addItem(List<RecentEpisode4Check> items, RecentEpisode item) {
        items.add(new RecentEpisode4Check(item));
    }
}
