package com.naver.linewebtoon.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.my.adapter.holder.GuessULikeHolder;
import com.naver.linewebtoon.my.adapter.holder.SubscribeEmptyHolder;
import com.naver.linewebtoon.my.adapter.holder.SubscribeListHolder;
import com.naver.linewebtoon.my.adapter.holder.SubscribeSortHolder;
import com.naver.linewebtoon.my.adapter.holder.TypeViewHolder;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;
import com.naver.linewebtoon.my.model.bean.Subscribe4Check;

import app.subscription.SubscribeController;

import java.util.List;

import analytics.AnalyticsTracker;

import listener.CommentListListener;
import listener.EmptyListener;

/**
 * Subscription list: type switch at row 0, subscribed titles, then guess-you-like rows; type 1
 * shows primaryItems and 2 secondaryItems.
 */
public class SubscribeTabAdapter extends AbstractTabAdapter3<Subscribe4Check, FavoriteTitle, GuessULikeResult> {

    private CommentListListener sortListener;
    private final EmptyListener emptyListener;
    private final RecyclerView recyclerView;
    private GuessULikeHolder guessULikeHolder;


    public SubscribeTabAdapter(Context mContext,
                               SubscribeSortHolder.SortChangeListener sortChangeListener,
                               EmptyListener emptyListener,
                               RecyclerView recyclerView, CommentListListener dataListener) {
        super(mContext);
        this.emptyListener = emptyListener;
        this.recyclerView = recyclerView;
        sortListener = (type, subType) -> onSortChanged(sortChangeListener, dataListener, type, subType);
    }

    private void onSortChanged(SubscribeSortHolder.SortChangeListener sortChangeListener,
                               CommentListListener dataListener,
                               int type, int subType) {
        // Changing tabs swaps the shown list; tapping the current tab is treated as a sort request
        // instead.
        boolean sendStatistic = this.type != type;
        if (sendStatistic) {
            if (type == 2) {
                setItems(getSecondaryItems());
            } else if (type == 1) {
                setItems(getPrimaryItems());
            }
        } else {
            sortChangeListener.onSortChanged();
        }
        // dataListener is told on every tap, whether or not the tab changed.
        dataListener.onTypeChanged(type, subType);
        // Set after the comparison above so it still saw the old tab.
        this.type = type;
        if (type == 2) {
            AnalyticsTracker.getInstance().trackEvent("我的漫画页_我的关注页_小说按钮", "my-title-page_my-like-page_novel-btn");
        } else {
            AnalyticsTracker.getInstance().trackEvent("我的漫画页_我的关注页_漫画按钮", "my-title-page_my-like-page_comic-btn");
        }
    }

    public void attachGuessULikeRecyclerView(RecyclerView recyclerView) {
        if (guessULikeHolder != null) {
            guessULikeHolder.resetToFirstPage(recyclerView);
        }
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        int extraSize = extraItems.size();
        // With nothing at all, the type switch and empty view are shown.
        if (size == 0 && extraSize == 0)
            return 2;
        if (size > 0) {
            // Type switch plus items plus guess-you-like rows; e.g. 3 items and 1 extra gives 5.
            return size + extraSize + 1;
        } else {
            // Empty view occupies row 1 when there are no items, pushing guess-you-like rows to
            // start at row 2.
            return 2 + extraSize;
        }
    }

    @Override
    public void deleteChecked() {
        // Walks backwards so removing index i does not shift the indexes still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            Subscribe4Check bean = items.get(i);
            if (bean != null) {
                FavoriteTitle title = bean.getElement();
                if (bean.isChecked()) {
                    // Removes from the per-tab list by the same index as items, which relies on
                    // items holding that tab's list in the same order.
                    if (title.getType() == 2) {
                        secondaryItems.remove(i);
                    } else {
                        primaryItems.remove(i);
                    }
                }
            }
        }
        // Called last so the base class sees the check states that were used above.
        super.deleteChecked();
    }

    @Override
    public void onItemsChanged() {
        // Every change also refreshes the recommendation row and tells other listeners, via a
        // local broadcast, that subscriptions changed.
        notifyDataSetChanged();
        scheduleGuessULikeUpdate();
        sendRefreshBroadcast();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 2) {
            TypeViewHolder typeHolder = (TypeViewHolder) holder;
            typeHolder.bind(type, getPrimaryItems().size(),
                    getSecondaryItems().size(), true, false);

        }
        if (holder.getItemViewType() == 3) {
            SubscribeListHolder subscribeListHolder = (SubscribeListHolder) holder;
            // Row 0 is the type switch, so position p binds items[p - 1].
            if (items.size() >= position && position > 0) {
                subscribeListHolder.bind(items.get(position - 1));
            }

        }
        if (holder.getItemViewType() == 4) {
            GuessULikeHolder guessULikeHolder = (GuessULikeHolder) holder;
            // Guarded because this row can be bound after extraItems has been cleared.
            if(!ListUtils.isEmpty(extraItems)) {
                guessULikeHolder.bind(extraItems.get(0), recyclerView);
            }
        }
        if (holder.getItemViewType() == 1) {
            SubscribeEmptyHolder subscribeEmptyHolder = (SubscribeEmptyHolder) holder;
            subscribeEmptyHolder.bindCategory(type);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            holder = new SubscribeEmptyHolder((LayoutInflater.from(context).inflate(R.layout.recent_local_recommend_empty, parent, false)));
        }
        if (viewType == 2) {
            holder = new TypeViewHolder((LayoutInflater.from(context).inflate(R.layout.my_webtoon_type_layout, parent, false)), sortListener);
        }
        if (viewType == 3) {
            holder = new SubscribeListHolder(LayoutInflater.from(context).inflate(R.layout.my_webtoon_new_editable_item, parent, false), requestManager, context, listener);
        }

        if (viewType == 4) {
            // Kept so scheduleGuessULikeUpdate and attachGuessULikeRecyclerView can reach the most
            // recently created holder.
            this.guessULikeHolder = new GuessULikeHolder(LayoutInflater.from(context).inflate(R.layout.guess_you_like_widget, parent, false),
                    requestManager, context, ForwardType.MY_SUBSCRIBE_GUESS_LIKE);
            holder=guessULikeHolder;
        }
        return holder;
    }

    public void scheduleGuessULikeUpdate() {
        if (this.guessULikeHolder != null) {
            recyclerView.post(this::updateGuessULike);
        }
    }

    private void updateGuessULike() {
        guessULikeHolder.refreshCurrentPage(recyclerView);
    }


    // 1 = empty view, 2 = type switch, 3 = subscribed item, 4 = guess-you-like
    @Override
    public int getItemViewType(int position) {
        int allSize = items.size();
        // Positions past the items and the empty view default to guess-you-like.
        int type = 4;
        if (allSize == 0) {
            if (position == 0) {
                type = 2;
            } else if (position == 1) {
                type = 1;
            }
        } else {
            if (position == 0) {
                type = 2;
            } else if (position <= allSize) {
                type = 3;
            }
        }
        return type;
    }

    private void sendRefreshBroadcast() {
        Intent intent = new Intent();
        intent.setAction(SubscribeController.ACTION_SUBSCRIPTION_CHANGED);
        LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext()).sendBroadcast(intent);
    }

    @Override
    protected void addItem(List<Subscribe4Check> items, FavoriteTitle item) {
        items.add(new Subscribe4Check(item));
    }
}
