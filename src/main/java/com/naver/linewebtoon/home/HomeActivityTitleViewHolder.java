package com.naver.linewebtoon.home;

import app.home.benefit.ViewerGateHelper;
import app.home.exposure.Analytics;
import com.naver.linewebtoon.common.tracking.EventTracker;
import app.home.exposure.ExposureTracker;
import app.session.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.cn.statistics.model.ChangeRecommendation;
import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.widget.StretchGridLayout;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.home.model.bean.HomeResult;
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity;

import display.DensityUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import logging.Logger;

/**
 * Shows one home section as a grid of up to six titles, with a change button that pages through
 * the rest; startIndex and endIndex keep the visible window across rebinds.
 */
public class HomeActivityTitleViewHolder extends BaseViewHolder<HomeResult.HomeResultData> {
    private final TextView sectionTitle = itemView.findViewById(R.id.section_title);
    private final TextView sectionDesc = itemView.findViewById(R.id.section_desc);
    private final StretchGridLayout titleContainer = itemView.findViewById(R.id.title_container);
    private final TextView remainTime = itemView.findViewById(R.id.remain_time);
    private final View changeButton = itemView.findViewById(R.id.change_btn);
    private int startIndex;
    private int endIndex;
    /**
     * Holds the pending viewer privilege check so that a second tap cancels the first before
     * starting another.
     */
    private Disposable viewerDisposable;

    public HomeActivityTitleViewHolder(@LayoutRes int layoutRes, @NonNull ViewGroup parent) {
        super(layoutRes, parent);
    }

    /**
     * Inflates one grid cell for the title at index and appends it to the container, so callers
     * must add cells in display order.
     */
    private void addTitleView(List<HomeEpisodeItem> currentTitles, int index) {
        HomeEpisodeItem title = currentTitles.get(index);
        View titleItemView = LayoutInflater.from(titleContainer.getContext()).inflate(R.layout.home_section_grid_item2, titleContainer, false);
        // The click passes the index into the full list, not the position within the grid; the
        // click tracker reduces it with % 6.
        titleItemView.setOnClickListener(v -> onTitleItemClick(title, index, v));

        TextView tagText = titleItemView.findViewById(R.id.ticket_rank_text);

        if (!TextUtils.isEmpty(title.getGarreVioWeekTopLabel())) {
            tagText.setText(title.getGarreVioWeekTopLabel());
            tagText.setVisibility(View.VISIBLE);
        } else {
            tagText.setVisibility(View.GONE);
        }
        TextView discountTips = titleItemView.findViewById(R.id.title_discount_tips);
        if (!TextUtils.isEmpty(title.getDiscountText())) {
            discountTips.setText(title.getDiscountText());
            discountTips.setVisibility(View.VISIBLE);
        } else {
            discountTips.setVisibility(View.GONE);
        }
        // Discount image types other than 1 and 2 keep whatever text colour and background the
        // inflated layout gives.
        if (title.getDiscountImageType() == 2) {
            discountTips.setTextColor(Color.WHITE);
            discountTips.setBackgroundResource(R.drawable.discount_tips_bg1);
        } else if (title.getDiscountImageType() == 1) {
            discountTips.setTextColor(0xfff25444);
            discountTips.setBackgroundResource(R.drawable.discount_tips_bg2);
        }

        ((TextView) titleItemView.findViewById(R.id.title_name)).setText(title.getTitle());
        ((TextView) titleItemView.findViewById(R.id.title_desc)).setText(title.getShortSynopsis());

        ImageView thumbnail = titleItemView.findViewById(R.id.title_thumbnail);
        // The thumbnail field is appended to the image server prefix, so it is expected to be a
        // path rather than a full URL.
        String imgUrl = AppPreferences.getInstance().getImageServerUrl() + title.getThumbnail();
        Glide.with(thumbnail).load(imgUrl).into(thumbnail);
        titleContainer.addView(titleItemView);
    }

    /**
     * Rebuilds the grid from startIndex up to endIndex, exclusive. When startIndex is not below
     * endIndex the window wraps: with 8 titles, start 6 and end 4 shows items 6, 7, 0, 1, 2, 3.
     */
    private void showTitles(List<HomeEpisodeItem> currentTitles, int startIndex, int endIndex) {
        Logger.log("robin: " + "start Index = " + startIndex + "; end Index = " + endIndex);
        titleContainer.removeAllViews();
        // An equal start and end take the wrap branch and show the whole list from startIndex
        // onward and then round.
        if (startIndex < endIndex) {
            for (int i = startIndex; i < endIndex; i++) {
                addTitleView(currentTitles, i);
            }
        } else {
            // the visible window wraps around to the start of the list
            for (int i = startIndex; i < currentTitles.size(); i++) {
                addTitleView(currentTitles, i);
            }
            for (int i = 0; i < endIndex; i++) {
                addTitleView(currentTitles, i);
            }
        }
    }

    /**
     * subList needs startIndex <= endIndex, so this throws after a change click has made the
     * window wrap; it also reads the full title list, not the trimmed one used for type 2.
     */
    public List<HomeEpisodeItem> getCurrentTitles() {
        return getData().getTitleList().subList(startIndex, endIndex);
    }

    @Override
    public void onBind(HomeResult.HomeResultData data) {
        super.onBind(data);
        // This is the list the grid pages through; for activity type 2 it is cut to three titles
        // below.
        List<HomeEpisodeItem> currentTitles = data.getTitleList();
        sectionTitle.setText(data.getModuleName());

        sectionDesc.setText(data.getModuleSubName());
        // Without an end time the description may use the full width; with one it leaves 80dp on
        // the right for the remaining time label.
        if (TextUtils.isEmpty(data.getEndTime())) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sectionDesc.getLayoutParams();
            layoutParams.rightMargin = 0;
            sectionDesc.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sectionDesc.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dpToPx(itemView.getContext(), 80.0F);
            sectionDesc.setLayoutParams(layoutParams);
        }
        remainTime.setText(data.getEndTime());
        if (data.getActivityType() == 2) {
            if (currentTitles.size() > 3) {
                currentTitles = currentTitles.subList(0, 3);
            }
        }
        // The change button only appears when there are more titles than one grid of six can show.
        if (currentTitles.size() > 6) {
            changeButton.setVisibility(View.VISIBLE);
            itemView.setPadding(0, 0, 0, DensityUtils.dpToPx(itemView.getContext(), 23.0F));
        } else {
            changeButton.setVisibility(View.GONE);
            itemView.setPadding(0, 0, 0, DensityUtils.dpToPx(itemView.getContext(), 0.0F));
        }
        // An effectively final copy, since the lambda cannot capture currentTitles after it is
        // reassigned.
        List<HomeEpisodeItem> shownTitles = currentTitles;
        changeButton.setOnClickListener(v -> onChangeClick(shownTitles, v));
        // Without a reset, startIndex is kept, so a rebind shows the same page as before.
        if (data.isNeedResetGridIndex()) {
            startIndex = 0;
        }
        // Binding never wraps: the window is clipped at the list end, e.g. start 6 with 8 titles
        // gives end 8, which shows two cells.
        endIndex = Math.min(startIndex + 6, currentTitles.size());
        showTitles(currentTitles, startIndex, endIndex);
    }

    private void onChangeClick(List<HomeEpisodeItem> currentTitles, View v) {
        ChangeRecommendation changeRecommendation = new ChangeRecommendation();
        changeRecommendation.page_where = "发现_推荐";
        changeRecommendation.recommend_way = ForwardType.DISCOVER_ACTIVITY.getGetForwardModule() + "_" + getData().getModuleName();
        Analytics.logObject(changeRecommendation);
        // Each press moves on by six and wraps with modulo: with 8 titles, 0..6 becomes 6..4
        // (wrapped), then 4..2, and so on. When the list length divides start + 6 exactly, end
        // becomes 0 and showTitles takes the wrap branch over the tail.
        startIndex = endIndex;
        endIndex = (startIndex + 6) % currentTitles.size();
        showTitles(currentTitles, startIndex, endIndex);
        // Exposure events are sent only after a change click, for the window that was just shown.
        sendShowEvents(currentTitles);
    }

    private void onTitleItemClick(HomeEpisodeItem title, int titleIndex, View view) {
        onTitleClick(view, title, titleIndex);
    }

    /**
     * With no network it only shows a toast and returns, so no click is tracked.
     */
    private void onTitleClick(View view, HomeEpisodeItem title, int titlePos) {
        Context context = view.getContext();
        if (!NetworkChecker.getInstance().isConnected(view.getContext())) {
            Toast.makeText(view.getContext(), "无网络连接T.T", Toast.LENGTH_SHORT).show();
            return;
        }
        // Jump type 1 opens episode detail. Type 2 goes through the privilege check for the scroll
        // viewer. Any other value opens the viewer directly.
        if (title.getJumpType() == 1) {
            EpisodeDetailActivity.Companion.start(context, title.getTitleNo(), null);
        } else if (title.getJumpType() == 2) {
            if (!ViewerType.SCROLL.name().equals(title.getViewer())) {
                WebtoonViewerActivity.launch(context, title.getTitleNo(), 0, false, ForwardType.DISCOVER_ACTIVITY);
                // This early return skips the click tracking below, so non-scroll viewers of jump
                // type 2 send no click event.
                return;
            }
            if (viewerDisposable != null && !viewerDisposable.isDisposed()) {
                viewerDisposable.dispose();
            }
            // The result arrives asynchronously; openViewer then picks the assistant screen or the
            // viewer.
            viewerDisposable = ViewerGateHelper.DialogHelper.checkAndOpen(context,
                    title.getTitleNo(),
                    privilege -> {
                        openViewer(context, title, privilege);
                    });
        } else {
            WebtoonViewerActivity.launch(context, title.getTitleNo(), 0, false, ForwardType.DISCOVER_ACTIVITY);
        }
        String imgUrl = ImageUrlUtils.buildImageUrl(title.getThumbnail());

        // The position sent is 1-based within a grid of six: full-list index 8 is reported as 3.
        EventTracker.trackTitleClick(ForwardType.DISCOVER_ACTIVITY.getForwardPage(),
                ForwardType.DISCOVER_ACTIVITY.getGetForwardModule() + "_" + getData().getModuleName(),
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
     * Casts context to Activity, so it needs a view hosted in an Activity; unboxing a null
     * privilege throws.
     */
    private static void openViewer(Context context, HomeEpisodeItem title, Boolean privilege) throws Exception {
        if (!privilege) {
            ViewerAssistantActivity.Companion.startActivity(
                    (Activity) context,
                    title.getTitleNo(),
                    ForwardType.DISCOVER_ACTIVITY,
                    1,
                    title.getTraceId(),
                    title.getTraceInfo()
            );
        } else {
            WebtoonViewerActivity.launchWithTrace(context,
                    title.getTitleNo(),
                    0,
                    false,
                    ForwardType.DISCOVER_ACTIVITY,
                    title.getTraceId(),
                    title.getTraceInfo());
        }
    }

    /**
     * Walks the same window, wrapped or not, as showTitles, so that each shown cell reports one
     * exposure.
     */
    private void sendShowEvents(List<HomeEpisodeItem> currentTitles) {
        Logger.log("robin: " + "sendShowEvent(): start Index = " + startIndex + "; end Index = " + endIndex);
        if (startIndex < endIndex) {
            for (int i = startIndex; i < endIndex; i++) {
                sendShowEvent2(currentTitles, i);
            }
        } else {
            for (int i = startIndex; i < currentTitles.size(); i++) {
                sendShowEvent2(currentTitles, i);
            }
            for (int i = 0; i < endIndex; i++) {
                sendShowEvent2(currentTitles, i);
            }
        }
    }

    private void sendShowEvent2(List<HomeEpisodeItem> currentTitles, int index) {
        HomeEpisodeItem title = currentTitles.get(index);
        String traceId = title.getTraceId();
        String traceInfo = title.getTraceInfo();
        String module = ForwardType.DISCOVER_ACTIVITY.getGetForwardModule() + "_" + getData().getModuleName();
        // The traced event is used only when both trace fields are present; otherwise the plain
        // exposure event is sent.
        if (TextUtils.isEmpty(traceId) || TextUtils.isEmpty(traceInfo)) {
            EventTracker.trackTitleExposure(
                    "发现_推荐",
                    module,
                    index % 6,
                    title.getTitleNo(),
                    title.getThumbnail()
            );
        } else {
            EventTracker.trackTracedTitleExposure(
                    "发现_推荐",
                    module,
                    index % 6,
                    title.getTitleNo(),
                    title.getThumbnail(),
                    traceId,
                    traceInfo
            );
        }
        ExposureTracker.getInstance().markReported(title);
    }
}
