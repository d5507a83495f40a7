package com.naver.linewebtoon.home.find.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.home.find.model.ViewerReadRecordModel;
import com.naver.linewebtoon.home.find.model.bean.BenefitExposureBean;
import com.naver.linewebtoon.home.find.model.bean.BenefitItemBean;
import com.naver.linewebtoon.home.widget.BenefitGirdWidget;

import transform.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

import app.session.AppPreferences;

import benefit.ExposureFlags;

/**
 * description:横滑View
 */
public class BenefitRankAdapter extends PagerAdapter {
    //每页条目数量
    private static final int PAGE_ITEM_COUNT = 3;
    /**
     * Kept as a double so the page count division below is not truncated.
     */
    private static final double MAX_SCREEN_COUNT_DOUBLE = PAGE_ITEM_COUNT * 1.0;
    private final List<BenefitItemBean> items = new ArrayList<>();
    private final RequestManager requestManager;
    private final LayoutInflater inflater;
    /**
     * Maps page position to its live view, kept in step with instantiateItem and destroyItem for
     * getItemPosition.
     */
    private final SparseArray<View> cachedViews;
    private final Context context;
    private final String pageName;//用于标记位置
    private ViewerReadRecordModel readRecordModel;
    /**
     * Only the first nine items overall (index 0 to 8) get a rank badge; later items hide it.
     */
    private final int[] badgeResIds = {
            R.drawable.home_rank_badge_1,
            R.drawable.home_rank_badge_2,
            R.drawable.home_rank_badge_3,
            R.drawable.home_rank_badge_4,
            R.drawable.home_rank_badge_5,
            R.drawable.home_rank_badge_6,
            R.drawable.home_rank_badge_7,
            R.drawable.home_rank_badge_8,
            R.drawable.home_rank_badge_9
    };

    public BenefitRankAdapter(List<BenefitItemBean> items, RequestManager requestManager, Context context, String pageName) {
        // The incoming list is copied, so later changes to it do not reach the pager.
        this.items.clear();
        this.items.addAll(items);
        this.requestManager = requestManager;
        this.context = context;
        this.pageName = pageName;
        this.cachedViews = new SparseArray<>();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null parent, so layout params come from the container when the view is
        // added.
        View view = inflater.inflate(R.layout.benefit_module_rank_item, null);
        container.addView(view);
        cachedViews.put(position, view);
        // A bind failure is only logged, leaving the page shown with whatever it could fill.
        try {
            bindPage((ViewGroup) view, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        cachedViews.remove(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last page still counts, e.g. 7 items give ceil(7 / 3.0) = 3
        // pages.
        return ListUtils.isEmpty(items) ? 0 : (int) Math.ceil(items.size() / MAX_SCREEN_COUNT_DOUBLE);
    }

    //未缓存的页返回-2(POSITION_NONE)，表示item已改变
    @Override
    public int getItemPosition(@NonNull Object object) {
        // The index within the cache is returned rather than the stored page position.
        int index = cachedViews != null ? cachedViews.indexOfValue((View) object) : -1;
        return index == -1 ? POSITION_NONE : index;
    }

    @Override
    public float getPageWidth(int position) {
        // Every page but the last takes 0.8333 of the width so the next page peeks in; the last
        // fills the full width.
        if (position != getCount() - 1) {
            // 非最后一页的宽度比例
            return 0.8333333F;
        }
        // 保留最后一个item的原有比例
        return super.getPageWidth(position);
    }

    private void bindPage(ViewGroup parentView, int pageIndex) {
        // Page 2 covers items 6 to 8; the last page may hold fewer than three.
        int startIndex = pageIndex * PAGE_ITEM_COUNT;
        int endIndex = (pageIndex + 1) * PAGE_ITEM_COUNT;
        // Slot i % 3 maps to child 0, 2 or 4 of the page layout, since getChildIndex doubles it.
        for (int i = startIndex; i < endIndex && i < items.size(); i++) {
            BenefitItemBean item = items.get(i);
            View child = parentView.getChildAt(getChildIndex(i % PAGE_ITEM_COUNT));
            bindItem(child, item, i);
        }
    }

    private int getChildIndex(int initPos) {
        return initPos * 2;
    }

    @SuppressLint("DefaultLocale")
    private void bindItem(View itemView, BenefitItemBean item, int index) {
        ImageView thumbnailImg = itemView.findViewById(R.id.benefit_module_rank_base_item_img);
        ImageView badgeImg = itemView.findViewById(R.id.benefit_module_rank_base_item_badge);
        // Badge choice uses the item's overall index, not its slot within the page.
        if (index < badgeResIds.length) {
            badgeImg.setVisibility(View.VISIBLE);
            badgeImg.setImageResource(badgeResIds[index]);
        } else {
            badgeImg.setVisibility(View.INVISIBLE);
        }
        TextView titleLab = itemView.findViewById(R.id.benefit_module_rank_base_item_title);
        TextView descLab = itemView.findViewById(R.id.benefit_module_rank_base_item_desc);
        TextView labelLab = itemView.findViewById(R.id.benefit_module_rank_base_item_label);
        labelLab.setBackgroundResource(R.drawable.benefits_module_tag_stroke_rounded);
        // The thumbnail path is appended to the configured image server host, and the same URL is
        // sent with the click event.
        String thumbnail = AppPreferences.getInstance().getImageServer() + item.getThumbnail();
        requestManager.load(thumbnail)
                .transform(new CenterCrop(), new RoundedCornersTransform(context, 4))
                .into(thumbnailImg);
        titleLab.setText(item.getTitle());
        descLab.setText(item.getShortSynopsis());
        if (item.isFreeLimited()) {
            labelLab.setVisibility(View.VISIBLE);
            labelLab.setText("新人限免");
        } else if (item.getFreeCount() > 0) {
            labelLab.setVisibility(View.VISIBLE);
            labelLab.setText(String.format("%d话免费", item.getFreeCount()));
        } else {
            labelLab.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(view -> onItemClick(item, thumbnail, view));
        // The tags carry the module name and item for the exposure statistics.
        itemView.setTag(R.id.statistic_module_name_key, ExposureFlags.RANK_MODULE_NAME);
        itemView.setTag(R.id.statistic_module_data_key, new BenefitExposureBean(item, "新人页" + pageName));
    }

    private void onItemClick(BenefitItemBean item, String thumbnail, View view) {
        // The read record model is created lazily on the first click and reused afterwards.
        if (readRecordModel == null) {
            readRecordModel = new ViewerReadRecordModel();
        }
        ViewerReadRecordModel.JudgeJumpBean build = new ViewerReadRecordModel.JudgeJumpBean.Builder()
                .viewer(item.getViewer())
                .titleNo(item.getTitleNo())
                .activity((Activity) context)
                .forwardType(ForwardType.DISCOVER_ACTIVITY)
                .build();
        readRecordModel.pageJump(build);
        BenefitGirdWidget.sendClickEvent("新人页" + pageName, thumbnail, item.getTitleNo());
    }
}
