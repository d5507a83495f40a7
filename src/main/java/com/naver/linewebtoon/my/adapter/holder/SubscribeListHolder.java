package com.naver.linewebtoon.my.adapter.holder;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;
import com.naver.linewebtoon.my.model.bean.Subscribe4Check;
import com.naver.linewebtoon.my.widget.WaitForFreeIcon;
import com.naver.linewebtoon.novel.NovelEpisodeListActivity;
import com.naver.linewebtoon.title.TitleStatus;
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog;

import java.util.Date;

import app.home.exposure.Analytics;

import titleview.TitleBadges;

import analytics.AnalyticsTracker;

import listener.EditChangeListener;

import app.dialog.PrivacyRecheckDialog;

/**
 * Row holder for one followed title, handling both normal clicks and edit-mode selection.
 */
public class SubscribeListHolder extends RecyclerView.ViewHolder{

    private final RequestManager glideManager;
    private final Context context;
    private final EditChangeListener listener;

    private TextView titleText;
    private View hideLayout;
    private TextView dateText;
    private TextView countText;
    private ImageView thumbnail;
    private ImageView checkIcon;
    private ImageView badgeIcon;
    private ImageView statusUpIcon;
    private ImageView statusTextIcon;
    private View novelImage;
    private WaitForFreeIcon waitForFreeIcon;

    private final String todayText;
    private LinearLayout rightInfo;

    public SubscribeListHolder(@NonNull View itemView, RequestManager glideManager, Context context, EditChangeListener listener) {
        super(itemView);
        // Views are bound before the fields are set, so bindViews must not use the context,
        // listener or Glide manager.
        bindViews(itemView);
        this.glideManager = glideManager;
        this.context = context;
        this.listener = listener;
        this.todayText = context.getString(R.string.date_today);
    }


    /**
     * Turns the last update time into relative text: 0 days gives "today", 1 to 29 days gives "N
     * days ago", 30 to 365 gives whole months (for example 95 days gives 3 months), and over 365
     * gives a long-form date.
     */
    private String formatDate(Date date) {
        if (date != null) {
            // Days are floored from elapsed milliseconds. A future date gives a negative count and
            // falls through to the "days ago" text.
            int compareDay = (int)Math.floor((System.currentTimeMillis() - date.getTime()) / 86400000.0);

            if (compareDay == 0) {
                return this.todayText + "  更新";
            } else if (compareDay > 0) {
                if (compareDay < 30) {
                    return compareDay + "天前  更新";
                } else if (compareDay > 365) {
                    return(DateFormat.getLongDateFormat(context).format(date.getTime())) + "  更新";
                }else {
                    return(compareDay / 30) +"个月前  更新";
                }
            }
            return compareDay + "天前  更新";
        } else {
            return "";
        }
    }


    private void bindViews(View itemView) {
        titleText = itemView.findViewById(R.id.my_item_title);
        dateText = itemView.findViewById(R.id.my_item_event_date);
        thumbnail = itemView.findViewById(R.id.my_item_thumb);
        waitForFreeIcon = itemView.findViewById(R.id.wait_for_free_icon);
        checkIcon = itemView.findViewById(R.id.my_item_edit_check);
        rightInfo = itemView.findViewById(R.id.my_item_right_info);
        hideLayout = itemView.findViewById(R.id.fav_hide_layout);
        countText = itemView.findViewById(R.id.my_item_look);
        badgeIcon = itemView.findViewById(R.id.my_item_icon_badge);
        statusUpIcon = itemView.findViewById(R.id.my_item_icon_status_up);
        statusTextIcon = itemView.findViewById(R.id.title_status_text);
        novelImage = itemView.findViewById(R.id.my_webtoon_novel_img);
    }


    private void openTitle(FavoriteTitle favoriteTitle){
        // my-title-page_favorite_item、我的漫画_我的关注页_我的关注Item
        AnalyticsTracker.getInstance().trackClick("我的漫画_我的关注页_我的关注Item", "my-title-page_favorite_item");
        // Checks run in order: the teen-mode block comes first, then the standby block, and only
        // then does navigation happen.
        if(favoriteTitle.isShowTeenagerHideIcon()) {
            ChildrenProtectedDialog.showDialog(context);
            return;
        }
        if ("STANDBY".equals(favoriteTitle.getServiceStatus())) {
            PrivacyRecheckDialog.showDialog(context, null);
            return;
        }

        // Type 2 opens the novel episode list; every other type opens the comic episode page.
        if (favoriteTitle.getType() == 2) {
            NovelEpisodeListActivity.launcher.startActivity(context, favoriteTitle.getTitleNo(), 1, "my-title-page", "我的关注");
        } else {
            EpisodeDetailActivity.Companion.start(context, favoriteTitle.getTitleNo(), ForwardType.MY_LIKE);
        }
    }

    /**
     * Same as the item click, except this one also logs the update-info action when it opens the
     * title.
     */
    private void onRightInfoClick(Subscribe4Check data, FavoriteTitle favoriteTitle, View v) {
        boolean checked = data.isChecked();
        if(!data.isEditMode()) {
            openTitle(favoriteTitle);
            Analytics.logAction("follow-us-page_update-info-btn", "关注我们页-更新至某话按钮");
        } else {
            // The icon is chosen from the state before toggling, so a checked item shows the
            // default icon after the click.
            checkIcon.setImageResource(checked ? R.drawable.image_check_default_bt : R.drawable.image_check_pressed_bt);
            data.setChecked(!checked);
            if(listener != null){
                listener.onEditChanged();
            }
        }
    }

    private void onItemClick(Subscribe4Check data, FavoriteTitle favoriteTitle, View v) {
        boolean checked = data.isChecked();
        if(!data.isEditMode()) {
            openTitle(favoriteTitle);
        } else {
            checkIcon.setImageResource(checked ? R.drawable.image_check_default_bt : R.drawable.image_check_pressed_bt);
            data.setChecked(!checked);
            if(listener != null){
                listener.onEditChanged();
            }
        }
    }

    /**
     * The two ImageView parameters are not used; badges are drawn onto the field views.
     */
    private void bindStatusIcons(ImageView statusUpIcon, ImageView badgeIcon, FavoriteTitle favoriteTitle) {
        if (favoriteTitle.getType() == 2) {
            TitleBadges.showBadgeImages(statusTextIcon, favoriteTitle.getIconArray());
            TitleBadges.showWaitForFreeText(waitForFreeIcon, favoriteTitle.getIconArray(),favoriteTitle.getWaitForFreeText());
        } else {
             TitleBadges.showFavoriteBadges(statusTextIcon, favoriteTitle);
             TitleBadges.showWaitForFree(waitForFreeIcon,favoriteTitle);
        }
    }


    public void bind(Subscribe4Check data) {
        FavoriteTitle favoriteTitle = data.getElement();
        checkIcon.setImageResource(data.getEditImageSrc());
        // Teen-hidden titles get an overlay and are blocked from opening.
        hideLayout.setVisibility(favoriteTitle.isShowTeenagerHideIcon() ? View.VISIBLE : View.GONE);
        String originTitleName = favoriteTitle.getTitle();
        String imgUrl = ImageUrlUtils.getImageUrl(favoriteTitle.getThumbnail());
        System.out.println("==thumbnailUrl==  " + imgUrl);
        glideManager.load(imgUrl).into(thumbnail);
        titleText.setText(originTitleName);
        bindStatusIcons(statusUpIcon, badgeIcon, favoriteTitle);
        Date updated = new Date(favoriteTitle.getLastEpisodeRegisterYmdt());
        // Standby titles show a pending label and hide the episode count. The check ignores case
        // here, while openTitle compares case-sensitively.
        if ("STANDBY".equalsIgnoreCase(favoriteTitle.getServiceStatus())) {
            dateText.setText("待上线");
            countText.setVisibility(View.GONE);
        } else {
            dateText.setText(formatDate(updated));
            countText.setVisibility(View.VISIBLE);
            countText.setText((TitleStatus.resolveStatus(favoriteTitle.getRestTerminationStatus()) == TitleStatus.COMPLETED) ? "共#" + favoriteTitle.getEpisodeCount() : "更新至#" + favoriteTitle.getEpisodeCount());
        }
        if (favoriteTitle.getType() == 2) {
            novelImage.setVisibility(View.VISIBLE);
        } else {
            novelImage.setVisibility(View.GONE);
        }
        // The listeners are set again on every bind so they capture this row's data after
        // recycling.
        rightInfo.setOnClickListener(v -> onRightInfoClick(data, favoriteTitle, v));
        itemView.setOnClickListener(v -> onItemClick(data, favoriteTitle, v));
    }
}
