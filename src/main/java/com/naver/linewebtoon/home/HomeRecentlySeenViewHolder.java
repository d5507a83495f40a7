package com.naver.linewebtoon.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.common.util.DownloadFileUtils;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.widget.StretchGridLayout;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.novel.NovelViewerActivity;
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity;

import app.home.benefit.ViewerGateHelper;
import app.home.exposure.WebtoonStatReporter;
import io.reactivex.disposables.Disposable;
import analytics.AnalyticsTracker;

import java.io.File;
import java.util.List;

/**
 * Section listing recently read titles in a three-column grid; every item in the bound list is
 * shown, with no paging.
 */
public class HomeRecentlySeenViewHolder extends BaseViewHolder<List<HomeEpisodeItem>> {
    private final TextView sectionTitle;
    private final StretchGridLayout titleContainer;

    private Disposable disposable;
    private List<HomeEpisodeItem> items;

    public HomeRecentlySeenViewHolder(int layout, ViewGroup viewGroup) {
        super(layout, viewGroup);
        sectionTitle = itemView.findViewById(R.id.section_title);
        titleContainer = itemView.findViewById(R.id.title_container);
    }

    private void renderItems(List<HomeEpisodeItem> titleList) {
        titleContainer.removeAllViews();
        for (int index = 0; index < titleList.size(); index++) {
            HomeEpisodeItem episodeItem = titleList.get(index);
            View view = LayoutInflater.from(titleContainer.getContext())
                    .inflate(R.layout.home_section_follow_up_item2, titleContainer, false);
            int currentIndex = index;
            // Both the inflated view and the clicked view are passed; the network check uses the
            // inflated one.
            view.setOnClickListener(_view -> onItemClicked(view, episodeItem, currentIndex, _view));

            ((TextView) view.findViewById(R.id.follow_up_item_title_name)).setText(episodeItem.getTitle());
            ((TextView) view.findViewById(R.id.follow_up_item_short_synopsis_text)).setText(episodeItem.getShortSynopsis());
            ImageView imageView = view.findViewById(R.id.follow_up_item_thumbnail);

            // Local thumbnails are loaded from a file path with any query string removed, since a
            // file name cannot contain it.
            if (episodeItem.getThumbnail() != null && episodeItem.getThumbnail().startsWith("file:")) {
                String filePath = DownloadFileUtils.getFilePath(episodeItem.getThumbnail());
                if (filePath.contains("?")) {
                    filePath = filePath.substring(0, filePath.indexOf("?"));
                }
                Glide.with(imageView)
                        .load(new File(filePath))
                        .into(imageView);
            } else {
                Glide.with(imageView)
                        .load(ImageUrlUtils.getImageUrl(episodeItem.getThumbnail()))
                        .into(imageView);
            }

            View novelIcon = view.findViewById(R.id.home_novel_icon);
            // Type 2 marks a novel, which shows an icon here and opens the novel viewer on click.
            if (episodeItem.getType() == 2) { // 类型字段==2, 说明是小说
                novelIcon.setVisibility(View.VISIBLE);
            } else {
                novelIcon.setVisibility(View.GONE);
            }

            titleContainer.addView(view);
            // The second line is aligned left when it equals the recommend-for-you string and
            // right otherwise; addRule on the existing params keeps any earlier rule.
            if (episodeItem.getSecondShortSynopsis() != null) {
                TextView second_short_synopsis_text = view.findViewById(R.id.second_short_synopsis_text);
                second_short_synopsis_text.setText(episodeItem.getSecondShortSynopsis());

                if (TextUtils.equals(episodeItem.getSecondShortSynopsis(),
                        LineWebtoonApplication.getContext().getResources().getString(R.string.home_follow_up_recommend_for_you))) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) second_short_synopsis_text.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    second_short_synopsis_text.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) second_short_synopsis_text.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    second_short_synopsis_text.setLayoutParams(layoutParams);
                }
            }

        }
    }

    private static void openEpisode(Context context, HomeEpisodeItem episodeItem, ForwardType fromPosition, Boolean def) throws Exception {
        if (!def) {
            ViewerAssistantActivity.launcher.start((Activity) context, episodeItem.getTitleNo(), fromPosition, 1);
        } else {
            WebtoonViewerActivity.openViewer(context, episodeItem.getTitleNo(), 0, false, fromPosition);
        }
    }

    private void onItemClick(View _view, View itemLayout, HomeEpisodeItem episodeItem, int position) {
        if (!NetworkChecker.getInstance().isConnected(itemLayout.getContext())) {
            Toast.makeText(itemLayout.getContext(), "无网络连接T.T", Toast.LENGTH_SHORT).show();
            return;
        }
        final Context context = _view.getContext();

        String second_short_synopsis = episodeItem.getSecondShortSynopsis();
        ForwardType fromPosition = ForwardType.DISCOVER_FOLLOW_UP;
        // Items labelled as recommended or followed are attributed to the recommend-for-you
        // forward type instead of follow-up.
        if (TextUtils.equals(second_short_synopsis, "为你推荐") ||
                TextUtils.equals(second_short_synopsis, "关注")
        ) {
            fromPosition = ForwardType.DISCOVER_RECOMMEND_FOR_YOU;
        }

        // Novels open at the stored episode number; only scroll-type comics go through the gate
        // check and the click report.
        if (episodeItem.getType() == 2) { // 类型字段==2, 说明是小说
            NovelViewerActivity.launcher.startActivity(context, episodeItem.getTitleNo(), episodeItem.getEpisodeNo(),
                    "最近在追", "discover-page", "指定阅读单章节");
        } else if (!ViewerType.SCROLL.name().equals(episodeItem.getViewer())) {
            WebtoonViewerActivity.openViewer(context, episodeItem.getTitleNo(), 0, false, fromPosition);
        } else {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // Copied to a final local because fromPosition is reassigned above and cannot be
            // captured by the lambda.
            ForwardType finalFromPosition = fromPosition;
            disposable = ViewerGateHelper.DialogHelper.checkAndOpen(context, episodeItem.getTitleNo(),
                    rightToView -> openEpisode(context, episodeItem, finalFromPosition, rightToView));

            // behavior statistic
            String imageUrl = ImageUrlUtils.getImageUrl(episodeItem.getThumbnail());
            // The report position is 1-based across the whole list, as there are no pages here.
            WebtoonStatReporter.reportClickRecommendLocationIfValid(fromPosition.getForwardPage(),
                    fromPosition.getGetForwardModule(),
                    position + 1, episodeItem.getTitle(), String.valueOf(episodeItem.getTitleNo()), imageUrl);
        }
    }

    @Override
    public void onBind(List<HomeEpisodeItem> data) {
        super.onBind(data);
        items = data;
        sectionTitle.setText("最近在追");
        titleContainer.setSpanCount(3);
        itemView.findViewById(R.id.section_title_layout).setOnClickListener(_view -> {
            AnalyticsTracker.getInstance()
                    .trackEvent("发现_推荐页_最近在追_更多按钮", "discover-page_recently-read-more-btn");
            MainActivity.openHome();
        });
        renderItems(data);
    }

    private void onItemClicked(View itemLayout, HomeEpisodeItem episodeItem, int index, View v) {
        onItemClick(v, itemLayout, episodeItem, index);
    }

    /**
     * Returns the list stored by onBind, so callers see the currently bound items.
     */
    @Override
    public List<HomeEpisodeItem> getData() {
        return items;
    }
}
