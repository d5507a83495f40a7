package com.naver.linewebtoon.home.rank;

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
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.network.NetworkChecker;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.common.widget.StretchGridLayout;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.home.model.bean.HomeResult;
import com.naver.linewebtoon.mvvmbase.extension.DimenUtils;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.title.rank.RankTitleActivity;
import com.naver.linewebtoon.title.rank.RankType;
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity;

import app.home.benefit.ViewerGateHelper;
import app.home.exposure.ExposureTracker;
import app.home.exposure.WebtoonStatReporter;
import app.session.AppPreferences;

import io.reactivex.disposables.Disposable;

import java.util.List;

import analytics.AnalyticsTracker;

public class RankSectionViewHolder2 extends BaseViewHolder<HomeResult.HomeResultData> {
    private final Context context;
    private final StretchGridLayout titleContainer;
    private final TextView weekRankText;
    private final TextView newRankText;
    private final TextView ticketRankText;
    private final TextView totalRankText;
    private final View newRankDivider;
    private final View ticketDivider;
    private final View totalDivider;
    private HomeResult.HomeResultData data;
    private int selectedRank;

    private static final int[] rankBadges = {
            R.drawable.home_rank_badge_1,
            R.drawable.home_rank_badge_2,
            R.drawable.home_rank_badge_3,
            R.drawable.home_rank_badge_4,
            R.drawable.home_rank_badge_5,
            R.drawable.home_rank_badge_6
    };
    private Disposable disposable;

    public RankSectionViewHolder2(int res, ViewGroup parent) {
        super(res, parent);
        context = itemView.getContext();

        titleContainer = itemView.findViewById(R.id.title_container);
        weekRankText = itemView.findViewById(R.id.week_rank);
        newRankText = itemView.findViewById(R.id.new_rank);
        totalRankText = itemView.findViewById(R.id.total_rank);
        ticketRankText = itemView.findViewById(R.id.ticket_rank);
        newRankDivider = itemView.findViewById(R.id.newRankDivider);
        ticketDivider = itemView.findViewById(R.id.ticketDivider);
        totalDivider = itemView.findViewById(R.id.totalDivider);
    }

    private void bindGridItems(List<HomeEpisodeItem> list) {
        // Old cells are cleared first, so switching tabs replaces the grid instead of adding to
        // it.
        titleContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(titleContainer.getContext());
        for (int i = 0; i < list.size(); i ++) {
            final HomeEpisodeItem item = list.get(i);
            if (item == null) {
                continue;
            }
            final int index = i;
            final View view = inflater.inflate(R.layout.home_section_rank_grid_item2, titleContainer, false);
            final TextView ticketCount = view.findViewById(R.id.ticketCount);
            final ImageView rankBadge = view.findViewById(R.id.rank_badge);
            // The badge follows the item's position in the list, so the first six positions get
            // badges 1 to 6. A null item is skipped but still uses up its position.
            if (i < rankBadges.length) {
                rankBadge.setImageResource(rankBadges[i]);
                rankBadge.setVisibility(View.VISIBLE);
            } else {
                rankBadge.setVisibility(View.GONE);
            }

            // The monthly-pass count is shown only when it is positive; a count of zero or less
            // hides the label.
            if (item.getPassCount() > 0) {
                ticketCount.setText(String.format("%s月票", DimenUtils.formatCount(item.getPassCount())));
                ticketCount.setVisibility(View.VISIBLE);
            } else {
                ticketCount.setVisibility(View.GONE);
            }

            view.setOnClickListener(v -> {
                onGridItemClick(item, index, v);
            });
            final TextView titleName = view.findViewById(R.id.title_name);
            titleName.setText(item.getTitle());
            final TextView titleDesc = view.findViewById(R.id.title_desc);
            // The genre label is set only when the genre map has the code; otherwise the cell
            // keeps the layout's default text.
            if (getData() != null && getData().getGenreMap() != null) {
                Genre genreRes = getData().getGenreMap().get(item.getGenreCode());
                if (genreRes != null) {
                    titleDesc.setText(genreRes.getName());
                }
            }
            ImageView titleThumbnail = view.findViewById(R.id.title_thumbnail);
            // The thumbnail path from the item is appended directly to the configured image
            // server.
            Glide.with(titleThumbnail)
                    .load(AppPreferences.getInstance().getImageServer() + item.getThumbnail())
                    .into(titleThumbnail);
            titleContainer.addView(view);
        }
    }

    @Override
    public void onBind(HomeResult.HomeResultData data) {
        super.onBind(data);
        this.data = data;
        // The "more" button opens the rank page for the tab selected at the time of the click, not
        // the one selected at bind time.
        itemView.findViewById(R.id.home_section_grid_item_container).setOnClickListener(v -> {
            RankTitleActivity.start(this.context, RankType.findRankType(selectedRank));
            AnalyticsTracker.getInstance().trackEvent("发现_推荐页_排行_更多按钮", "discover-page_leaderboards-more-btn");
        });

        // Each tab click does three things in order: it updates the visible selection, persists
        // the index for the next bind, and reports exposure for the whole list of that tab.
        weekRankText.setOnClickListener(v -> {
            selectRankTab(0);
            saveRankPosition(0);
            trackRankExposure(0);
        });

        newRankText.setOnClickListener(v -> {
            onNewRankClick(v);
        });

        totalRankText.setOnClickListener(v -> {
            onTotalRankClick(v);
        });

        ticketRankText.setOnClickListener(v -> {
            onTicketRankClick(v);
        });

        // Each tab and the divider paired with it are shown or hidden according to the length of
        // that tab's list.
        if (isRankListTooShort(this.data.getTitleWeeklyRanking())) {
            weekRankText.setVisibility(View.GONE);
            newRankDivider.setVisibility(View.GONE);
        } else {
            weekRankText.setVisibility(View.VISIBLE);
            newRankDivider.setVisibility(View.VISIBLE);
        }

        if (isRankListTooShort(this.data.getTitleNewRanking())) {
            newRankText.setVisibility(View.GONE);
            ticketDivider.setVisibility(View.GONE);
        } else {
            newRankText.setVisibility(View.VISIBLE);
            ticketDivider.setVisibility(View.VISIBLE);
        }

        if (isRankListTooShort(this.data.getTitleGarreVioWeekRanking())) {
            ticketRankText.setVisibility(View.GONE);
            totalDivider.setVisibility(View.GONE);
        } else {
            ticketRankText.setVisibility(View.VISIBLE);
            totalDivider.setVisibility(View.VISIBLE);
        }

        if (isRankListTooShort(this.data.getTitleTotalRanking())) {
            totalRankText.setVisibility(View.GONE);
            ticketDivider.setVisibility(View.GONE);
        } else {
            totalRankText.setVisibility(View.VISIBLE);
        }

        // The new-user flag is set before the rank position is read below.
        RankType.setIsNewUser(data.isNewUser());

        // Skip to the next tab while the saved one has too few titles to show
        int selectedMenuIndex = RankType.getRankedPosition();
        // The saved tab is moved forward one step at a time, in index order: 0 weekly, 1 new, 2
        // total. For example, a saved 0 with short weekly and new lists ends at 2. Index 3, the
        // monthly-pass tab, is never checked here and is selected as stored.
        if (selectedMenuIndex == 0 && isRankListTooShort(this.data.getTitleWeeklyRanking())) {
            selectedMenuIndex += 1;
        }
        if (selectedMenuIndex == 1 && isRankListTooShort(this.data.getTitleNewRanking())) {
            selectedMenuIndex += 1;
        }
        if (selectedMenuIndex == 2 && isRankListTooShort(this.data.getTitleTotalRanking())) {
            selectedMenuIndex += 1;
        }

        selectRankTab(selectedMenuIndex);
    }

    /**
     * The position maps as follows: 0 weekly, 1 new, 2 total, 3 monthly pass. Any other value only
     * records selectedRank; colours and the grid stay as they were.
     */
    public void selectRankTab(int position) {
        selectedRank = position;
        switch (position) {
            case 0: // 上升榜
                weekRankText.setTextColor(context.getResources().getColor(android.R.color.black));
                newRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                ticketRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                totalRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                if (null != data && data.getTitleWeeklyRanking() != null && data.getTitleWeeklyRanking().size() > 5) {
                    bindGridItems(data.getTitleWeeklyRanking());
                }
                break;
            case 1: // 新作榜
                weekRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                newRankText.setTextColor(context.getResources().getColor(android.R.color.black));
                totalRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                ticketRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                if (null != data && data.getTitleNewRanking() != null && data.getTitleNewRanking().size() > 5) {
                    bindGridItems(data.getTitleNewRanking());
                }
                break;
            case 2: // 总榜
                weekRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                newRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                ticketRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                totalRankText.setTextColor(context.getResources().getColor(android.R.color.black));
                if (null != data && data.getTitleTotalRanking() != null && data.getTitleTotalRanking().size() > 5) {
                    bindGridItems(data.getTitleTotalRanking());
                }
                break;
            case 3: // 月票榜
                weekRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                newRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                totalRankText.setTextColor(context.getResources().getColor(R.color.home_titles_rank));
                ticketRankText.setTextColor(context.getResources().getColor(android.R.color.black));
                if (null != data && data.getTitleGarreVioWeekRanking() != null && data.getTitleGarreVioWeekRanking().size() > 5) {
                    bindGridItems(data.getTitleGarreVioWeekRanking());
                }
                break;
        }
    }

    private void onNewRankClick(View v) {
        selectRankTab(1);
        saveRankPosition(1);
        trackRankExposure(1);
    }

    private void onTotalRankClick(View v) {
        selectRankTab(2);
        saveRankPosition(2);
        trackRankExposure(2);
    }

    private void onTicketRankClick(View v) {
        selectRankTab(3);
        saveRankPosition(3);
        trackRankExposure(3);
    }

    /**
     * Passing false opens the assistant activity, which casts context to Activity, so the context
     * must be an Activity. Passing true opens the viewer at episode 0 with the trace data.
     */
    private static void openEpisodeViewer(Context context, HomeEpisodeItem item, Boolean b) throws Exception {
        if (!b) {
            ViewerAssistantActivity.Companion.start((Activity) context, item.getTitleNo(), ForwardType.DISCOVER_RANK, 1,
                    item.getTraceId(), item.getTraceInfo());
        } else {
            WebtoonViewerActivity.startViewerWithTrace(context, item.getTitleNo(), 0, false, ForwardType.DISCOVER_RANK,
                    item.getTraceId(), item.getTraceInfo());
        }
    }

    private void onEpisodeItemClick(View v, HomeEpisodeItem item, int index) {
        Context context = v.getContext();
        // With no connection, the user sees a toast and nothing is opened or reported.
        if (!NetworkChecker.getInstance().isConnected(v.getContext())) {
            Toast.makeText(v.getContext(), "无网络连接T.T", Toast.LENGTH_SHORT).show();
            return;
        }

        // A title whose viewer is not SCROLL opens directly, except on the monthly-pass tab. Every
        // other case goes through the viewer access check below.
        if (!ViewerType.SCROLL.name().equals(item.getViewer()) && selectedRank != 3) {
            WebtoonViewerActivity.startViewer(context, item.getTitleNo(), 0, false, ForwardType.DISCOVER_RANK);
            return;
        }
        // Any access check still pending is disposed before a new one starts, so a fast second tap
        // cannot open two viewers.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ViewerGateHelper.DialogHelper.checkAndOpen(context, item.getTitleNo(), b -> {
            openEpisodeViewer(context, item, b);
        });

        final String titleThumbnail = ImageUrlUtils.getImageUrl(item.getThumbnail());
        String modeName = "";
        // The module name comes from the saved preference position, not from selectedRank. The two
        // match after a tab click, but can differ after onBind skips past a short list.
        switch (RankType.getRankedPosition()) {
            case 0:
                modeName = "上升榜";
                break;
            case 1:
                modeName = "新作榜";
                break;
            case 2:
                modeName = "总榜";
                break;
            case 3:
                modeName = "月票榜";
                break;
        }
        final String getforwardModule = ForwardType.DISCOVER_RANK.getGetForwardModule() + "_" + modeName;

        WebtoonStatReporter.reportClickRecommendLocation(
                ForwardType.DISCOVER_RANK.getForwardPage(), getforwardModule,
                index + 1, item.getTitle(), String.valueOf(item.getTitleNo()),
                "", titleThumbnail, 0, 0,
                "", item.getTraceId(), item.getTraceInfo());
    }

    /**
     * Every item of the chosen list is reported, not only the cells shown. Items with both trace
     * fields present use the trace variant of the report.
     */
    private void trackRankExposure(int mode) {
        String modeName = "";
        List<HomeEpisodeItem> items = null;
        if (mode == 0) {
            modeName = "上升榜";
            items = data.getTitleWeeklyRanking();
        } else if (mode == 1) {
            modeName = "新作榜";
            items = data.getTitleNewRanking();
        } else if (mode == 2) {
            modeName = "总榜";
            items = data.getTitleTotalRanking();
        } else if (mode == 3) {
            modeName = "月票榜";
            items = data.getTitleGarreVioWeekRanking();
        }

        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                final HomeEpisodeItem item = items.get(i);
                final String traceId = item.getTraceId();
                final String traceInfo = item.getTraceInfo();
                final String getForwardModule = ForwardType.DISCOVER_RANK.getGetForwardModule() + "_" + modeName;
                if (TextUtils.isEmpty(traceId) || TextUtils.isEmpty(traceInfo)) {
                    WebtoonStatReporter.reportShowRecommendLocationBasic("发现_推荐", getForwardModule, i, item.getTitleNo(), item.getThumbnail());
                } else {
                    WebtoonStatReporter.reportShowRecommendLocationFull("发现_推荐", getForwardModule, i, item.getTitleNo(), item.getThumbnail(), traceId, traceInfo);
                }
                // Each item is marked as reported whichever kind of report was sent.
                ExposureTracker.getInstance().markReported(item);
            }
        }
    }

    private void onGridItemClick(HomeEpisodeItem item, int index, View view) {
        onEpisodeItemClick(view, item, index);
    }

    /**
     * A ranking counts as too short when it is null, empty or has fewer than six items.
     * selectRankTab binds a list only when its size is above five, so the two checks agree and
     * hidden tabs never bind.
     */
    private boolean isRankListTooShort(List<HomeEpisodeItem> items) {
        return ListUtils.isEmpty(items) || items.size() < 6;
    }

    /**
     * This stores the tab index in preferences so that onBind restores it on the next bind.
     */
    private void saveRankPosition(int position) {
        AppPreferences.getInstance().setSelectedMenuIndex(position);
    }
}
