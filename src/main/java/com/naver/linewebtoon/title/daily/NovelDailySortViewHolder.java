/*
 * Binds the sort header from a NovelDailySort and reports sort taps to a NovelSortListener. The
 * tap handlers do not change the selection themselves; the owner reloads and rebinds, and onBind
 * then selects the button matching data.sort.
 */
package com.naver.linewebtoon.title.daily;

import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.model.NovelDailySort;

/** The novel list's header: how many novels, and the two sorts (popular, updated); the shown one is selected. */
public class NovelDailySortViewHolder extends BaseViewHolder<NovelDailySort> {

    private final TextView count;
    private final TextView manaSort;
    private final TextView updateSort;

    public NovelDailySortViewHolder(int layoutId, ViewGroup parent, NovelSortListener listener) {
        super(layoutId, parent);
        count = itemView.findViewById(R.id.novel_daily_count);
        manaSort = itemView.findViewById(R.id.novel_daily_sort_mana);
        updateSort = itemView.findViewById(R.id.novel_daily_sort_update);
        // Tapping the sort that is already selected is ignored, so it never reloads the same
        // order.
        manaSort.setOnClickListener(v -> {
            if (!v.isSelected()) {
                listener.onSortChanged("MANA");
            }
        });
        updateSort.setOnClickListener(v -> {
            if (!v.isSelected()) {
                listener.onSortChanged("UPDATE");
            }
        });
    }

    @Override
    public void onBind(NovelDailySort data) {
        super.onBind(data);
        count.setText(itemView.getContext().getString(R.string.novel_daily_count, data.count));
        // A sort other than "MANA" or "UPDATE" leaves both buttons unselected, so a tap on either
        // is then reported.
        manaSort.setSelected("MANA".equals(data.sort));
        updateSort.setSelected("UPDATE".equals(data.sort));
    }
}
