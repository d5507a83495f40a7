package com.naver.linewebtoon.title.daily;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.widget.TitleThumbnailView;
import com.naver.linewebtoon.my.widget.WaitForFreeIcon;
import com.naver.linewebtoon.novel.NovelEpisodeListActivity;
import com.naver.linewebtoon.title.rank.model.NovelRankResult;
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog;

import transform.RoundedCornersTransform;

import titleview.TitleBadges;

/**
 * Binds one novel card and opens its episode list on click, unless the teen hide flag is set.
 */
public class NovelDailyViewHolder extends BaseViewHolder<NovelRankResult> {
    private final TitleThumbnailView thumbnail;
    private final TextView titleName;
    private final TextView genreName;
    private final TextView likesCount;
    private final ImageView likesIcon;
    private final View hideLayout;
    private final TextView synopsis;
    private final TextView updateKeyText;
    private final ImageView badgeOne;
    private final ImageView badgeTwo;
    private final WaitForFreeIcon waitForFreeIcon;
    private final TextView statusText;

    public NovelDailyViewHolder(int id, ViewGroup viewGroup) {
        super(id, viewGroup);
        thumbnail = itemView.findViewById(R.id.title_thumbnail);
        titleName = itemView.findViewById(R.id.title_name);
        genreName = itemView.findViewById(R.id.genre_name);

        likesCount = itemView.findViewById(R.id.likeit_count);
        likesIcon = itemView.findViewById(R.id.likeit_count_img);

        hideLayout = itemView.findViewById(R.id.update_hide_layout);
        synopsis = itemView.findViewById(R.id.short_synopsis);
        updateKeyText = itemView.findViewById(R.id.update_key_text);
        badgeOne = itemView.findViewById(R.id.badge_one);
        badgeTwo = itemView.findViewById(R.id.badge_two);

        waitForFreeIcon = itemView.findViewById(R.id.wait_for_free_icon);
        statusText = itemView.findViewById(R.id.title_status_text);
    }

    private void onItemClick(NovelRankResult unionTabInfo, View view) {
        // Hidden titles show the child protection dialog instead of opening the episode list.
        if (unionTabInfo.isShowTeenagerHideIcon()) {
            ChildrenProtectedDialog.showDialog(itemView.getContext());
        } else {
            NovelEpisodeListActivity.Companion.startActivity(view.getContext(), unionTabInfo.getNovelId(), 1, "update-page", "今日小说");
        }
    }

    @Override
    public void onBind(NovelRankResult cardResult) {
        super.onBind(cardResult);

        // Both branches set the visibility, so a recycled holder never keeps the overlay from an
        // earlier item.
        if (cardResult.isShowTeenagerHideIcon()) {
            hideLayout.setVisibility(View.VISIBLE);
        } else {
            hideLayout.setVisibility(View.GONE);
        }

        TitleBadges.showWaitForFreeText(waitForFreeIcon, cardResult.getIconArray(), cardResult.getWaitForFreeText());
        TitleBadges.showStatusLabel(statusText, cardResult.getIconArray());

        String thumbnailUrl = ImageUrlUtils.getImageUrl(cardResult.getThumbnailPhoneImg());
        // The transforms are applied in order: CenterCrop first, then corners rounded to a radius of 4.
        Glide.with(thumbnail).load(thumbnailUrl).transform(
                new CenterCrop(),
                new RoundedCornersTransform(itemView.getContext(), 4)
        ).into(thumbnail);
        genreName.setText(cardResult.getGnName());
        titleName.setText(cardResult.getNovelName());

        String likeIt = CountFormatter.format(cardResult.getLikesCount());

        likesCount.setText(likeIt);
        // The listener is set again on every bind so the click uses the current item, not one left
        // from recycling.
        itemView.setOnClickListener(view -> onItemClick(cardResult, view));
        likesCount.setVisibility(View.VISIBLE);
        likesIcon.setVisibility(View.VISIBLE);
        // This layout reuses the update card. Synopsis and update key are always hidden here, and
        // likes are always shown.
        synopsis.setVisibility(View.GONE);
        updateKeyText.setVisibility(View.GONE);
    }
}
