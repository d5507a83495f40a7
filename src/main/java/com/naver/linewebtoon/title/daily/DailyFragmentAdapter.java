package com.naver.linewebtoon.title.daily;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.model.HomeCardResult;
import com.naver.linewebtoon.cn.cardhome.model.UpdateBanner;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.common.widget.SmoothScrollViewPager;
import com.naver.linewebtoon.common.widget.TitleThumbnailView;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.main.GuessULikeCache;
import com.naver.linewebtoon.my.adapter.holder.GuessULikeHolder;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;
import com.naver.linewebtoon.my.widget.WaitForFreeIcon;
import com.naver.linewebtoon.title.model.ServiceTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog;

import app.home.exposure.Analytics;
import app.home.exposure.WebtoonStatReporter;
import app.session.AppPreferences;
import titleview.TitleBadges;
import logging.Logger;
import transform.RoundedCornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Item 0 is always the banner header. The title items follow, and outside teen mode one
 * guess-you-like item comes last.
 */
public class DailyFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private final List<CardHomeEpisode> episodes = new ArrayList<>();
    private final List<UpdateBanner> banners = new ArrayList<>();
    private final Context context;
    private final RequestManager glideRequestManager;
    private PopupMenu sortMenu;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * The three view type values only need to differ from each other; getItemViewType and
     * onCreateViewHolder compare against them.
     */
    private final int bannerViewType = 10;
    private final int titleViewType = 11;
    private final int guessViewType = 12;
    private GuessULikeHolder guessULikeHolder;
    private final boolean isPrimaryTab;
    private final boolean isSecondaryTab;
    private DailyFragmentBannerAdapter bannerAdapter;
    private BannerViewHolder bannerViewHolder;
    private DailyTitleListFragment titleListFragment;
    private final int tabCode;

    private final LayoutInflater inflater;
    private final String imageBaseUrl;

    @SuppressLint("SetTextI18n")
    private void updateEpisodes(List<CardHomeEpisode> episodes) {
        // A null or empty list keeps the previous episodes, so the list is never cleared from
        // here.
        if (!ListUtils.isEmpty(episodes)) {
            this.episodes.clear();
            this.episodes.addAll(episodes);
        }
        if (bannerViewHolder != null) {
            // The header count is refreshed here because bindBannerPager also sets it, but only
            // when banners exist.
            bannerViewHolder.numberText.setText("共" + this.episodes.size() + "部作品");
        }
    }

    private WebtoonTitle toWebtoonTitle(CardHomeEpisode episode) {
        WebtoonTitle title = new WebtoonTitle();
        title.setTitleNo(episode.getTitleNo());
        title.setWritingAuthorName(episode.getWritingAuthorName());
        title.setPictureAuthorName(episode.getPictureAuthorName());
        title.setRepresentGenre(episode.getRepresentGenre());
        title.setTitleName(episode.getTitle());
        title.setThumbnail(episode.getThumbnailMobile());
        title.setNewTitle(episode.isNewTitle());
        // getLastEpisodeRegisterYmdt is read as epoch milliseconds.
        title.setLastEpisodeRegisterYmdt(new Date(episode.getLastEpisodeRegisterYmdt()));
        title.setRestTerminationStatus(episode.getRestTerminationStatus());
        title.setLikeitCount(episode.getLikeitCount());
        title.setYouthModeYn(episode.getYouthModeYn());
        return title;
    }



    private void bindBanner(BannerViewHolder holder) {
        // The holder is stored even when there are no banners, so later updateBanners or sort
        // changes can still reach its views.
        this.bannerViewHolder = holder;
        if (ListUtils.isEmpty(banners)) {
            return;
        }
        bindBannerPager();
    }

    private int buildTrackingCode(int position) {
        // Concatenates the tab (9 when tabCode is 0), the sort digit and a position padded to
        // three digits, e.g. tab 2, sort 3, position 7 gives 23007. A large tabCode could push the
        // value past the int range.
        return Integer.parseInt((tabCode == 0 ? 9 : tabCode) + "" + getSortCode() + (position < 10 ? "00" : position < 100 ? "0" : "") + position);
    }


    /**
     * Each tab keeps its own sort in a static field of DailyTitleListFragment: 1 for MANA or any
     * other value, 2 for EXPOSURE, 3 for UPDATE.
     */
    private int getSortCode() {
        int code = 1;
        if (isPrimaryTab) {
            if (DailyTitleListFragment.UPDATE_SORT.equals("EXPOSURE"))
                code = 2;
            if (DailyTitleListFragment.UPDATE_SORT.equals("UPDATE"))
                code = 3;
        } else if (isSecondaryTab) {
            if (DailyTitleListFragment.EXPOSURE_SORT.equals("EXPOSURE"))
                code = 2;
            if (DailyTitleListFragment.EXPOSURE_SORT.equals("UPDATE"))
                code = 3;
        } else {
            if (DailyTitleListFragment.MANA_SORT.equals("EXPOSURE"))
                code = 2;
            if (DailyTitleListFragment.MANA_SORT.equals("UPDATE"))
                code = 3;
        }
        return code;
    }


    @SuppressLint("SetTextI18n")
    private void updateSortLabel() {
        // Stays empty for an unknown sort value, so the label reads only "按".
        String sortLabel = "";
        if (isPrimaryTab) {
            if (DailyTitleListFragment.UPDATE_SORT.equals("MANA"))
                sortLabel = "人气";
            if (DailyTitleListFragment.UPDATE_SORT.equals("EXPOSURE"))
                sortLabel = "最近更新";
            if (DailyTitleListFragment.UPDATE_SORT.equals("UPDATE"))
                sortLabel = "最新上线";
        } else if (isSecondaryTab) {
            if (DailyTitleListFragment.EXPOSURE_SORT.equals("MANA"))
                sortLabel = "人气";
            if (DailyTitleListFragment.EXPOSURE_SORT.equals("EXPOSURE"))
                sortLabel = "最近更新";
            if (DailyTitleListFragment.EXPOSURE_SORT.equals("UPDATE"))
                sortLabel = "最新上线";
        } else {
            if (DailyTitleListFragment.MANA_SORT.equals("MANA"))
                sortLabel = "人气";
            if (DailyTitleListFragment.MANA_SORT.equals("EXPOSURE"))
                sortLabel = "最近更新";
            if (DailyTitleListFragment.MANA_SORT.equals("UPDATE"))
                sortLabel = "最新上线";
        }

        if (bannerViewHolder != null)
            bannerViewHolder.orderText.setText("按" + sortLabel);
    }

    private void onTitleClicked(WebtoonTitle title, int position, CardHomeEpisode episode, View view) {
        if(title.isShowTeenagerHideIcon()){
            ChildrenProtectedDialog.showDialog(context);
            return;
        }
        String cover = ImageUrlUtils.getFullUrl(title.getThumbnail());
        ForwardType type=ForwardType.UPDATE_CURRENT_ITEM;
        // buildTrackingCode takes the 1-based position in the list.
        WebtoonStatReporter.reportClickRecommendLocationIfValid(type.getForwardPage(), type.getGetForwardModule(), buildTrackingCode(position + 1), episode.getTitle(), String.valueOf(episode.getTitleNo()), cover);
        EpisodeDetailActivity.Companion.start(context, title.getTitleNo(), ForwardType.UPDATE_PAGE_TODAY);
    }

    @SuppressLint("SetTextI18n")
    private void bindBannerPager() {
        updateSortLabel();
        bannerViewHolder.orderText.setVisibility(View.VISIBLE);
        bannerViewHolder.numberText.setText("共" + episodes.size() + "部作品");
        bannerViewHolder.orderText.setOnClickListener(this);

        // The old listener is removed first; otherwise every rebind would add one more listener to
        // the same pager.
        bannerViewHolder.viewPager.removeOnPageChangeListener(pageChangeListener);
        // A new listener is built each time so its page count and indicator match the current
        // banners.
        pageChangeListener = new BannerChangeListenerWarp(bannerViewHolder.indicatorParent, banners.size(), bannerViewHolder.viewPager);
        bannerAdapter = new DailyFragmentBannerAdapter(banners, inflater, glideRequestManager, context);
        bannerViewHolder.viewPager.addOnPageChangeListener(pageChangeListener);
        bannerViewHolder.viewPager.setAutoScrollInterval(5000);
        bannerViewHolder.viewPager.setAdapter(bannerAdapter);
        // Looping only makes sense with two or more banners; with one, the pager stays still.
        bannerViewHolder.viewPager.setLoopEnabled(banners.size() > 1);
    }

    private void updateBanners(List<UpdateBanner> banners) {
        // A null or empty banner list keeps the current banners, but the pager is still rebound
        // below.
        if (!ListUtils.isEmpty(banners)) {
            this.banners.clear();
            this.banners.addAll(banners);
        }
        if (bannerViewHolder != null && bannerViewHolder.viewPager != null) {
            bindBannerPager();
        }
    }


    void bindHomeCard(HomeCardResult cardResult) {
        if (cardResult.getTopBanner() != null)
            updateBanners(cardResult.getTopBanner().getBannerList());
        updateEpisodes(cardResult.getCardHomeEpisodeList());
        // Teen mode has no guess item, so it refreshes the list and returns before binding one.
        if (AppPreferences.getInstance().isTeenModel()) {
            notifyDataSetChanged();
            return;
        }
        if (GuessULikeCache.getInstance().getResult() != null) {
            bindGuessULike(GuessULikeCache.getInstance().getResult());
        }
        notifyDataSetChanged();
    }

    void bindGuessULike(GuessULikeResult result) {
        if (guessULikeHolder != null) {
            // The holder's first-bind state is read before bind() changes it, so resetToFirstPage
            // runs only when that state was false.
            boolean bound = guessULikeHolder.isFirstBind();
            guessULikeHolder.bind(result, titleListFragment.getRecyclerView());
            if (!bound) {
                guessULikeHolder.resetToFirstPage(titleListFragment.getRecyclerView());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Teen mode leaves out the guess item, so it is one row fewer.
        if (AppPreferences.getInstance().isTeenModel())
            return episodes.size() + 1;
        return episodes.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (AppPreferences.getInstance().isTeenModel()) {
            if (position == 0) return bannerViewType;
            return titleViewType;
        } else {
            if (position == 0) return bannerViewType;
            // The guess item is always the last row, after every episode.
            if (position == getItemCount() - 1) return guessViewType;
            return titleViewType;
        }

    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (AppPreferences.getInstance().isTeenModel()) {
            if (position == 0) bindBanner((BannerViewHolder) holder);
            else bindTitleItem(position - 1, (TitleViewHolder) holder);
        } else {
            if (position == 0) bindBanner((BannerViewHolder) holder);
            else if (position == getItemCount() - 1)
                setGuessHolder((GuessULikeHolder) holder);
            else bindTitleItem(position - 1, (TitleViewHolder) holder);
        }
    }

    @Override
    public void onClick(View view) {
        // The popup is built once and reused, anchored to the first view that opened it.
        if (sortMenu == null) {
            sortMenu = new PopupMenu(view.getContext(), view);
            sortMenu.getMenuInflater().inflate(R.menu.title_sort_menu, sortMenu.getMenu());
            sortMenu.setOnMenuItemClickListener(this);
        }

        sortMenu.show();
        Analytics.logScreen("update-page_todaycomic-page_filter-btn");

    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == bannerViewType)
            return new BannerViewHolder(inflater.inflate(R.layout.daily_title_page_banner, parent, false));
        else if (viewType == guessViewType)
            return guessULikeHolder = new GuessULikeHolder(inflater.inflate(R.layout.guess_you_like_widget, parent, false), glideRequestManager, context, ForwardType.TODAY_GUESS_LIKE);
        return new TitleViewHolder(inflater.inflate(R.layout.title_list_item, parent, false));
    }


    @SuppressLint("SetTextI18n")
    @SuppressWarnings("NonConstantResourceId")
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // MANA is the default, so an unknown menu id sorts by popularity with an empty tracking
        // event.
        String sort = "MANA";
        String trackEvent = "";
        switch (menuItem.getItemId()) {
            case R.id.sort_bt_update:
                sort = "EXPOSURE";
                trackEvent = "update-page_todaycomic-page_latest-online-title-btn";
                break;
            case R.id.sort_by_online:
                sort = "UPDATE";
                trackEvent = "update-page_todaycomic-page_latest-update-episode-btn";
                break;
            case R.id.sort_by_views:
                sort = "MANA";
                trackEvent = "update-page_todaycomic-page_popular-title-btn";
                break;
            default:
        }

        // The sort is stored in a static field, so it applies to every adapter of the same tab
        // type.
        if (isPrimaryTab)
            DailyTitleListFragment.UPDATE_SORT = sort;
        else if (isSecondaryTab)
            DailyTitleListFragment.EXPOSURE_SORT = sort;
        else
            DailyTitleListFragment.MANA_SORT = sort;
        // This uses bannerViewHolder without a null check; the menu only opens from its orderText.
        bannerViewHolder.orderText.setText("按" + menuItem.getTitle());
        if (titleListFragment != null)
            titleListFragment.forwardToParent(sort);
        Analytics.logScreen(trackEvent);
        // Returns false so the menu item is not reported as consumed.
        return false;
    }


    protected void bindTitleItem(int position, TitleViewHolder holder) { // 标题列表
        // position is already the episode index, with the header offset taken out.
        if (ListUtils.isEmpty(episodes)) return;
        CardHomeEpisode episode = episodes.get(position);
        if (episode == null) return;
        final WebtoonTitle title = toWebtoonTitle(episode);


        Logger.info("morgan: dailyTitle youthYn = " + title.isShowTeenagerHideIcon());
        // Hidden teen-mode titles show an overlay, and their click opens the protection dialog in
        // onTitleClicked.
        if(title.isShowTeenagerHideIcon()){
            holder.hideLayout.setVisibility(View.VISIBLE);
        }else{
            holder.hideLayout.setVisibility(View.GONE);
        }
        TitleBadges.showWaitForFreeText(holder.waitForFreeIcon, episode.getIconArray(), episode.getWaitForFreeText());
        TitleBadges.showBadgeImages(holder.statusText, episode.getIconArray());

        // The promotion badge shows only for Traditional Chinese content with a challenge title
        // number of 0 or more.
        boolean isPromoted = AppPreferences.getInstance().getContentLanguage() == ContentLanguage.ZH_HANT && title.getChallengeTitleNo() > -1;
        holder.promotionBadge.setVisibility(isPromoted ? View.VISIBLE : View.GONE);

        glideRequestManager.load(imageBaseUrl + title.getThumbnail())
                .transform(new CenterCrop(), new RoundedCornersTransform(context, 4))
                .into(holder.thumbnail);

        if (ViewerType.ACTIVITYAREA.name().equals(episode.getViewer())) {
            holder.titleNameText.setText(episode.getEpisodeTitle());
        } else {
            holder.titleNameText.setText(title.getTitleName());
        }
        ServiceTitle.setLikeCount(holder.likeitCountText, title);

        holder.itemView.setOnClickListener(v -> onTitleClicked(title, position, episode, v));
        // The primary tab shows the update key and either a rank or a synopsis, never likes. Other
        // tabs show either a rank or likes, never a synopsis. Each branch sets every view, because
        // holders are recycled.
        if (isPrimaryTab) {
            holder.likeitCountText.setVisibility(View.GONE);
            holder.likeitCountIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(episode.getGarreVioWeekTopLabel())) {
                holder.rankText.setText(episode.getGarreVioWeekTopLabel());
                holder.rankText.setVisibility(View.VISIBLE);
                holder.synopsisText.setVisibility(View.GONE);
            } else {
                holder.rankText.setVisibility(View.GONE);
                holder.synopsisText.setVisibility(View.VISIBLE);
                holder.synopsisText.setText(episode.getShortSynopsis());
            }
            holder.updateKeyText.setText(episode.getUpdateKeyChnStr());
            holder.updateKeyText.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(episode.getGarreVioWeekTopLabel())) {
                holder.rankText.setText(episode.getGarreVioWeekTopLabel());
                holder.rankText.setVisibility(View.VISIBLE);
                holder.likeitCountText.setVisibility(View.GONE);
                holder.likeitCountIcon.setVisibility(View.GONE);

            } else {
                holder.rankText.setVisibility(View.GONE);
                holder.likeitCountText.setVisibility(View.VISIBLE);
                holder.likeitCountIcon.setVisibility(View.VISIBLE);
            }
            holder.synopsisText.setVisibility(View.GONE);
            holder.updateKeyText.setVisibility(View.GONE);
        }
    }


    private DailyFragmentAdapter(Builder builder) {
        this.context = builder.context;
        this.glideRequestManager = builder.glideRequestManager;
        this.isPrimaryTab = builder.isPrimaryTab;
        this.isSecondaryTab = builder.isSecondaryTab;
        this.tabCode = builder.tabCode;
        // A weak reference, so a fragment that is already collected leaves titleListFragment null.
        if (builder.fragmentRef != null)
            titleListFragment = builder.fragmentRef.get();

        // The image server is read once here; later changes reach new adapters only.
        imageBaseUrl = AppPreferences.getInstance().getImageServer();
        inflater = LayoutInflater.from(context);
    }

    private void setGuessHolder(GuessULikeHolder cardHolder) {
        guessULikeHolder = cardHolder;
    }

    void clearBannerTracking() {
        if (bannerAdapter != null) bannerAdapter.clearShownPositions();
    }

    public List<CardHomeEpisode> getEpisodes() {
        return episodes;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        SmoothScrollViewPager viewPager;
        TextView orderText;
        TextView numberText;
        ViewGroup indicatorParent;

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.banner_daily);
            orderText = itemView.findViewById(R.id.banner_order);
            numberText = itemView.findViewById(R.id.banner_number);
            indicatorParent = itemView.findViewById(R.id.banner_indicator_parent);
        }
    }


    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        ImageView badgeOne;
        ImageView badgeTwo;
        ImageView likeitCountIcon;
        ImageView promotionBadge;
        ImageView statusText;
        TitleThumbnailView thumbnail;
        TextView titleNameText;
        TextView rankText;
        TextView synopsisText;
        TextView genreText;
        TextView likeitCountText;
        TextView updateKeyText;
        View hideLayout;
        WaitForFreeIcon waitForFreeIcon;

        TitleViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.title_thumbnail);
            titleNameText = itemView.findViewById(R.id.title_name);
            genreText = itemView.findViewById(R.id.genre_name);
            likeitCountText = itemView.findViewById(R.id.likeit_count);
            likeitCountIcon = itemView.findViewById(R.id.likeit_count_img);
            promotionBadge = itemView.findViewById(R.id.badge_promotion_title);
            hideLayout = itemView.findViewById(R.id.update_hide_layout);
            synopsisText = itemView.findViewById(R.id.short_synopsis);
            updateKeyText = itemView.findViewById(R.id.update_key_text);
            badgeOne = itemView.findViewById(R.id.badge_one);
            badgeTwo = itemView.findViewById(R.id.badge_two);
            waitForFreeIcon = itemView.findViewById(R.id.wait_for_free_icon);
            statusText = itemView.findViewById(R.id.title_status_text);
            rankText = itemView.findViewById(R.id.ticket_rank);
        }
    }

    public static class Builder {
        private Context context;
        private RequestManager glideRequestManager;
        private boolean isPrimaryTab;
        private boolean isSecondaryTab;
        private int tabCode;
        private WeakReference<DailyTitleListFragment> fragmentRef;

        public DailyFragmentAdapter build() {
            return new DailyFragmentAdapter(this);
        }

        public Builder setContext(Context val) {
            context = val;
            return this;
        }

        public Builder setFragment(DailyTitleListFragment val) {
            fragmentRef = new WeakReference<>(val);
            return this;
        }

        public Builder setSecondaryTab(boolean val) {
            isSecondaryTab = val;
            return this;
        }

        public Builder setPrimaryTab(boolean val) {
            isPrimaryTab = val;
            return this;
        }

        public Builder setGlideRequestManager(RequestManager val) {
            glideRequestManager = val;
            return this;
        }

        public Builder setTabCode(int val) {
            tabCode = val;
            return this;
        }
    }
}
