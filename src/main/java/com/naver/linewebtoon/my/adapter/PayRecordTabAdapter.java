package com.naver.linewebtoon.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.adapter.holder.PayRecordListHolder;
import com.naver.linewebtoon.my.adapter.holder.RecentEmptyHolder;
import com.naver.linewebtoon.my.adapter.holder.TypeViewHolder;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;

import listener.CommentListListener;

/**
 * Payment records split by tab type; tabType 1 shows comicList and 2 shows novelList, with the
 * shown list copied into items via setItems.
 */
public class PayRecordTabAdapter extends AbstractTabAdapter2<FavoriteTitle> {

    // 1 = comic, 2 = novel
    protected int tabType = 1;
    protected final List<FavoriteTitle> comicList = new ArrayList<>();
    protected final List<FavoriteTitle> novelList = new ArrayList<>();

    private CommentListListener tabSwitchListener = this::onTabSwitched;

    public PayRecordTabAdapter(Context mContext) {
        super(mContext);
    }

    private void onTabSwitched(int type, int subType) {
        // Items are swapped only when the tab actually changes; the analytics event below is still
        // sent on every tap, including a repeat tap on the current tab.
        boolean sendStatistic = tabType != type;
        if (sendStatistic) {
            if (type == 2) {
                setItems(getNovelList());
            } else if (type == 1) {
                setItems(getComicList());
            }

        }

        // Updated after the swap so the comparison above sees the previous tab.
        tabType = type;
        if (type == 2) {
            AnalyticsTracker.getInstance().trackEvent("我的漫画页_购买/借阅章节列表页_小说按钮", "my-title-page_buy-borrow-episode-list-page_novel-btn");
        } else {
            AnalyticsTracker.getInstance().trackEvent("我的漫画页_购买/借阅章节列表页_漫画按钮", "my-title-page_buy-borrow-episode-list-page_comic-btn");
        }
    }

    @Override
    public int getItemCount() {
        // Row 0 is always the type switch; with no records a single empty-view row follows, so the
        // count never drops below 2.
        if (items.size() == 0) {
            return 2;
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 1) {
            ((TypeViewHolder) holder).bind(tabType, getComicList().size(),
                    getNovelList().size(), false, false);
        } else if (type == 2) {
            PayRecordListHolder pub = (PayRecordListHolder) holder;
            // Item rows are offset by one for the type switch header, so position 1 binds
            // items[0]; the guard skips positions outside the list.
            if (position > 0 && position <= items.size()) {
                pub.bind(items.get(position - 1));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TypeViewHolder((LayoutInflater.from(context).inflate(R.layout.my_webtoon_type_layout, parent, false)), tabSwitchListener);
        } else if (viewType == 3) {
            return new RecentEmptyHolder((LayoutInflater.from(context).inflate(R.layout.pay_record_empty, parent, false)));
        } else {
            return new PayRecordListHolder(LayoutInflater.from(context).inflate(R.layout.my_webtoon_pay_record_item, parent, false), requestManager, context);
        }
    }

    // 1 = type switch, 2 = record item, 3 = empty view
    @Override
    public int getItemViewType(int position) {
        // Positions not covered below stay 0, which onCreateViewHolder treats as a record row.
        int type = 0;
        if (items.size() == 0) {
            if (position == 0) {
                type = 1;
            } else if (position == 1) {
                type = 3;
            }
        } else {
            if (position == 0) {
                type = 1;
            } else {
                type = 2;
            }
        }
        return type;
    }

    public int getType() {
        return tabType;
    }

    public List<FavoriteTitle> getComicList() {
        return comicList;
    }

    public List<FavoriteTitle> getNovelList() {
        return novelList;
    }
}
