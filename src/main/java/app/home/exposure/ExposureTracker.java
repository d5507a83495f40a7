package app.home.exposure;

import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.home.HomeActivitySingleTitleViewHolder;
import com.naver.linewebtoon.home.HomeActivityTitleViewHolder;
import com.naver.linewebtoon.home.HomeDmRecommendViewHolder;
import com.naver.linewebtoon.home.HomeNewTitleViewHolder;
import com.naver.linewebtoon.home.HomeOperationTitleViewHolder;
import com.naver.linewebtoon.home.HomeRecentlySeenViewHolder;
import com.naver.linewebtoon.home.banner.BannerViewHolder2;
import com.naver.linewebtoon.home.find.adapter.HomeDeriveAdapter;
import com.naver.linewebtoon.home.find.holder.DeriveBannerHolder;
import com.naver.linewebtoon.home.find.holder.DeriveCustomizeHolder;
import com.naver.linewebtoon.home.find.holder.DeriveRankHolder;
import com.naver.linewebtoon.home.find.model.bean.BannerItem;
import com.naver.linewebtoon.home.find.model.bean.ModuleBean;
import com.naver.linewebtoon.home.find.model.bean.ModuleBeanSubItem;
import com.naver.linewebtoon.home.model.bean.Banner;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.home.model.bean.HomeMenu;
import com.naver.linewebtoon.home.model.bean.HomeResult;
import com.naver.linewebtoon.home.rank.RankSectionViewHolder2;
import com.naver.linewebtoon.title.genre.GenrePageFragment;
import com.naver.linewebtoon.title.model.Title;
import com.naver.linewebtoon.title.rank.RankType;

import app.security.ClickThrottle;

import display.DensityUtils;

import screen.ScreenUtils;

import logging.Logger;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps exposure state for the home, discover and genre lists in one shared instance; getInstance
 * is unsynchronized, so all calls are expected on the main thread.
 */
public class ExposureTracker {
    private static ExposureTracker instance;
    private HashMap<Integer, ViewerFlags> flagsByPosition = new HashMap<>();
    /** 发现页大banner是否可上报 */
    private boolean bannerSent = true;
    private int firstVisiblePosition;
    private HomeMenu currentMenu;
    /** 页面show事件缓存列表 */
    private final ArrayList<Object> exposedItems = new ArrayList<>();
    private final ArrayList<Object> reportedItems = new ArrayList<>();
    private HashMap<Integer, Boolean> genreExposed = new HashMap<>();


    private ExposureTracker() {
    }

    public static ExposureTracker getInstance() {
        if (instance == null) {
            instance = new ExposureTracker();
        }
        return instance;
    }

    /**
     * 活动单作品曝光
     */
    private void reportActivitySingleTitle(HomeActivitySingleTitleViewHolder activity, int displayHeight, int originalHeight) {
        if (activity != null && displayHeight >= originalHeight * 0.8F) {
            HomeResult.HomeResultData data = activity.getData();
            HomeEpisodeItem item = data.getTitleList().get(0);
            exposedItems.add(item);
            if (reportedItems.contains(item)) {
                return;
            }
            ForwardType forward = ForwardType.DISCOVER_ACTIVITY;
            String page = forward.getForwardPage();
            String content = forward.getGetForwardModule()+"_" + data.getModuleName();
            WebtoonStatReporter.reportShowRecommendLocationBasic(page, content, 1, item.getTitleNo(), item.getThumbnail());
        }
    }

    /**
     * 首页轮播图曝光
     */
    private void reportBanner(BannerViewHolder2 holder, int displayHeight, int originalHeight) {
        if (holder != null && displayHeight >= originalHeight * 0.8F) {
            int position = holder.getCurrentPosition();
            // Reports the page now showing in the carousel, with a one-based position_number.
            Banner banner = holder.getData().get(position);
            exposedItems.add(banner);
            if (!reportedItems.contains(banner)) {
                int titleNo = 0;
                try {
                    // When no linked title number is set, it is read from the link URL: "titleNo"
                    // for title type 1, "novelId" otherwise; it stays 0 if the parameter is
                    // missing.
                    if (banner.getLinkTitleNo() == 0) {
                        Uri uri = Uri.parse(banner.getLinkUrl());
                        String queryParameter;
                        if (banner.getTitleType() == 1) {
                            queryParameter = uri.getQueryParameter("titleNo");
                        } else {
                            queryParameter = uri.getQueryParameter("novelId");
                        }
                        if (!TextUtils.isEmpty(queryParameter)) {
                            titleNo = Integer.parseInt(queryParameter);
                        }
                    } else {
                        titleNo = banner.getLinkTitleNo();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    JSONObject object = new JSONObject();
                    ForwardType forward = ForwardType.DISCOVER_BANNER;
                    tracker.track("ShowRecommendLocation",
                            object.put("page_where", forward.getForwardPage())
                            .put("recommend_way", forward.getGetForwardModule()).put("position_number", position + 1)
                            .put("recommended_titleNo", String.valueOf(titleNo))
                            .put("title_type", banner.getTitleType() == 1 ? "" : "小说")
                            .put("image_id", ImageUrlUtils.cutImageUrl(banner.getImageUrl())));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 推荐列表系列曝光
     */
    private void reportRecommendList(List<HomeEpisodeItem> itemList, ForwardType forward, String content, int displayHeight, int originalHeight, int threshold,int realTop) {
        if (itemList == null || itemList.size() == 0) {
            return;
        }
        int end = 0;
        int start = 0;
        int listSize = itemList.size();
        // Lists longer than three are treated as two rows of three. Above 0.8 visible, both rows
        // report; from 0.5 to 0.8, only the row on the side still on screen; below 0.5, nothing.
        // Short lists report one row only when above 0.8.
        if (listSize > 3) {
            if (displayHeight >= originalHeight * 0.8F) {
                end = 6;
            } else if (displayHeight >= originalHeight * 0.5F) {
                // realTop is the unclamped top; above the header bottom means the card is entering
                // from below, so its first row is the visible one.
                if (realTop > threshold) {
                    end = 3;
                } else {
                    start = 3;
                    end = 6;
                }
            }
        } else {
            if (displayHeight >= originalHeight * 0.8F) {
                end = 3;
            }
        }
        // Keeps the range inside the list, e.g. a five-item list fully shown reports indices 0..4.
        end = Math.min(end, itemList.size());
        Logger.debug("exposure: end>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> " + end);
        for (int j = start; j < end; j++) {
            HomeEpisodeItem item = itemList.get(j);
            // Every visible item is recorded even if already reported, so it stays in
            // reportedItems after the swap at the end of the scan and is not reported again while
            // it stays visible.
            exposedItems.add(item);
            if (reportedItems.contains(item)) {
                continue;
            }
            String traceId = item.getTraceId();
            String traceInfo = item.getTraceInfo();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(forward.getGetForwardModule());
            if (!TextUtils.isEmpty(content)) {
                stringBuilder.append("_").append(content);
            }
            String module = stringBuilder.toString();
            if (TextUtils.isEmpty(traceId) || TextUtils.isEmpty(traceInfo)) {
                WebtoonStatReporter.reportShowRecommendLocationBasic("发现_推荐", module, j, item.getTitleNo(), item.getThumbnail());
            } else {
                WebtoonStatReporter.reportShowRecommendLocationFull("发现_推荐", module, j, item.getTitleNo(), item.getThumbnail(), traceId, traceInfo);
            }
        }
    }

    /**
     * 最近看过卡片曝光
     */
    private void reportRecentlySeen(HomeRecentlySeenViewHolder recentlySeen, int displayHeight, int originalHeight) {
        if (displayHeight >= originalHeight * 0.8) {
            List<HomeEpisodeItem> data = recentlySeen.getData();
            for (int i = 0; i < data.size(); i++) {
                HomeEpisodeItem item = data.get(i);
                exposedItems.add(item);
                // Unlike the other lists this stops at the first item already reported, so later
                // items in the card are skipped on that pass.
                if (reportedItems.contains(item)) {
                    break;
                }
                String shortSynopsis = item.getSecondShortSynopsis();
                if (TextUtils.equals(shortSynopsis, "为你推荐") || TextUtils.equals(shortSynopsis, "关注")) {
                    WebtoonStatReporter.reportShowRecommendLocationBasic("发现_推荐", ForwardType.DISCOVER_RECOMMEND_FOR_YOU.getGetForwardModule(), i, item.getTitleNo(), item.getThumbnail());
                } else {
                    WebtoonStatReporter.reportShowRecommendLocationBasic("发现_推荐", ForwardType.DISCOVER_FOLLOW_UP.getGetForwardModule(), i, item.getTitleNo(), item.getThumbnail());
                }
            }
        }
    }


    /**
     * 遍历当前可见项，按显示比例上报上下两部分的曝光
     */
    private void reportVisibleItems(HomeDeriveAdapter adapter, RecyclerView recyclerView, int start, int end) {
        for (int position = start; position <= end; position++) {
            int typeInt = adapter.getItemViewType(position);
            // A new ViewerFlags is stored only when its holder is found below, so positions never
            // laid out keep no state.
            ViewerFlags flags = flagsByPosition.get(position);
            if (flags == null) {
                flags = new ViewerFlags();
            }

            RecyclerView.ViewHolder view = recyclerView.findViewHolderForAdapterPosition(position);
            if (view != null && view.itemView != null) {
                Rect visibleRect = new Rect();
                view.itemView.getGlobalVisibleRect(visibleRect);
                int itemHeight = view.itemView.getHeight();
                // The visible area starts below the status bar plus a 120dp header plus one pixel;
                // anything above it counts as hidden, so top is clamped to it before the height is
                // measured.
                int barHeight = ScreenUtils.getStatusBarHeight() + 1 + ClickThrottle.dpToPx(120, view.itemView.getContext());
                int top = visibleRect.top;
                if (top < barHeight) {
                    top = barHeight;
                }
                int displayHeight = visibleRect.bottom - top;
                if (displayHeight >= itemHeight * 0.8F) {
                    // Here autoPlay guards the top half and showLike the bottom half;
                    // reportDeriveCustomize clears the flag after reporting.
                    if (flags.autoPlay) {
                        reportDeriveCustomize(typeInt, true, view, flags);
                        Logger.debug("exposure: send top 3 item.");
                    }
                    if (flags.showLike) {
                        reportDeriveCustomize(typeInt, false, view, flags);
                        Logger.debug("exposure: send bottom 3 item.");
                    }
                } else if (displayHeight >= itemHeight * 0.4F) {
                    if (top > barHeight) {
                        if (flags.autoPlay) {
                            reportDeriveCustomize(typeInt, true, view, flags);
                            Logger.debug("exposure: send top 3 item.");
                        }
                    } else {
                        if (flags.showLike) {
                            reportDeriveCustomize(typeInt, false, view, flags);
                            Logger.debug("exposure: send bottom 3 item");
                        }
                    }
                }

                // Re-arm flags once the part has mostly left: below 0.1 both halves reset, below
                // 0.5 only the half on the side that scrolled away. The gap between the report and
                // reset thresholds stops repeated reports while scrolling back and forth.
                if (displayHeight < itemHeight * 0.1F) {
                    flags.autoPlay = true;
                    flags.showLike = true;
                    Logger.debug("exposure: reset all flag.");
                } else if (displayHeight < itemHeight * 0.5F) {
                    if (top > barHeight) {
                        flags.showLike = true;
                        Logger.debug("exposure: reset bottom flag.");
                    } else {
                        flags.autoPlay = true;
                        Logger.debug("exposure: reset top flag.");
                    }
                }
                flagsByPosition.put(position, flags);
            }
        }
    }

    /**
     * Re-arms all three parts at one position so the next scan reports them again; positions
     * without stored flags are ignored.
     */
    public void resetFlagsAt(int position) {
        ViewerFlags flags = flagsByPosition.get(position);
        if (flags == null) {
            return;
        }
        flags.autoPlay = true;
        flags.showTitle = true;
        flags.showLike = true;
    }

    /**
     * 重置banner上报标记和已上报列表
     */
    public void resetBannerState() {
        bannerSent = true;
        reportedItems.clear();
    }

    /**
     * 重置不在可见范围内项的曝光标记
     */
    private void resetFlagsOutside(int start, int end, int itemCount) {
        if (start > 0) {
            for (int i = 0; i < start; i++) {
                ViewerFlags flags = flagsByPosition.get(i);
                if (flags == null) {
                    continue;
                }
                flags.autoPlay = true;
                flags.showTitle = true;
                flags.showLike = true;
            }
        }
        // end is -1 when nothing is visible; then positions after the range are not reset. A start
        // of -1 skips the first loop as well.
        if (end != -1 && end + 1 < itemCount) {
            for (int i = end + 1; i < itemCount; i++) {
                ViewerFlags flags = flagsByPosition.get(i);
                if (flags == null) {
                    continue;
                }
                flags.autoPlay = true;
                flags.showTitle = true;
                flags.showLike = true;
            }
        }
    }

    /**
     * banner图不在屏幕最上方即刷新下一次上报
     */
    private void reportBigBanner(HomeDeriveAdapter adapter, RecyclerView recyclerView, int start) {
        if (adapter.getItemViewType(start) == 0) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(start);
            if (holder == null || holder.itemView == null) {
                return;
            }
            Rect rect = new Rect();
            holder.itemView.getGlobalVisibleRect(rect);
            float height = holder.itemView.getHeight();
            // The banner counts as shown while its visible bottom is lower than 0.8 of its height
            // plus the status bar; bannerSent stops it reporting again until another type takes
            // the first visible slot.
            if (rect.bottom > height * 0.8F + ScreenUtils.getStatusBarHeight()) {
                if (bannerSent) {
                    DeriveBannerHolder deriveBannerHolder = (DeriveBannerHolder) holder;
                    HomeMenu menu = deriveBannerHolder.getMenu();
                    ArrayList<BannerItem> data = deriveBannerHolder.getBannerList();
                    int currentIndex = deriveBannerHolder.getCurrentIndex();
                    if (data != null && menu != null) {
                        BannerItem header = data.get(currentIndex);
                        header.setSensorUpload(true);
                        String categoryName = menu.getName();
                        String nameOfType = menu.getType().equals("GENRE") ? "分类菜单_" : "普通菜单_";
                        WebtoonStatReporter.reportShowRecommendLocationBasic("发现_" + nameOfType + categoryName, "轮播图", currentIndex, header.getLinkTitleNo(), header.getImageUrl());
                    }
                    bannerSent = false;
                    Logger.debug("exposure: send big banner event.");
                }
            }
        } else {
            bannerSent = true;
            Logger.debug("exposure: reset banner flag.");
        }
    }

    /**
     * 发现页滑动曝光检测
     */
    public void trackScroll(RecyclerView recyclerView, HomeDeriveAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        int itemCount = adapter.getItemCount();
        // Runs before the range check, so positions off screen are re-armed even when this pass
        // reports nothing.
        resetFlagsOutside(start, end, itemCount);
        if (start != -1 && end != -1 && start < itemCount && end < itemCount) {
            // Read by isViewMostlyVisible, which only returns true while the list is scrolled to
            // its first item.
            firstVisiblePosition = start;
            reportVisibleItems(adapter, recyclerView, start, end);
            reportRankIfVisible(adapter, recyclerView, start, end);
            reportBigBanner(adapter, recyclerView, start);
        }
    }

    /**
     * Rank cards report three rows (top, mid, bottom) separately, each guarded by one flag in
     * ViewerFlags: true means "may report", cleared on report, set again when that part scrolls
     * away.
     */
    public void trackRankItem(int pos, RecyclerView.ViewHolder holder) {
        ViewerFlags flags = flagsByPosition.get(pos);
        if (flags == null) {
            flags = new ViewerFlags();
        }
        Rect visibleRect = new Rect();
        holder.itemView.getGlobalVisibleRect(visibleRect);
        int itemHeight = holder.itemView.getHeight();
        int barHeight = ScreenUtils.getStatusBarHeight() + 1 + ClickThrottle.dpToPx(120, holder.itemView.getContext());
        int top = visibleRect.top;
        if (top < barHeight) {
            top = barHeight;
        }
        int displayHeight = visibleRect.bottom - top;
        Logger.debug("exposure: rank displayHeight = " + displayHeight);
        if (displayHeight >= itemHeight * 0.8F) {
            if (flags.autoPlay) {
                flags.autoPlay = false;
                Logger.debug("exposure: send rank top 3 item.");
                reportRankItem(0, holder);
            }
            if (flags.showTitle) {
                flags.showTitle = false;
                Logger.debug("exposure: send rank mid 3 item.");
                reportRankItem(1, holder);
            }
            if (flags.showLike) {
                flags.showLike = false;
                Logger.debug("exposure: send rank bottom 3 item.");
                reportRankItem(2, holder);
            }
        } else if (displayHeight >= itemHeight * 0.6F) {
            if (top > barHeight) {
                Logger.debug("exposure: topflag = " + flags.autoPlay + "; mid flag = " + flags.showTitle + "i = " + pos);
                if (flags.autoPlay) {
                    flags.autoPlay = false;
                    Logger.debug("exposure: send rank top 3 item.");
                    reportRankItem(0, holder);
                }
                if (flags.showTitle) {
                    flags.showTitle = false;
                    Logger.debug("exposure: send rank mid 3 item.");
                    reportRankItem(1, holder);
                }
            } else {
                if (flags.showLike) {
                    flags.showLike = false;
                    Logger.debug("exposure: send rank bottom 3 item");
                    reportRankItem(2, holder);
                }
            }
        } else if (displayHeight >= itemHeight * 0.3F) {
            if (top > barHeight) {
                if (flags.autoPlay) {
                    flags.autoPlay = false;
                    Logger.debug("exposure: send rank top 3 item.");
                    reportRankItem(0, holder);
                }
            } else {
                if (flags.showLike) {
                    flags.showLike = false;
                    Logger.debug("exposure: send rank bottom 3 item");
                    reportRankItem(2, holder);
                }
            }
        }

        if (displayHeight < itemHeight * 0.1F) {
            flags.showLike = true;
            flags.autoPlay = true;
            flags.showTitle = true;
            Logger.debug("exposure: reset rank all flag.");
        } else if (displayHeight < itemHeight * 0.7F) {
            if (top > barHeight) {
                flags.showLike = true;
                Logger.debug("exposure: reset rank bottom flag.");
            } else {
                flags.autoPlay = true;
                Logger.debug("exposure: reset rank top flag.");
            }
        } else if (displayHeight < itemHeight * 0.3F) {
            if (top > barHeight) {
                flags.showLike = true;
                flags.showTitle = true;
                Logger.debug("exposure: reset rank bottom&mid flag.");
            } else {
                flags.autoPlay = true;
                flags.showTitle = true;
                Logger.debug("exposure: reset rank top&mid flag.");
            }
        }
        flagsByPosition.put(pos, flags);
    }

    private void reportRankItem(int num, RecyclerView.ViewHolder holder) {
        if (holder instanceof DeriveRankHolder) {
            DeriveRankHolder deriveRankHolder = (DeriveRankHolder) holder;
            int rank = deriveRankHolder.getPageIndex();
            HomeMenu menu = deriveRankHolder.getMenu();
            ModuleBean moduleBean = deriveRankHolder.getModuleBean();
            if (menu == null || moduleBean == null) {
                return;
            }
            List<ModuleBeanSubItem> workList = moduleBean.getWorkList();
            // Rows are indexed within a page of three; e.g. page 2, bottom row (num 2) gives work
            // index 2 + 2*3 = 8. Indices past the list size report nothing.
            num += rank * 3;
            if (workList != null && num < workList.size()) {
                String categoryName = menu.getName();
                String nameOfType = menu.getType().equals("GENRE") ? "分类菜单_" : "普通菜单_";
                WebtoonStatReporter.reportShowRecommendLocationBasic("发现_" + nameOfType + categoryName, moduleBean.getModuleName(), num,
                        workList.get(num).getWorkId(), workList.get(num).getThumbnailMobile());
            }
        }
    }

    private void reportRankIfVisible(HomeDeriveAdapter adapter, RecyclerView recyclerView, int start, int end) {
        for (int i = start; i <= end; i++) {
            int type = adapter.getItemViewType(i);
            // Only the first rank card (type 4) in the visible range is tracked; later ones in the
            // same range are skipped by the break.
            if (type == 4) {
                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                if (vh != null && vh.itemView != null) {
                    trackRankItem(i, vh);
                }
                break;
            }
        }
    }

    /**
     * 上下两部分曝光规则
     */
    private void reportDeriveCustomize(int type, boolean top, RecyclerView.ViewHolder
            view, ViewerFlags flags) {
        int start = 0;
        int end = 0;
        // Only view types 1 to 3 are customized modules; other types report nothing and leave
        // their flags unchanged.
        if (type == 1 || type == 2 || type == 3) {
            DeriveCustomizeHolder deriveCustomizeHolder = (DeriveCustomizeHolder) view;
            ModuleBean moduleBean = deriveCustomizeHolder.getModuleBean();
            HomeMenu menu = deriveCustomizeHolder.getMenu();
            if (moduleBean == null || moduleBean.getWorkList() == null || moduleBean.getWorkList().size() <= 0 || menu == null) {
                return;
            }
            // Typesetting 1 and 3 show two works per half, others three; e.g. bottom half is
            // indices 2..3 or 3..5, cut to the list size.
            boolean singleTheme = moduleBean.getTypesetting() == 1 || moduleBean.getTypesetting() == 3;
            if (top) {
                start = 0;
                end = singleTheme ? 2 : 3;
            } else {
                start = singleTheme ? 2 : 3;
                end = singleTheme ? 4 : 6;
            }
            end = Math.min(end, moduleBean.getWorkList().size());
            for (int i = start; i < end; i++) {
                ModuleBeanSubItem item = moduleBean.getWorkList().get(i);
                String categoryName = menu.getName();
                String nameOfType = menu.getType().equals("GENRE") ? "分类菜单_" : "普通菜单_";
                WebtoonStatReporter.reportShowRecommendLocationBasic("发现_" + nameOfType + categoryName, moduleBean.getModuleName(), i, item.getWorkId(), item.getThumbnailMobile());
            }
            if (top) {
                flags.autoPlay = false;
            } else {
                flags.showLike = false;
            }
        }
    }

    /**
     * Measures the whole view without the header clamp and also requires the first visible
     * position from the last scan to be 0.
     */
    public boolean isViewMostlyVisible(View view) {
        Rect visibleRect = new Rect();
        view.getGlobalVisibleRect(visibleRect);
        int itemHeight = view.getHeight();
        int displayHeight = visibleRect.bottom - visibleRect.top;
        return displayHeight > itemHeight * 0.8F && firstVisiblePosition == 0;
    }

    /**
     * Keeps the stored entries and only re-arms them, so every tracked position reports again when
     * next visible.
     */
    public void resetAllFlags() {
        for (Map.Entry<Integer, ViewerFlags> entry : flagsByPosition.entrySet()) {
            ViewerFlags flags = entry.getValue();
            flags.autoPlay = true;
            flags.showTitle = true;
            flags.showLike = true;
        }
    }

    /**
     * 首页滑动曝光检测，已上报项排重
     */
    public void trackHomeScroll(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (adapter == null) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        try {
            // exposedItems holds only what is visible in this pass; at the end it replaces
            // reportedItems, so an item reports again only after it leaves the screen and comes
            // back.
            exposedItems.clear();
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int start = layoutManager.findFirstVisibleItemPosition();
            firstVisiblePosition = start;
            int end = layoutManager.findLastVisibleItemPosition();
            int itemCount = adapter.getItemCount();
            if (start != -1 && end != -1 && start < itemCount && end < itemCount) {
                for (int i = start; i <= end; i++) {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                    if (baseViewHolder == null) {
                        continue;
                    }
                    Rect visibleRect = new Rect();
                    baseViewHolder.itemView.getGlobalVisibleRect(visibleRect);
                    int origHeight = baseViewHolder.itemView.getHeight();
                    int barHeight = ScreenUtils.getStatusBarHeight() + 1 + ClickThrottle.dpToPx(120, baseViewHolder.itemView.getContext());
                    int top = visibleRect.top;
                    if (top < barHeight) {
                        top = barHeight;
                    }
                    int displayHeight = visibleRect.bottom - top;
                    int typeInt = adapter.getItemViewType(i);
                    if (typeInt == 1) {
                        reportBanner((BannerViewHolder2) baseViewHolder, displayHeight, origHeight);
                    } else if (typeInt == 2) {
                        reportRecentlySeen((HomeRecentlySeenViewHolder) baseViewHolder, displayHeight, origHeight);
                    } else if (typeInt == 3) {
                        HomeDmRecommendViewHolder recommendViewHolder = (HomeDmRecommendViewHolder) baseViewHolder;
                        List<HomeEpisodeItem> itemList = recommendViewHolder.getCurrentTitles();
                        reportRecommendList(itemList, ForwardType.DISCOVER_RECOMMEND, "", displayHeight, origHeight, barHeight, visibleRect.top);
                    } else if (typeInt == 5) {
                        HomeNewTitleViewHolder homeNewTitleViewHolder = (HomeNewTitleViewHolder) baseViewHolder;
                        List<HomeEpisodeItem> itemList = homeNewTitleViewHolder.getVisibleItems();
                        reportRecommendList(itemList, ForwardType.DISCOVER_NEWTITLE, "", displayHeight, origHeight, barHeight, visibleRect.top);
                    } else if (typeInt == 6) {
                        RankSectionViewHolder2 sectionViewHolder2 = (RankSectionViewHolder2) baseViewHolder;
                        HomeResult.HomeResultData data = sectionViewHolder2.getData();
                        // The rank card shows one of four rankings chosen by a global position; 0
                        // to 2 map to named lists and any other value falls back to the monthly
                        // pass ranking.
                        int position = RankType.getRankedPosition();
                        List<HomeEpisodeItem> itemList = null;
                        String category = "";
                        //排行榜类型：上升榜/新作榜/总榜/月票榜
                        if (position == 0) {
                            itemList = data.getTitleWeeklyRanking();
                            category = "上升榜";
                        } else if (position == 1) {
                            itemList = data.getTitleNewRanking();
                            category = "新作榜";
                        } else if (position == 2) {
                            itemList = data.getTitleTotalRanking();
                            category = "总榜";
                        } else {
                            itemList = data.getTitleGarreVioWeekRanking();
                            category = "月票榜";
                        }
                        reportRecommendList(itemList, ForwardType.DISCOVER_RANK, category, displayHeight, origHeight, barHeight, visibleRect.top);
                    } else if (typeInt == 12) {
                        HomeActivitySingleTitleViewHolder activity = (HomeActivitySingleTitleViewHolder) baseViewHolder;
                        reportActivitySingleTitle(activity, displayHeight, origHeight);
                    } else if (typeInt == 13) {
                        HomeActivityTitleViewHolder homeActivityTitleViewHolder = (HomeActivityTitleViewHolder) baseViewHolder;
                        HomeResult.HomeResultData data = homeActivityTitleViewHolder.getData();
                        List<HomeEpisodeItem> itemList = homeActivityTitleViewHolder.getCurrentTitles();
                        String moduleName = data.getModuleName();
                        reportRecommendList(itemList, ForwardType.DISCOVER_ACTIVITY, moduleName, displayHeight, origHeight, barHeight, visibleRect.top);
                    } else if (typeInt == 14) {
                        HomeOperationTitleViewHolder operationTitleViewHolder = (HomeOperationTitleViewHolder) baseViewHolder;
                        HomeResult.HomeResultData data = operationTitleViewHolder.getData();
                        List<HomeEpisodeItem> itemList = operationTitleViewHolder.getVisibleItems();
                        reportRecommendList(itemList, ForwardType.DISCOVER_OPERATION, data.getModuleName(), displayHeight, origHeight, barHeight, visibleRect.top);
                    }
                }
            }
            // Also reached when the range check fails, which empties reportedItems. The early
            // return on a null layout manager skips this swap.
            reportedItems.clear();
            reportedItems.addAll(exposedItems);
        } catch (Exception e) {
        }
    }

    /**
     * Items marked here are skipped by the home list until the next trackHomeScroll swap replaces
     * the list.
     */
    public void markReported(Object obj) {
        reportedItems.add(obj);
    }

    public void trackGenreScroll(RecyclerView recyclerView, GenrePageFragment.GenreTitleAdapter adapter) {
        if (adapter == null || recyclerView == null) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int start = lm.findFirstVisibleItemPosition();
        int end = lm.findLastVisibleItemPosition();
        int total = adapter.getItemCount();
        if (start == -1 || end == -1 || start >= total || end >= total) {
            return;
        }
        for (int pos = start; pos <= end; pos++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);
            if (!(holder instanceof GenrePageFragment.GenreItemHolder)) continue;

            Rect visibleRect = new Rect();
            holder.itemView.getGlobalVisibleRect(visibleRect);

            int itemHeight = holder.itemView.getHeight();
            // The genre page header is 145dp, so its clamp is deeper than the 120dp header used on
            // the discover page.
            int headerBottom = ScreenUtils.getStatusBarHeight() + DensityUtils.dpToPx(recyclerView.getContext(), 145)+1;
            int top = Math.max(visibleRect.top, headerBottom);
            int displayHeight = visibleRect.bottom - top;

            float half = itemHeight * 0.8f;
            float low = itemHeight * 0.2f;

            // Reports once on passing 0.8 of the item visible and re-arms only below 0.2, so the
            // item does not report twice while it stays partly on screen.
            if (displayHeight >= half) {
                Boolean exposed = genreExposed.get(pos);
                if (exposed == null || !exposed) {
                    reportGenreItem((GenrePageFragment.GenreItemHolder) holder, pos);
                    genreExposed.put(pos, true);
                }
            }
            if (displayHeight < low) {
                genreExposed.put(pos, false);
            }
        }

        // 对不在当前可见范围内的项，重置曝光状态
        for (int key : genreExposed.keySet()) {
            if (key < start || key > end) {
                genreExposed.put(key, false);
            }
        }
    }
    /**
     * 作品分类列表项曝光
     */
    private void reportGenreItem(GenrePageFragment.GenreItemHolder holder, int pos) {
        Title title = holder.getTitle();
        if (title != null) {
            String cutImgUrl = ImageUrlUtils.cutImageUrl(title.getThumbnail());
            WebtoonStatReporter.reportShowRecommendLocationBasic("作品分类", "列表项", pos, title.getTitleNo(), cutImgUrl);
        }
    }

    public void clearGenreState() {
        genreExposed.clear();
    }

    public HomeMenu getCurrentMenu() {
        return currentMenu;
    }

    public void setCurrentMenu(HomeMenu menu) {
        currentMenu = menu;
    }
}
