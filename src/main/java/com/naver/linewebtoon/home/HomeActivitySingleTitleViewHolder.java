/*
 * Shares the grid section layout with other holders but hides its change button, since the module
 * shows one title. Each bind rebuilds the container: it clears the old cell, inflates one cell for
 * the first title, loads its thumbnail with Glide and sets a click that opens the title page.
 */
package com.naver.linewebtoon.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.widget.StretchGridLayout;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.home.model.bean.HomeResult;

/** A single-title activity module of the home page: its name over its one title; a tap opens the title page. */
public class HomeActivitySingleTitleViewHolder extends BaseViewHolder<HomeResult.HomeResultData> {

    private final TextView sectionTitle;
    private final StretchGridLayout titleContainer;

    public HomeActivitySingleTitleViewHolder(int layout, ViewGroup parent) {
        super(layout, parent);
        sectionTitle = itemView.findViewById(R.id.section_title);
        titleContainer = itemView.findViewById(R.id.title_container);
        // Hidden once in the constructor; the holder is reused for the same row type, so it stays
        // hidden across binds.
        itemView.findViewById(R.id.change_btn).setVisibility(View.GONE);
    }

    @Override
    public void onBind(HomeResult.HomeResultData data) {
        super.onBind(data);
        sectionTitle.setText(data.getModuleName());
        // Cleared before the empty check, so a module with no titles shows only its name and never
        // a cell left from an earlier bind.
        titleContainer.removeAllViews();
        if (data.getTitleList() == null || data.getTitleList().isEmpty()) {
            return;
        }
        // Only the first title is shown; any further titles in the list are ignored.
        HomeEpisodeItem item = data.getTitleList().get(0);
        View cell = LayoutInflater.from(titleContainer.getContext()).inflate(R.layout.home_section_grid_item2, titleContainer, false);
        ((TextView) cell.findViewById(R.id.title_name)).setText(item.getTitle());
        ImageView thumbnail = cell.findViewById(R.id.title_thumbnail);
        // The thumbnail value goes through ImageUrlUtils.getFullUrl before loading.
        // Glide.with(thumbnail) ties the request to that view.
        Glide.with(thumbnail).load(ImageUrlUtils.getFullUrl(item.getThumbnail())).into(thumbnail);
        // The lambda captures this bind's item and passes ForwardType.DISCOVER_ACTIVITY as the
        // source when it opens the title page.
        cell.setOnClickListener(v -> EpisodeDetailActivity.Companion.start(v.getContext(), item.getTitleNo(), ForwardType.DISCOVER_ACTIVITY));
        titleContainer.addView(cell);
    }
}
