package com.naver.linewebtoon.my.adapter.holder;

import com.naver.linewebtoon.common.tracking.EventTracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.DownloadFileUtils;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.my.model.bean.RecentEpisode4Check;
import com.naver.linewebtoon.novel.NovelViewerActivity;

import java.io.File;
import java.util.Date;

import analytics.AnalyticsTracker;

import listener.EditChangeListener;

/**
 * Row for a recently read episode; in edit mode taps toggle selection instead of opening.
 */
public class RecentLocalHolder extends RecyclerView.ViewHolder {

    private TextView titleView;

    private TextView episodeNoView;

    private TextView eventDateView;

    private ImageView thumbView;

    private ImageView editCheckView;

    private LinearLayout rightInfoView;

    private View novelImageView; //小说角标

    private final RequestManager glideManager;

    private final Context context;

    private final EditChangeListener logger;

    private final String daysAgoFormat;

    private final String todayText;

    public RecentLocalHolder(
            @NonNull View root,
            RequestManager glideManager,
            Context context,
            EditChangeListener logger
    ) {
        super(root);
        initViews(root);
        this.glideManager = glideManager;
        this.context = context;
        this.logger = logger;
        this.daysAgoFormat = context.getString(R.string.date_days_ago);
        this.todayText=context.getString(R.string.date_today);
    }

    private String formatRelativeDate(Date date) {
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        // Whole days elapsed, floored: 36 hours gives 1, 23 hours gives 0.
        int diffDay = (int) Math.floor(diff / (1000 * 60 * 60 * 24d));

        String formatted;
        if (diffDay == 0) {
            formatted = todayText;
        } else if (diffDay > 0) {
            formatted =
                    diffDay < 30 ? String.format(daysAgoFormat, diffDay)
                            : diffDay > 365 ? DateFormat.getLongDateFormat(context).format(date.getTime())
                            : diffDay / 30 + "个月前";
        } else {
            // A future read date (negative diff) still goes through the days-ago text with the
            // negative number.
            formatted = String.format(daysAgoFormat, diffDay);
        }

        return formatted;
    }

    private void initViews(@NonNull View root) {
        titleView = root.findViewById(R.id.my_item_title);
        episodeNoView = root.findViewById(R.id.my_item_episode_no);
        eventDateView = root.findViewById(R.id.my_item_event_date);
        thumbView = root.findViewById(R.id.my_item_thumb);
        editCheckView = root.findViewById(R.id.my_item_edit_check);
        rightInfoView = root.findViewById(R.id.my_item_right_info);
        novelImageView = root.findViewById(R.id.my_webtoon_novel_img);
    }

    private void openEpisode(RecentEpisode episode) {
        //小说
        if (episode.getType() == 2) {
            NovelViewerActivity.Companion.startActivity(context, episode.getTitleNo(),
                    episode.getEpisodeNo(),"最近在追",
                    "my-title-page","指定阅读单章节");
        } else {
            AnalyticsTracker.getInstance().trackWithKey("我的漫画_最近在追页_最近在追Item", "my-title-page_recent_item");
            WebtoonViewerActivity.launch(context, episode.getTitleNo(), episode.getEpisodeNo(), false,
                    ForwardType.RECENT_VIEW);
        }
    }

    private void onRightInfoClick(RecentEpisode4Check model,
                                  RecentEpisode element, View view) {
        boolean isChecked = model.isChecked();
        if (!model.isEditMode()) {

            openEpisode(element);

            //埋点
            EventTracker.trackEvent("recent-view-page_continue-btn", "最新观看-继续看按钮");
        } else {
            // The icon shows the state after the toggle, so it is chosen from the old value
            // reversed.
            editCheckView.setImageResource(
                    isChecked ? R.drawable.image_check_default_bt : R.drawable.image_check_pressed_bt);
            model.setChecked(!isChecked);
            if (logger != null) {
                logger.onEditChanged();
            }
        }
    }

    /**
     * Same toggle as onRightInfoClick but without the continue-button event.
     */
    private void onItemClick(RecentEpisode4Check model,
                             RecentEpisode element, View view) {
        boolean isChecked = model.isChecked();
        if (!model.isEditMode()) {
            openEpisode(element);
        } else {
            editCheckView.setImageResource(
                    isChecked ? R.drawable.image_check_default_bt : R.drawable.image_check_pressed_bt);
            model.setChecked(!isChecked);
            if (logger != null) {
                logger.onEditChanged();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void bind(RecentEpisode4Check model) {
        RecentEpisode element = model.getElement();

        // The initial check icon comes from the model, so it stays in line with isChecked after
        // rebinding.
        editCheckView.setImageResource(model.getEditImageSrc());
        if (element.getType() == 2) {
            novelImageView.setVisibility(View.VISIBLE);
        }else{
            novelImageView.setVisibility(View.GONE);
        }
        // A file: thumbnail is loaded from local storage; otherwise it is treated as a remote
        // image path.
        if (element.getTitleThumbnail() != null
                && element.getTitleThumbnail().startsWith("file:")) {
            // 本地下载的缩略图，去掉查询参数后按文件加载
            String downloadImageFullPath = DownloadFileUtils.getFilePath(element.getTitleThumbnail());
            String downloadImagePath = downloadImageFullPath;
            // Everything from the first ? on is cut so the path names the file itself, for example
            // a.jpg?v=1 becomes a.jpg.
            if (downloadImagePath.contains("?")) {
                downloadImagePath = downloadImagePath.substring(0, downloadImagePath.indexOf("?"));
            }
            File file = new File(downloadImagePath);

            glideManager.load(file).into(thumbView);
        } else {
            String thumUrl = ImageUrlUtils.getImageUrl(element.getTitleThumbnail());
            glideManager.load(thumUrl).into(thumbView);
        }

        titleView.setText(element.getTitleName());
        titleView.setTextColor(Color.parseColor("#000000"));

        episodeNoView.setVisibility(View.VISIBLE);
        episodeNoView.setText("看到#"+element.getEpisodeNo());

        eventDateView.setText(formatRelativeDate(element.getReadDate()));

        rightInfoView.setOnClickListener(view -> onRightInfoClick(model, element, view));

        itemView.setOnClickListener(view -> onItemClick(model, element, view));
    }
}
