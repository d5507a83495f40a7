package com.naver.linewebtoon.home;

import app.home.exposure.Analytics;
import com.naver.linewebtoon.common.tracking.EventTracker;
import app.home.exposure.ExposureTracker;
import app.home.exposure.HomeCache;
import app.session.AppPreferences;
import app.home.benefit.ViewerGateHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.cn.statistics.model.ChangeRecommendation;
import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.widget.StretchGridLayout;
import com.naver.linewebtoon.customize.dm.DmRecommendActivity;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.home.model.bean.HomeResult;
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity;

import display.DensityUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import analytics.AnalyticsTracker;

/**
 * Shows the recommendation section as pages of six titles; unlike the activity section, paging
 * never wraps mid-page.
 */
public class HomeDmRecommendViewHolder extends BaseViewHolder<HomeResult.HomeResultData> {
    private final TextView sectionTitle = itemView.findViewById(R.id.section_title);
    private final StretchGridLayout titleContainer = itemView.findViewById(R.id.title_container);
    private final View changeButton = itemView.findViewById(R.id.change_btn);
    private int startIndex;
    private int endIndex;
    private Disposable viewerDisposable;

    public HomeDmRecommendViewHolder(@LayoutRes int layoutRes, @NonNull ViewGroup parent) {
        super(layoutRes, parent);
    }

    private void showTitles(List<HomeEpisodeItem> currentTitles, int titleStart, int titleEnd) {
        titleContainer.removeAllViews();
        // The end is exclusive, and callers keep it no greater than the list size.
        int len = titleEnd;
        for (int i = titleStart; i < len; i++) {
            HomeEpisodeItem title = currentTitles.get(i);
            View titleItemView = LayoutInflater.from(titleContainer.getContext()).inflate(R.layout.home_section_grid_item2, titleContainer, false);
            int finalI = i;
            // A copy of i that the lambda can capture; it is the index in the full list.
            titleItemView.setOnClickListener(v -> onTitleItemClick(title, finalI, v));

            TextView discountTips = titleItemView.findViewById(R.id.title_discount_tips);
            discountTips.setVisibility(View.GONE);

            ((TextView) titleItemView.findViewById(R.id.title_name)).setText(title.getTitle());
            ((TextView) titleItemView.findViewById(R.id.title_desc)).setText(title.getShortSynopsis());

            ImageView thumbnail = titleItemView.findViewById(R.id.title_thumbnail);
            String imgUrl = AppPreferences.getInstance().getImageServerUrl() + title.getThumbnail();
            Glide.with(thumbnail).load(imgUrl).into(thumbnail);

            TextView tagText = titleItemView.findViewById(R.id.ticket_rank_text);
            if (!TextUtils.isEmpty(title.getGarreVioWeekTopLabel())) {
                tagText.setText(title.getGarreVioWeekTopLabel());
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagText.setVisibility(View.GONE);
            }
            titleContainer.addView(titleItemView);
        }
    }

    public List<HomeEpisodeItem> getCurrentTitles() {
        return getData().getTitleList().subList(startIndex, endIndex);
    }

    @Override
    public void onBind(HomeResult.HomeResultData data) {
        super.onBind(data);
        // Each bind stores the section data in the shared home cache.
        HomeCache.getInstance().setHomeData(data);
        List<HomeEpisodeItem> currentTitles = data.getTitleList();
        if (currentTitles.size() > 6) {
            changeButton.setVisibility(View.VISIBLE);
            itemView.setPadding(0, 0, 0, DensityUtils.dpToPx(itemView.getContext(), 23.0F));
        } else {
            changeButton.setVisibility(View.GONE);
            itemView.setPadding(0, 0, 0, DensityUtils.dpToPx(itemView.getContext(), 0.0F));
        }
        applyTitle(sectionTitle);
        // The lambda captures the list from this bind, so later clicks page over it even if the
        // data changes without a rebind.
        changeButton.setOnClickListener(v -> onChangeClick(currentTitles, v));
        itemView.findViewById(R.id.section_title_layout).setOnClickListener(v -> {
            DmRecommendActivity.startActivity(v.getContext());
            AnalyticsTracker.getInstance().trackEvent("发现_推荐页_咚漫推荐_更多按钮", "discover-page_dm-recommend-more-btn");
        });
        if (data.isNeedResetGridIndex()) {
            startIndex = 0;
        }
        // Keeps startIndex between binds unless a reset is asked for; the window is clipped at the
        // list end.
        endIndex = Math.min(startIndex + 6, currentTitles.size());
        showTitles(currentTitles, startIndex, endIndex);
    }

    private void onChangeClick(List<HomeEpisodeItem> currentTitles, View v) {
        ChangeRecommendation changeRecommendation = new ChangeRecommendation();
        changeRecommendation.page_where = "发现_推荐";
        changeRecommendation.recommend_way = ForwardType.DISCOVER_RECOMMEND.getGetForwardModule();
        Analytics.logObject(changeRecommendation);
        // Goes back to the first page once the last page has reached the end: with 8 titles the
        // pages run 0..6, 6..8, then 0..6 again.
        startIndex = endIndex >= currentTitles.size() ? 0 : endIndex;
        endIndex = Math.min(startIndex + 6, currentTitles.size());
        showTitles(currentTitles, startIndex, endIndex);
        sendShowEvents(currentTitles);
    }

    private void onTitleItemClick(HomeEpisodeItem title, int titleIndex, View view) {
        onTitleClick(view, title, titleIndex);
    }

    private void onTitleClick(View view, HomeEpisodeItem title, int titlePos) {
        Context context = view.getContext();
        if (!NetworkChecker.getInstance().isConnected(view.getContext())) {
            Toast.makeText(view.getContext(), "无网络连接T.T", Toast.LENGTH_SHORT).show();
            return;
        }
        // This early return skips the click tracking, so only scroll-viewer clicks are tracked.
        if (!ViewerType.SCROLL.name().equals(title.getViewer())) {
            WebtoonViewerActivity.launch(context, title.getTitleNo(), 0, false, ForwardType.DISCOVER_RECOMMEND);
            return;
        }
        if (viewerDisposable != null && !viewerDisposable.isDisposed()) {
            viewerDisposable.dispose();
        }
        // Any pending check is disposed above so that only the latest tap opens a screen.
        viewerDisposable = ViewerGateHelper.DialogHelper.checkAndOpen(context,
                title.getTitleNo(),
                privilege -> {
                    openViewer(context, title, privilege);
                });
        String imgUrl = ImageUrlUtils.buildImageUrl(title.getThumbnail());

        EventTracker.trackTitleClick(ForwardType.DISCOVER_RECOMMEND.getForwardPage(),
                ForwardType.DISCOVER_RECOMMEND.getGetForwardModule(),
                titlePos % 6 + 1,
                title.getTitle(),
                String.valueOf(title.getTitleNo()),
                "",
                imgUrl,
                0,
                0,
                "",
                title.getTraceId(),
                title.getTraceInfo()
        );
    }

    /**
     * Needs an Activity context for the assistant screen; a null privilege would throw on
     * unboxing.
     */
    private static void openViewer(Context context, HomeEpisodeItem title, Boolean privilege) throws Exception {
        if (!privilege) {
            ViewerAssistantActivity.Companion.startActivity(
                    (Activity) context,
                    title.getTitleNo(),
                    ForwardType.DISCOVER_RECOMMEND,
                    1,
                    title.getTraceId(),
                    title.getTraceInfo()
            );
        } else {
            WebtoonViewerActivity.launchWithTrace(context,
                    title.getTitleNo(),
                    0,
                    false,
                    ForwardType.DISCOVER_RECOMMEND,
                    title.getTraceId(),
                    title.getTraceInfo());
        }
    }

    /**
     * Reports the current page only, with a 0-based slot from i % 6.
     */
    private void sendShowEvents(List<HomeEpisodeItem> currentTitles) {
        for (int i = startIndex; i < endIndex; i++) {
            HomeEpisodeItem title = currentTitles.get(i);
            String traceId = title.getTraceId();
            String traceInfo = title.getTraceInfo();
            String module = ForwardType.DISCOVER_RECOMMEND.getGetForwardModule();
            if (TextUtils.isEmpty(traceId) || TextUtils.isEmpty(traceInfo)) {
                EventTracker.trackTitleExposure(
                        "发现_推荐",
                        module,
                        i % 6,
                        title.getTitleNo(),
                        title.getThumbnail()
                );
            } else {
                EventTracker.trackTracedTitleExposure(
                        "发现_推荐",
                        module,
                        i % 6,
                        title.getTitleNo(),
                        title.getThumbnail(),
                        traceId,
                        traceInfo
                );
            }
            ExposureTracker.getInstance().markReported(title);
        }
    }

    @SuppressLint("SetTextI18n")
    private void applyTitle(TextView homeSectionTitle2) {
        sectionTitle.setText(LineWebtoonApplication.getContext().getString(R.string.dm_recommend));
    }
}
