package com.naver.linewebtoon.title.daily;

import android.view.ViewGroup;

import com.naver.linewebtoon.base.BaseAdapter;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.base.RecyclerItem;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.model.NovelDailySort;
import com.naver.linewebtoon.title.rank.model.NovelRankResult;

public class NovelDailyAdapter extends BaseAdapter {
    private NovelSortListener listener;

    public NovelDailyAdapter(NovelSortListener listener) {
        this.listener = listener;
    }

    /**
     * The view types here must match getType of the item classes below: 685 for the sort header
     * and 684 for a novel row. Any other type returns null.
     */
    @Override
    public BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
        switch (viewType) {
            case 685:
                return new NovelDailySortViewHolder(R.layout.novel_daily_sort_layout, parent, this.listener);
            case 684:
                return new NovelDailyViewHolder(R.layout.novel_daily_item, parent);

        }
        return null;
    }

    public static class NovelDailySortItem extends RecyclerItem<NovelDailySort> {

        @Override
        public int getType() {
            return 685;
        }
    }

    public static class NovelRankItem extends RecyclerItem<NovelRankResult> {

        @Override
        public int getType() {
            return 684;
        }
    }
}
