package com.naver.linewebtoon.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import app.home.benefit.ViewerGateHelper;
import display.DensityUtils;
import app.home.exposure.Analytics;
import app.home.exposure.ExposureTracker;
import app.home.exposure.WebtoonStatReporter;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Operation-configured home section showing six titles at a time. Paging wraps around the list
 * end, so startIndex can be greater than endIndex.
 */
public class HomeOperationTitleViewHolder extends BaseViewHolder<HomeResult.HomeResultData> {

    private final TextView sectionTitle;
    private final StretchGridLayout titleContainer;
    private final View changeButton;
    private final TextView sectionDesc;

    private int startIndex;
    private int endIndex;

    private Disposable disposable;

    public HomeOperationTitleViewHolder(int layout, ViewGroup viewGroup) {
        super(layout, viewGroup);
        sectionTitle = itemView.findViewById(R.id.section_title);
        titleContainer = itemView.findViewById(R.id.title_container);
        changeButton = itemView.findViewById(R.id.change_btn);
        sectionDesc = itemView.findViewById(R.id.section_desc);
    }

    /**
     * Inflates one grid cell for titleList[index] and appends it; index is also the position
     * passed to click reporting.
     */
    private void addItemView(List<HomeEpisodeItem> titleList, int index) {
        HomeEpisodeItem episodeItem = titleList.get(index);
        View view = LayoutInflater.from(titleContainer.getContext())
                .inflate(R.layout.home_section_grid_item2, titleContainer, false);

        view.setOnClickListener(_view -> onItemClicked(episodeItem, index, _view));

        TextView ticketRankText = view.findViewById(R.id.ticket_rank_text);

        // The rank label is shown only when present, because recycled layouts would otherwise keep
        // an old visibility.
        if (!TextUtils.isEmpty(episodeItem.getGarreVioWeekTopLabel())) {
            ticketRankText.setText(episodeItem.getGarreVioWeekTopLabel());
            ticketRankText.setVisibility(View.VISIBLE);
        } else {
            ticketRankText.setVisibility(View.GONE);
        }

        TextView titleDiscountTips = view.findViewById(R.id.title_discount_tips);
        titleDiscountTips.setVisibility(View.GONE);

        ((TextView) view.findViewById(R.id.title_name)).setText(episodeItem.getTitle());
        ((TextView) view.findViewById(R.id.title_desc)).setText(episodeItem.getShortSynopsis());
        ImageView imageView = view.findViewById(R.id.title_thumbnail);
        Glide.with(imageView)
                .load(AppPreferences.getInstance().getImageServer() + episodeItem.getThumbnail())
                .into(imageView);
        titleContainer.addView(view);
    }

    private void renderItems(List<HomeEpisodeItem> titleList, int startIndex, int endIndex) {
        Logger.log("morgan: start Index = " + startIndex + "; end Index = " + endIndex);
        titleContainer.removeAllViews();
        // When startIndex >= endIndex, the page wraps: the tail of the list is drawn first, then
        // the head. Equal indexes also take this path and draw the whole list once.
        if (startIndex < endIndex) {
            for (int index = startIndex; index < endIndex; index++) {
                addItemView(titleList, index);
            }
        } else {
            // 起始位置在结束位置之后：先放列表尾部，再从头部绕回补齐
            for (int index = startIndex; index < titleList.size(); index++) {
                addItemView(titleList, index);
            }

            for (int index = 0; index < endIndex; index++) {
                addItemView(titleList, index);
            }
        }
    }

    private void showNextPage(List<HomeEpisodeItem> titleList, View _view) {
        ChangeRecommendation changeRecommendation = new ChangeRecommendation();
        changeRecommendation.page_where = "发现_推荐";
        // The module name is appended so each operation module reports under its own key.
        changeRecommendation.recommend_way = ForwardType.DISCOVER_OPERATION.getGetForwardModule() + "_" + getData().getModuleName();
        Analytics.logObject(changeRecommendation);
        // With 10 items: 0-6, then 6 to (12 % 10 = 2), drawn as 6..9 then 0..1, then 2-8. The
        // modulo throws ArithmeticException on an empty list.
        startIndex = endIndex;
        endIndex = (startIndex + 6) % titleList.size();
        renderItems(titleList, startIndex, endIndex);
        sendShowEvents(titleList);
    }

    private static void openEpisode(Context context, HomeEpisodeItem episodeItem, Boolean def) throws Exception {
        if (!def) {
            ViewerAssistantActivity.launcher.startWithTrace((Activity) context, episodeItem.getTitleNo(),
                    ForwardType.DISCOVER_OPERATION, 1,
                    episodeItem.getTraceId(), episodeItem.getTraceInfo());
        } else {
            WebtoonViewerActivity.openViewerWithTrace(context, episodeItem.getTitleNo(), 0, false,
                    ForwardType.DISCOVER_OPERATION,
                    episodeItem.getTraceId(), episodeItem.getTraceInfo());
        }
    }

    private void onItemClick(View _view, HomeEpisodeItem episodeItem, int position) {
        final Context context = _view.getContext();
        if (!NetworkChecker.getInstance().isConnected(_view.getContext())) {
            Toast.makeText(_view.getContext(), "无网络连接T.T", Toast.LENGTH_SHORT).show();
            return;
        }
        // jumpType 1 opens the title detail page, 2 opens the viewer (gated for scroll type), and
        // anything else opens the viewer under the activity forward type.
        if (episodeItem.getJumpType() == 1) {

            EpisodeDetailActivity.Companion.start(context, episodeItem.getTitleNo(), null);
        } else if (episodeItem.getJumpType() == 2) {
            if (!ViewerType.SCROLL.name().equals(episodeItem.getViewer())) {
                WebtoonViewerActivity.openViewer(context, episodeItem.getTitleNo(), 0, false, ForwardType.DISCOVER_OPERATION);
                // Non-scroll viewers return before the click report, so only jumpType 2 with
                // non-scroll viewer skips reporting.
                return;
            } else {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                disposable = ViewerGateHelper.DialogHelper.checkAndOpen(context, episodeItem.getTitleNo(),
                        rightToView -> openEpisode(context, episodeItem, rightToView));
            }
        } else {
            WebtoonViewerActivity.openViewer(context, episodeItem.getTitleNo(), 0, false, ForwardType.DISCOVER_ACTIVITY);
        }

        // Click reporting runs for jumpType 1, the gated scroll path, and the default branch.
        String contentsId = String.valueOf(episodeItem.getTitleNo());

        String imageUrl = ImageUrlUtils.getImageUrl(episodeItem.getThumbnail());

        ForwardType homeNewTitle = ForwardType.DISCOVER_OPERATION;
        WebtoonStatReporter.reportClickRecommendLocation(homeNewTitle.getForwardPage(),
                homeNewTitle.getGetForwardModule() + "_" + getData().getModuleName(),
                position % 6 + 1, episodeItem.getTitle(), contentsId, "", imageUrl,
                0, 0, "", episodeItem.getTraceId(), episodeItem.getTraceInfo());
    }
    /**
     * Reports one item's exposure with its slot within the page (index % 6) and marks it reported
     * so it is not counted again.
     */
    private void sendItemShowEvent(List<HomeEpisodeItem> titleList,int index)
    {
            HomeEpisodeItem episodeItem = titleList.get(index);
            String traceId = episodeItem.getTraceId();
            String traceInfo = episodeItem.getTraceInfo();
            String getForwardModule = ForwardType.DISCOVER_OPERATION.getGetForwardModule() + "_" + getData().getModuleName();
            if (!TextUtils.isEmpty(traceId) && !TextUtils.isEmpty(traceInfo)) {
                WebtoonStatReporter.reportShowRecommendLocationFull(
                        "发现_推荐", getForwardModule, index % 6, episodeItem.getTitleNo(),
                        episodeItem.getThumbnail(), traceId, traceInfo);
            } else {
                WebtoonStatReporter.reportShowRecommendLocationBasic(
                        "发现_推荐", getForwardModule, index % 6, episodeItem.getTitleNo(),
                        episodeItem.getThumbnail());
            }

            ExposureTracker.getInstance().markReported(episodeItem);
    }
    private void sendShowEvents(List<HomeEpisodeItem> titleList) {
        Logger.log("morgan: sendShowEvent(): start Index = " + startIndex + "; end Index = " + endIndex);
        // Follows the same wrap-around order as renderItems so reports match the shown cells.
        if (startIndex < endIndex) {
            for (int index = startIndex; index < endIndex; index++) {
                sendItemShowEvent(titleList,index);
            }
        } else {
            // 起始位置在结束位置之后：先报列表尾部，再从头部绕回补齐
            for (int index = startIndex; index < titleList.size(); index++) {
                sendItemShowEvent(titleList,index);
            }

            for (int index = 0; index < endIndex; index++) {
                sendItemShowEvent(titleList,index);
            }
        }
    }

    /**
     * When the page has wrapped (startIndex >= endIndex), the list tail and head are joined in the
     * same order as renderItems.
     */
    public List<HomeEpisodeItem> getVisibleItems() {
        List<HomeEpisodeItem> titleList = getData().getTitleList();
        if (startIndex < endIndex) {
            return titleList.subList(startIndex, endIndex);
        }
        List<HomeEpisodeItem> visibleItems = new ArrayList<>(titleList.subList(startIndex, titleList.size()));
        visibleItems.addAll(titleList.subList(0, endIndex));
        return visibleItems;
    }

    @Override
    public void onBind(HomeResult.HomeResultData data) {
        super.onBind(data);
        List<HomeEpisodeItem> titleList = data.getTitleList();
        sectionTitle.setText(data.getModuleName());

        sectionDesc.setText(data.getModuleSubName());
            // The description is always shown, even when the sub name is empty.
            sectionDesc.setVisibility(View.VISIBLE);
            if (titleList.size() > 6) {
                changeButton.setVisibility(View.VISIBLE);
                int change_widget_padding_bottom_px = DensityUtils.dpToPx(itemView.getContext(), 23.0F);
                itemView.setPadding(0, 0, 0, change_widget_padding_bottom_px);
            } else {
                changeButton.setVisibility(View.GONE);
                int change_widget_padding_bottom_px = DensityUtils.dpToPx(itemView.getContext(), 0.0F);
                itemView.setPadding(0, 0, 0, change_widget_padding_bottom_px);
            }
        changeButton.setOnClickListener(_view -> showNextPage(titleList,
                _view));
        if (data.isNeedResetGridIndex()) {
            startIndex = 0;
        }
        // The first bind after a reset shows at most the first six items without wrapping.
        endIndex = Math.min(startIndex + 6, titleList.size());
        renderItems(titleList, startIndex, endIndex);
    }

    private void onItemClicked(HomeEpisodeItem episodeItem, int position, View _view) {
        onItemClick(_view, episodeItem, position);
    }
}
