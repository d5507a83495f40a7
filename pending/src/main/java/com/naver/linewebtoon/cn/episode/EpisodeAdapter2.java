package com.naver.linewebtoon.cn.episode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppPreferences;
import com.naver.linewebtoon.R.styleable;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.common.widget.LookAheadLayout;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.common.util.TextFormatter;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.list.model.EpisodeListResult;
import com.naver.linewebtoon.episode.list.model.RealtimeData;
import com.naver.linewebtoon.episode.list.model.TitleAssitShareContent;
import com.naver.linewebtoon.episode.viewer.widget.RTextView;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import app.security.ClickThrottle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class EpisodeAdapter2<T extends WebtoonTitle> extends BaseEpisodeAdapter2<Episode> {
 
    private final Context context;
    private List<Integer> downloadedEpisodeNos = new ArrayList<Integer>();
    private final String downloadCompleteText;
    private List<Episode> lookAheadEpisodes;
    private boolean lookAheadExpanded;
    private List<String> tipTexts;
    private final String thumbnailBaseUrl;
    private String analyticsPage;
    private TitleAssitShareContent shareContent;
    private OnItemClickListener onItemClickListener;
    private SparseArray<RealtimeData> realtimeDataMap;
    private T title;
    private EpisodeListResult.BorrowTips borrowTips;
    private boolean useNewLayout;
    private boolean useBorrowLayout;

    public EpisodeAdapter2(Context context) {
        super(context);
        this.context = context;
        downloadCompleteText = "下载完毕";
        thumbnailBaseUrl = AppPreferences.getInstance().getImageServer();
    }


    /**
     * A null episode returns early, leaving the recycled row showing its previous content.
     */
    private void bindEpisode(final ItemViewHolder viewHolder, Episode episode, boolean isLookAhead) {
        if (episode == null) {
            return;
        }
        TextView titleView = viewHolder.titleView;
        titleView.setText(TextFormatter.format(episode.getEpisodeTitle()));

        ImageView thumbnailView = viewHolder.thumbnailView;
        boolean isViewed = isReadEpisode(episode.getEpisodeNo());
        // Read rows are drawn activated. A bookmarked episode is forced activated below, even when
        // unread.
        viewHolder.itemView.setActivated(isViewed);

        imageLoader.load(thumbnailBaseUrl + episode.getThumbnailImageUrl()).into(thumbnailView);

        ImageView bookMarkIcon = viewHolder.bookMarkIcon;
        bookMarkIcon.setVisibility(isViewed && isBookmarkedSeq(episode.getEpisodeSeq()) ? View.VISIBLE : View.GONE);

        if (isBookmarkedSeq(episode.getEpisodeSeq())) {
            viewHolder.itemView.setActivated(true);
            bookMarkIcon.setVisibility(View.VISIBLE);
        }

        RTextView seqView = viewHolder.seqView;

        // Each TypedArray must be recycled right after its values are read. Colors are read fresh
        // on every bind, so they follow the current theme.
        TypedArray ta = context.obtainStyledAttributes(styleable.w);
        ColorStateList seqTextColor = ta.getColorStateList(15);
        seqView.setTextColor(seqTextColor);
        ta.recycle();

        seqView.setText("#" + episode.getEpisodeSeq());
        // INVISIBLE keeps the lock's space in the layout. The state binders below may then switch
        // it to GONE or VISIBLE.
        viewHolder.lockIcon.setVisibility(View.INVISIBLE);

        if (episode.isUpdated()) {
            viewHolder.updateStatusView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.updateStatusView.setVisibility(View.INVISIBLE);
        }

        int updateStatusColor;

        TypedArray titlePalette = context.obtainStyledAttributes(styleable.w);
        updateStatusColor = titlePalette.getColor(47, 0xff7a27fc);
        viewHolder.updateStatusView.setTextColor(updateStatusColor);

        titlePalette.recycle();
        viewHolder.downloadStatusView.setVisibility(View.VISIBLE);

        if (downloadedEpisodeNos.contains(episode.getEpisodeNo())) {
            viewHolder.downloadStatusView.setText(downloadCompleteText);
        } else {

            viewHolder.downloadStatusView.setText("");
        }

        viewHolder.likeCountView.setVisibility(View.VISIBLE);
        viewHolder.likeIcon.setVisibility(View.VISIBLE);

        // The exposure date is taken as epoch milliseconds.
        Date exposeDate = new Date(episode.getExposureDate1());
        viewHolder.updateDateView.setText(dateFormat.format(exposeDate));


        String likeitCountText = "";
        // Like state and counts are bound only after setRealtimeData has run. Before that, the
        // rows keep whatever text they had.
        if (realtimeDataMap != null) {
            RealtimeData realtimeData = realtimeDataMap.get(episode.getEpisodeNo());
            viewHolder.likeIcon.setSelected(isViewed);
            if (isBookmarkedSeq(episode.getEpisodeSeq())) {
                viewHolder.likeIcon.setSelected(true);
            }
            // This last assignment decides the icon's selected state. It comes from the realtime
            // like flag, and a missing entry counts as not liked with a count of 0.
            viewHolder.likeIcon.setSelected(realtimeData != null && realtimeData.isLikeit());
            likeitCountText = CountFormatter.format(realtimeData != null ? realtimeData.getLikeitCount() : 0);
            viewHolder.likeCountView.setText(likeitCountText);

        }

        // The BGM icon shows when a download URL exists or bgmYn is exactly "Y".
        viewHolder.bgmIcon.setVisibility(episode.getBgmDownloadUrl() == null && (TextUtils.isEmpty(episode.getBgmYn()) || !episode.getBgmYn().equals("Y")) ? View.GONE : View.VISIBLE);

        // The old layout only marks look-ahead rows, while the new layout runs the full sale or
        // borrow state machine.
        if (!useNewLayout) {
            bindLookAheadState(viewHolder, episode, isLookAhead);
            //activitytype: 显示日期，隐藏Seq
            if (isActivityType()) {
                viewHolder.seqView.setVisibility(View.GONE);
                viewHolder.updateDateView.setVisibility(View.VISIBLE);
                viewHolder.updateDateView.setText(dateFormat.format((episode.getServiceTime())));
            }
        } else {
            bindNewLayoutState(viewHolder, episode, isLookAhead);
        }
    }

    private void bindPlaceHolder(PlaceHolderViewHolder placeHolderViewHolder) {
        if (!ListUtils.isEmpty(lookAheadEpisodes)) {
            if (lookAheadEpisodes.get(0).isFoldSale()) {
                ((LookAheadLayout) placeHolderViewHolder.itemView).setFoldSale(true);
            } else {
                ((LookAheadLayout) placeHolderViewHolder.itemView).setFoldSale(false);
            }
            ((LookAheadLayout) placeHolderViewHolder.itemView).setCount(lookAheadEpisodes.size());
            ((LookAheadLayout) placeHolderViewHolder.itemView).setTips(tipTexts);
            // The header is only ever switched to UP here. Collapsing does not reset it in this
            // method.
            if (lookAheadExpanded)
                ((LookAheadLayout) placeHolderViewHolder.itemView).setStatus(LookAheadLayout.Status.UP);
        }
    }

    private void bindFreeState(ItemViewHolder ivh) {
        ivh.seqView.setVisibility(View.VISIBLE);
        ivh.lockIcon.setVisibility(View.GONE);
        ivh.seqView.reset();
        ivh.seqView.setText("等免");
        int freeLabelColor;
        TypedArray ta = context.obtainStyledAttributes(styleable.w);
        freeLabelColor = ta.getColor(47, 0xff7a27fc);
        ivh.seqView.setTextColor(freeLabelColor);
        ta.recycle();
        // The title width shrinks to leave room for the wider state label: 180dp for a plain
        // sequence, 160dp for free labels, 140dp for purchased, borrowed or used labels.
        ivh.titleView.setMaxWidth(ClickThrottle.dpToPx(160.0f, context));

    }

    private void bindFreeCouponState(ItemViewHolder ivh) {
        ivh.seqView.setVisibility(View.VISIBLE);
        ivh.lockIcon.setVisibility(View.GONE);
        ivh.seqView.reset();
        ivh.seqView.setText("限免");
        int freeLabelColor;
        TypedArray ta = context.obtainStyledAttributes(styleable.w);
        freeLabelColor = ta.getColor(47, 0xff7a27fc);
        ivh.seqView.setTextColor(freeLabelColor);
        ta.recycle();
        ivh.titleView.setMaxWidth(ClickThrottle.dpToPx(160.0f, context));

    }

    private void bindSeqState(ItemViewHolder ivh, Episode episode) {
        ivh.seqView.setVisibility(View.VISIBLE);
        ivh.seqView.reset();
        ivh.lockIcon.setVisibility(View.GONE);
        ivh.seqView.setText("#" + episode.getEpisodeSeq());
        TypedArray ta = context.obtainStyledAttributes(styleable.w);
        ColorStateList seqTextColor = ta.getColorStateList(15);
        ivh.seqView.setTextColor(seqTextColor);
        ta.recycle();
        ivh.titleView.setMaxWidth(ClickThrottle.dpToPx(180.0f, context));
    }

    /**
     * Visibility and color of the sequence label are left as the previous binder set them.
     */
    private void bindLimitedUsedState(ItemViewHolder ivh) {
        ivh.lockIcon.setVisibility(View.GONE);
        ivh.seqView.reset();
        ivh.seqView.setText("已限免");
        ivh.titleView.setMaxWidth(ClickThrottle.dpToPx(140.0f, context));
    }

    private void bindBorrowedState(ItemViewHolder ivh, Episode episode) {
        ivh.seqView.setVisibility(View.VISIBLE);
        ivh.lockIcon.setVisibility(View.GONE);
        ivh.seqView.reset();
        ivh.seqView.setText(episode.getBorrowTime());
        TypedArray ta = context.obtainStyledAttributes(styleable.w);
        ColorStateList seqTextColor;
        seqTextColor = ta.getColorStateList(15);
        ivh.seqView.setTextColor(seqTextColor);
        ta.recycle();
        ivh.titleView.setMaxWidth(ClickThrottle.dpToPx(140.0f, context));

    }

    private void bindPurchasedState(ItemViewHolder ivh, Episode episode) {
        ivh.lockIcon.setVisibility(View.GONE);
        ivh.seqView.reset();
        if ("UNLOCKING".equals(episode.getStatus())) {
            ivh.seqView.setText(episode.getUnlockTips());
        } else {
            ivh.seqView.setText("已购买");
        }
        ivh.titleView.setMaxWidth(ClickThrottle.dpToPx(140.0f, context));
    }


    /**
     * Borrow layout decision tree. When borrowing is enabled for a non-look-ahead row, a
     * limited-free or coupon state is checked before purchase. Otherwise purchase wins first.
     * Non-SALE episodes always show their sequence.
     */
    private void bindBorrowLayout(ItemViewHolder ivh, Episode episode, boolean isLookAhead) {
        if (!episode.isBorrowed()) {
            if (isBorrowEnabled() && !isLookAhead) {
                if ("SALE".equals(episode.getEpisodeType())) {
                    if (episode.isFreeLimitedUsed() && !episode.isPurchased() && !episode.isFoldSale()) {
                        bindLimitedUsedState(ivh);
                    } else if (episode.isFree() && !episode.isPurchased() && episode.isHaveRemainNewUserCoupon() && !episode.isFoldSale()) {
                        bindFreeCouponState(ivh);
                    } else {
                        if (episode.isCompletedSaleEpisode()) {
                            bindSaleState(ivh, episode);
                        } else {
                            if (!episode.isPurchased()) {
                                bindFreeState(ivh);
                            } else {
                                bindPurchasedState(ivh, episode);
                            }
                        }
                    }
                } else {
                    bindSeqState(ivh, episode);
                }
            } else {
                if ("SALE".equals(episode.getEpisodeType())) {
                    if (episode.isPurchased()) {
                        bindPurchasedState(ivh, episode);
                    } else if (episode.isFreeLimitedUsed() && !episode.isFoldSale()) {
                        bindLimitedUsedState(ivh);
                    } else if (episode.isFree() && episode.isHaveRemainNewUserCoupon() && !episode.isFoldSale()) {
                        bindFreeCouponState(ivh);
                    } else {
                        if (episode.isCompletedSaleEpisode()) {
                            bindSaleState(ivh, episode);
                        } else {
                            // A folded-sale episode that is not completed shows its price with a
                            // coin icon instead of a free label.
                            if (!episode.isFoldSale()) {
                                bindFreeState(ivh);
                            } else {
                                ivh.lockIcon.setVisibility(View.GONE);
                                ivh.seqView.setText(episode.getPrice());
                                ivh.seqView.setDrawable(ContextCompat.getDrawable(ivh.seqView.getContext(), R.drawable.dialog_pay_all_item_coin));
                                ivh.titleView.setMaxWidth(ClickThrottle.dpToPx(160.0f, context));
                            }
                        }
                    }
                } else {
                    bindSeqState(ivh, episode);
                }
            }
        } else {
            // Episodes that are already borrowed show their remaining borrow time.
            if (episode.isBorrowed()) {
                bindBorrowedState(ivh, episode);
            } else if (episode.isFreeLimitedUsed()) {
                bindLimitedUsedState(ivh);
            } else if (episode.isFree() && episode.isHaveRemainNewUserCoupon()) {
                bindFreeCouponState(ivh);
            }
        }
    }

    private void bindNewLayoutState(ItemViewHolder ivh, Episode episode, boolean isLookAhead) {
        if (useBorrowLayout) {
            bindBorrowLayout(ivh, episode, isLookAhead);
        } else {
            bindSaleState(ivh, episode);
        }

    }

    /**
     * Unpurchased look-ahead rows get the lock cover and an exposure-time description in place of
     * the date. Folded-sale look-ahead rows are left unchanged.
     */
    private void bindLookAheadState(ItemViewHolder ivh, Episode episode, boolean isLookAhead) {
        if (isLookAhead && !episode.isFoldSale()) {
            if (episode.isPurchased()) {
                ivh.seqView.setVisibility(View.VISIBLE);
                if ("UNLOCKING".equals(episode.getStatus())) {
                    ivh.seqView.setText(episode.getUnlockTips());
                } else {
                    ivh.seqView.setText("已购买");
                }
            } else {
                ivh.seqView.setVisibility(View.VISIBLE);
                ivh.lockIcon.setVisibility(View.VISIBLE);
                TypedArray ta = context.obtainStyledAttributes(styleable.w);
                int lockRes = ta.getResourceId(43, R.drawable.ic_look_ahead_cover);
                int lockBg = ta.getColor(42, 0x80ffffff);
                ivh.lockIcon.setBackgroundColor(lockBg);
                ivh.lockIcon.setImageResource(lockRes);
                ta.recycle();
                ivh.updateDateView.setText(context.getString(R.string.episodeList_item_desc, episode.getNewExposureTime()));
            }
        }
    }

    /**
     * Order matters here. Used limited-free is checked before borrowed, and borrowed before
     * coupon. So a borrowed episode never gets the lock overlay. Unpurchased paid episodes keep
     * their sequence number but get the sale lock.
     */
    private void bindSaleState(ItemViewHolder ivh, Episode episode) {
        if ("SALE".equals(episode.getEpisodeType())) {
            if (episode.isFreeLimitedUsed() && !episode.isPurchased() && !episode.isFoldSale()) {
                bindLimitedUsedState(ivh);
            } else if (episode.isBorrowed()) {
                bindBorrowedState(ivh, episode);
            } else if (episode.isFree() && !episode.isPurchased() && episode.isHaveRemainNewUserCoupon() && !episode.isFoldSale()) {
                // The coupon label is kept, but the lock overlay is added and the width is widened
                // to 180dp, which overrides what bindFreeCouponState set.
                bindFreeCouponState(ivh);
                ivh.seqView.reset();
                ivh.lockIcon.setVisibility(View.VISIBLE);
                ivh.lockIcon.setImageResource(R.drawable.ic_lock_sale);
                TypedArray ta = context.obtainStyledAttributes(styleable.w);
                int lockBg = ta.getColor(34, 0x99000000);
                ivh.lockIcon.setBackgroundColor(lockBg);
                ta.recycle();
                ivh.titleView.setMaxWidth(ClickThrottle.dpToPx(180.0f, context));
            } else if (!episode.isPurchased()) {
                ivh.seqView.reset();
                ivh.seqView.setText("#" + episode.getEpisodeSeq());
                ivh.lockIcon.setVisibility(View.VISIBLE);
                ivh.lockIcon.setImageResource(R.drawable.ic_lock_sale);
                TypedArray ta = context.obtainStyledAttributes(styleable.w);
                int lockBg = ta.getColor(34, 0x99000000);
                ivh.lockIcon.setBackgroundColor(lockBg);
                ta.recycle();
                ivh.titleView.setMaxWidth(ClickThrottle.dpToPx(180.0f, context));
            } else {
                bindPurchasedState(ivh, episode);
            }
        } else {
            bindSeqState(ivh, episode);
        }
    }


    /**
     * Borrowing counts as enabled only for the tip types "HAVE" and "NOT_LOGIN". A null borrowTips
     * disables it.
     */
    private boolean isBorrowEnabled() {
        return borrowTips != null && ("HAVE".equals(borrowTips.getType()) || "NOT_LOGIN".equals(borrowTips.getType()));
    }

    /**
     * The inverse of getEpisodeAt. Look-ahead index i maps to i + 1. Normal index i maps to i + 1
     * + lookAheadEpisodes.size() when expanded with tips. For example, with 3 expanded look-ahead
     * episodes, normal index 2 maps to 6. An unknown number maps to the first normal row.
     */
    public int findPositionByEpisodeNo(int episodeNo) {
        if (hasLookAheadTips() && lookAheadExpanded && lookAheadEpisodes != null) {
            for (int i = 0; i < lookAheadEpisodes.size(); i++) {
                Episode episode = lookAheadEpisodes.get(i);
                if (episode.getEpisodeNo() == episodeNo) {
                    int position = i + 1;
                    if (hasHeaderItem()) {
                        position = position + 1;
                    }
                    return position;
                }
            }
        }
        for (int i = 0; i < episodes.size(); i++) {
            Episode episode = episodes.get(i);
            if (episode.getEpisodeNo() == episodeNo) {
                int position = i;
                if (hasLookAheadTips()) {
                    position = position + 1;
                    if (lookAheadExpanded) {
                        position = position + lookAheadEpisodes.size();
                    }
                }
                return position;
            }
        }

        // Not found in either list: return the position of the first normal episode.
        int position = 0;
        if (hasLookAheadTips()) {
            position = position + 1;
            if (lookAheadExpanded) {
                position = position + lookAheadEpisodes.size();
            }
        }
        return position;
    }

    /**
     * For a terminated title, takes the last non-zero episode number in episodes. Otherwise it
     * checks the first non-zero number in look-ahead, then in episodes. Episode number 0 is
     * skipped. If none is found, it returns 200.
     */
    public int getNewestEpisodeNo() {
        if ("TERMINATION".equals(title.getRestTerminationStatus())) {
            for (int i = episodes.size() - 1; i >= 0; i--) {
                Episode episode = episodes.get(i);
                if (episode.getEpisodeNo() != 0) {
                    return episode.getEpisodeNo();
                }
            }
        } else {
            if (lookAheadEpisodes != null
                    && lookAheadEpisodes.size() > 0) {
                for (int i = 0; i < lookAheadEpisodes.size(); i++) {
                    Episode episode = lookAheadEpisodes.get(i);
                    if (episode.getEpisodeNo() != 0) {
                        return episode.getEpisodeNo();
                    }
                }
            }
            if (episodes != null && episodes.size() > 0) {
                for (int i = 0; i < episodes.size(); i++) {
                    Episode episode = episodes.get(i);
                    if (episode.getEpisodeNo() != 0) {
                        return episode.getEpisodeNo();
                    }
                }
            }
        }

        return 200;
    }

    /**
     * Converts an adapter position to an episode by removing the tips row and, if expanded, the
     * look-ahead block. For example, with tips and 3 expanded look-ahead episodes, position 5
     * becomes 4, which is past the block, so it returns episodes.get(1). The expanded branch has
     * no range check on the normal list, so it expects a valid position.
     */
    public Episode getEpisodeAt(int position) {
        if (hasHeaderItem()) {
            position--;
        }
        if (hasLookAheadTips()) {
            position--;
            if (lookAheadExpanded) {
                if (position >= lookAheadEpisodes.size()) {
                    int normalPosition = position - lookAheadEpisodes.size();
                    return episodes.get(normalPosition);
                }
                return lookAheadEpisodes.get(position);
            }
        }
        if (position >= 0 && position < episodes.size()) {
            return episodes.get(position);
        } else {
            return null;
        }
    }

    /**
     * Assumes the position is a look-ahead row. Since hasHeaderItem() is always false, this is
     * position - 1.
     */
    public Episode getLookAheadEpisodeAt(int position) {
        position = hasHeaderItem() ? position - 2 : position - 1;
        return lookAheadEpisodes.get(position);
    }

    /**
     * Starts one before the first row, steps over the tips row, then counts one per look-ahead
     * item until the match. With tips, the second item gives -1 + 1 + 2 = 2. If nothing matches,
     * the result points at the last look-ahead row, not at an error value.
     */
    public int getLookAheadPosition(int episodeNo) {
        int position = hasHeaderItem() ? 0 : -1;
        if (hasLookAheadTips()) {
            position++;
        }
        if (lookAheadEpisodes != null) {
            for (Episode episode : lookAheadEpisodes) {
                position++;
                if (episode.getEpisodeNo() == episodeNo) {
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Scans in the opposite direction to getNewestEpisodeNo: from the front for a terminated
     * title, from the back otherwise. Zero numbers are skipped. An empty list or one with all
     * zeros returns 1.
     */
    public int getLatestEpisodeNo() {
        if (episodes != null && episodes.size() > 0) {
            if ("TERMINATION".equals(title.getRestTerminationStatus())) {
                for (int i = 0; i < episodes.size(); i++) {
                    Episode episode = episodes.get(i);
                    if (episode.getEpisodeNo() != 0) {
                        return episode.getEpisodeNo();
                    }
                }
            } else {
                for (int i = episodes.size() - 1; i >= 0; i--) {
                    Episode episode = episodes.get(i);
                    if (episode.getEpisodeNo() != 0) {
                        return episode.getEpisodeNo();
                    }
                }
            }
        }
        return 1;
    }

    public boolean containsLookAheadEpisode(int episodeNo) {
        if (lookAheadEpisodes != null) {
            for (int i = 0; i < lookAheadEpisodes.size(); i++) {
                Episode episode = lookAheadEpisodes.get(i);
                if (episode.getEpisodeNo() == episodeNo) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setBorrowState(EpisodeListResult.BorrowTips borrowTips, boolean useNewLayout, boolean useBorrowLayout) {
        this.borrowTips = borrowTips;
        this.useNewLayout = useNewLayout;
        this.useBorrowLayout = useBorrowLayout;
    }

    /**
     * Keeps only the last five tips, in their original order. For example, [a,b,c,d,e,f,g] becomes
     * [c,d,e,f,g]. The caller's list is reversed in place, and the kept list is a subList view of
     * it. A null or empty list is ignored, so earlier tips stay.
     */
    public void setTipTexts(List<String> tipTexts) {
        if (ListUtils.isEmpty(tipTexts))
            return;
        this.tipTexts = tipTexts;
        Collections.reverse(this.tipTexts);
        if (this.tipTexts.size() > 5) {
            this.tipTexts = this.tipTexts.subList(0, 5);
        }
        Collections.reverse(this.tipTexts);
    }

    /**
     * normalEpisodes is stored by an unchecked cast, so any later add to allEpisodes must be an
     * Episode subtype the list accepts.
     */
    public void setEpisodeLists(List<Integer> downloadedNos, List<Integer> pendingNos, List<? extends Episode> normalEpisodes) {
        downloadedEpisodeNos = downloadedNos;
        pendingEpisodeNos = pendingNos;
        allEpisodes = (List<Episode>) normalEpisodes;
    }

    /**
     * Total rows = normal episodes + 1 tips row when tips exist + look-ahead episodes when
     * expanded. For example, 10 episodes, tips and 3 expanded gives 14. A null title hides
     * everything.
     */
    @Override
    public int getItemCount() {
        if (title == null) {
            return 0;
        }
        int count = episodes.size();
        if (hasLookAheadTips()) {
            if (lookAheadExpanded) {
                count = lookAheadEpisodes != null ? count + lookAheadEpisodes.size() : count;
            }
            count++;
        }
        return count;
    }


    // 4: look-ahead header, 5: look-ahead episode, 1: normal episode
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the look-ahead tips row whenever tips exist. When the list is expanded,
        // positions 1 to lookAheadEpisodes.size() are look-ahead episodes (type 5). For example,
        // with 3 look-ahead episodes, positions 1 to 3 are type 5 and position 4 onward are normal
        // episodes (type 1). When the list is collapsed, everything after the tips row is type 1.
        if (hasLookAheadTips() && position == 0) return 4;
        return hasLookAheadTips() && lookAheadEpisodes != null && position - 1 < lookAheadEpisodes.size() && lookAheadExpanded ? 5 : 1;
    }


    /**
     * Keyed by episode number, so a duplicate number keeps the later entry. A null list throws.
     * All rows are redrawn.
     */
    public void setRealtimeData(List<RealtimeData> realtideData) {
        realtimeDataMap = new SparseArray<>();
        for (RealtimeData data : realtideData) {
            realtimeDataMap.put(data.getEpisodeNo(), data);
        }
        notifyDataSetChanged();
    }


    protected abstract boolean isActivityType();

    public boolean isLookAheadExpanded() {
        return lookAheadExpanded;
    }

    /**
     * Expanding or collapsing changes row count and types, so the whole list is rebound.
     */
    public void setLookAheadExpanded(boolean lookAheadExpanded) {
        this.lookAheadExpanded = lookAheadExpanded;
        notifyDataSetChanged();
    }


    public static class RestNoticeViewHolder extends RecyclerView.ViewHolder {
        protected RestNoticeViewHolder() {
            super(null);
        }
    }


    public static class SharePromotionViewHolder extends RecyclerView.ViewHolder {
        protected SharePromotionViewHolder() {
            super(null);
        }
    }

    public void setTitle(T picker) {
        this.title = picker;
        notifyDataSetChanged();
    }

    /**
     * Clearing tipTexts makes hasLookAheadTips false, which removes the tips row and the
     * look-ahead block from the count.
     */
    public void resetData(int position) {
        removeFrom(position);
        if (lookAheadEpisodes != null) {
            lookAheadEpisodes.clear();
        }
        if (tipTexts != null) {
            tipTexts.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * The flags are written onto every passed episode, including those filtered out. Only episodes
     * in service are added.
     */
    public void addEpisodes(int position, List<Episode> episodes, boolean isFree, boolean isFreeLimitedUsed, boolean isHaveRemainNewUserCoupon) {
        List<Episode> tempList = new ArrayList<>();
        for (Episode episode : episodes) {
            episode.setFree(isFree);
            episode.setHaveRemainNewUserCoupon(isHaveRemainNewUserCoupon);
            episode.setFreeLimitedUsed(isFreeLimitedUsed);
            if (episode.isServiceStatus()) { // 过滤出只有是服务中的话题
                tempList.add(episode);
            }
        }
        super.addItems(position, tempList);
    }


    public void markPurchased(int position) {
        // Maps an adapter position back to a look-ahead index. With no header row, look-ahead item
        // i sits at position i + 1, because the tips row takes position 0. A position outside the
        // look-ahead range changes nothing.
        if (hasHeaderItem() && hasLookAheadTips() && lookAheadEpisodes != null && lookAheadEpisodes.size() > position - 2 && position - 2 > -1) {
            lookAheadEpisodes.get(position - 2).setPurchased(true);
            return;
        }
        if (hasLookAheadTips() && lookAheadEpisodes != null && lookAheadEpisodes.size() > position - 1 && position - 1 > -1) {
            lookAheadEpisodes.get(position - 1).setPurchased(true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        // The position is read at click time, so a row that has moved reports its current adapter
        // position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            }
        });
        // Type is taken from the holder, so a look-ahead row uses type 5 binding even though it
        // shares the item layout.
        int itemViewType = viewHolder.getItemViewType();
        if (itemViewType == 1) {
            bindEpisode((ItemViewHolder) viewHolder, getEpisodeAt(viewHolder.getAdapterPosition()), false);
        } else if (itemViewType == 4) {
            bindPlaceHolder((PlaceHolderViewHolder) viewHolder);
        } else if (itemViewType == 5) {
            // This must match getItemViewType: a type-5 row at position p shows look-ahead item p
            // - 1.
            bindEpisode((ItemViewHolder) viewHolder, lookAheadEpisodes.get(viewHolder.getAdapterPosition() - 1), true);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 5 share ItemViewHolder. Any other unknown type returns null.
        if (viewType != 1) {
            if (viewType == 4) {
                return new PlaceHolderViewHolder(inflater.inflate(R.layout.episode_list_item_look_ahead_layout, parent, false));
            }
            if (viewType != 5) {
                return null;
            }
        }
        if (isActivityType()) {
            return new ItemViewHolder(inflater.inflate(R.layout.episode_list_item_activity_type, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.episode_list_item, parent, false));
    }

    private boolean hasHeaderItem() {
        return false;
    }

    @Override
    protected Episode createEmptyItem() {
        return new Episode();
    }

    @Override
    protected Episode createPlaceholderItem() {
        return new Episode();
    }

    public boolean hasLookAheadTips() {
        return tipTexts != null && tipTexts.size() > 0;
    }

    public void setAnalyticsPage(String analyticsPage) {
        this.analyticsPage = analyticsPage;
    }

    /**
     * No notify here. Callers must refresh, or call setLookAheadExpanded, after changing
     * look-ahead data.
     */
    public void setLookAheadEpisodes(List<Episode> lookAheadEpisodes) {
        this.lookAheadEpisodes = lookAheadEpisodes;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * IDs equal positions, so they change whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setShareContent(TitleAssitShareContent shareContent) {
        this.shareContent = shareContent;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Its itemView must be a LookAheadLayout, because bindPlaceHolder casts it.
     */
    public static class PlaceHolderViewHolder extends RecyclerView.ViewHolder {

        public PlaceHolderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RTextView seqView;
        TextView likeCountView;
        ImageView thumbnailView;
        ImageView bookMarkIcon;

        TextView updateDateView;
        TextView updateStatusView;
        TextView downloadStatusView;

        ImageView likeIcon;
        ImageView bgmIcon;

        ImageView lockIcon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.episode_title);
            likeCountView = (TextView) itemView.findViewById(R.id.like_count);
            seqView = (RTextView) itemView.findViewById(R.id.episode_seq);
            thumbnailView = (ImageView) itemView.findViewById(R.id.episode_thumbnail);
            updateDateView = (TextView) itemView.findViewById(R.id.update_date);
            updateStatusView = (TextView) itemView.findViewById(R.id.update_status);
            downloadStatusView = (TextView) itemView.findViewById(R.id.download_status);
            likeIcon = (ImageView) itemView.findViewById(R.id.like_icon);
            bgmIcon = (ImageView) itemView.findViewById(R.id.episode_bgm);
            bookMarkIcon = (ImageView) itemView.findViewById(R.id.book_mark);
            lockIcon = itemView.findViewById(R.id.episode_lock);
        }
    }
}
