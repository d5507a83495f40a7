package com.naver.linewebtoon.my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.my.model.bean.GuessULikeBean;

import screen.ScreenUtils;

import transform.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import display.DensityUtils;

import app.session.AppPreferences;

import analytics.AnalyticsEvent;

public class GuessULikeAdapter extends PagerAdapter implements View.OnClickListener {
    private final List<GuessULikeBean> items = new ArrayList<>();
    private final SparseArray<View> pageViews;
    private final LayoutInflater inflater;
    private final RequestManager requestManager;
    private final Context context;
    private final AnalyticsEvent listener;


    private final int[] screenLocation = new int[2];

    /**
     * The bottom edge used for exposure is screen height plus inset, less the 48.5dp bottom bar.
     */
    private final int topInset = ScreenUtils.getInsetHeight();
    private final int bottomBarHeight = DensityUtils.dpToPx(LineWebtoonApplication.getContext(), 48.5f);

    private final int visibleBottom = DensityUtils.getScreenHeight(LineWebtoonApplication.getContext()) + topInset;
    private final Set<Integer> exposedIds = new HashSet<>();
    private final Set<Integer> pendingExposureIds = new HashSet<>();

    public GuessULikeAdapter(List<GuessULikeBean> items, RequestManager requestManager, Context context, AnalyticsEvent listener) {
        this.items.clear();
        this.items.addAll(items);
        this.requestManager = requestManager;
        this.context = context;
        this.listener = listener;
        pageViews = new SparseArray<>();
        inflater = LayoutInflater.from(context);
    }


    private void bindPage(ViewGroup contentView, int pageIndex) {
        // Each page shows 4 items: page 2 binds items 8 to 11.
        for (int i = pageIndex * 4; i < (pageIndex + 1) * 4; ++i) {
            if (i >= items.size()) {
                break;
            }
            GuessULikeBean banner = items.get(i);
            // Item views sit at even child indexes (0, 2, 4, 6); odd children are assumed to be
            // separators.
            View itemView = contentView.getChildAt(getChildIndex(i % 4));
            bindItem(itemView, banner, i);
        }
    }

    private void bindItem(View itemView, GuessULikeBean banner, int pos) {

        ImageView imageView = itemView.findViewById(R.id.guess_u_like_base_image);
        TextView titleText = itemView.findViewById(R.id.guess_u_like_base_title);
        TextView descText = itemView.findViewById(R.id.guess_u_like_base_desc);
        String url = AppPreferences.getInstance().getImageServer() + banner.getThumbnail();
        // Drops the x-oss-process suffix and anything after it, so the raw image is loaded.
        final String href = url.split("\\?x-oss-process")[0];

        RequestBuilder<Drawable> drawableRequestBuilder = requestManager.load(href)
                .transform(new CenterCrop(),
                        new RoundedCornersTransform(context, 4));
        drawableRequestBuilder.into(imageView);
        titleText.setText(banner.getTitle());
        descText.setText(banner.getShortSynopsis());
        itemView.setOnClickListener(v -> onItemClick(banner, pos, v));

    }


    @Override
    public void onClick(View view) {

    }

    private void onItemClick(GuessULikeBean banner, int position, View view) {
        EpisodeDetailActivity.Companion.start(context, banner.getTitleNo(), null);

        listener.setAndSendDetails(position + 1, banner.getTitleNo(), banner.getThumbnail(), banner.getTraceId(), banner.getTraceInfo());
    }

    /**
     * 埋点
     */
    public void reportExposure(int pageIndex) {
        // Rebuilt on each call; only items seen this time stay in exposedIds.
        pendingExposureIds.clear();
        ViewGroup pageView = (ViewGroup) pageViews.get(pageIndex);
        if (pageView == null) {
            return;
        }
        for (int i = pageIndex * 4; i < (pageIndex + 1) * 4; ++i) {
            if (i >= items.size()) {
                break;
            }
            GuessULikeBean banner = items.get(i);
            View itemView = pageView.getChildAt(getChildIndex(i % 4));

            itemView.getLocationOnScreen(screenLocation);
            int height = itemView.getHeight();
            int top = screenLocation[1];
            int bottom = top + height;
            int visibleHeight = Math.min(bottom, visibleBottom - bottomBarHeight) - top;


            // An item counts as seen when at least 80% of its height is above the bottom edge.
            boolean currentExposed = visibleHeight >= itemView.getHeight() * 0.8;


            if (!currentExposed) {
                // Stops at the first hidden item, so items after it on this page are not reported.
                break;
            }
            pendingExposureIds.add(i);
            // An item is reported once while it stays in view; after it leaves view and comes back
            // it is reported again.
            if (!exposedIds.contains(i)) {

                listener.setAndSendLabeled(i, banner.getTraceId(), banner.getTraceInfo(), banner.getTitleNo());

            }
        }
        exposedIds.clear();
        exposedIds.addAll(pendingExposureIds);
    }

    private int getChildIndex(int no) {
        return no * 2;
    }

    @Override
    public float getPageWidth(int position) {
        // All pages but the last take about 88.6% of the width, so the next page peeks in.
        return position != getCount() - 1 ? 0.88596493F : super.getPageWidth(position);
    }

    @Override
    public int getCount() {
        // Pages round up: 9 items give 3 pages.
        return ListUtils.isEmpty(items) ? 0 : (int) Math.ceil((double) ((float) items.size() / (float) 4));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View contentView = inflater.inflate(R.layout.guess_u_like_item, null);
        container.addView(contentView);
        pageViews.put(position, contentView);
        // A bind failure is caught and logged so the page still shows.
        try {
            bindPage((ViewGroup) contentView, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        pageViews.remove(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int position;
        if (pageViews != null) {
            // A page not found in pageViews gives POSITION_NONE, which makes the pager rebuild it.
            position = pageViews.indexOfValue((View) object);
        } else {
            position = -1;
        }
        return position == -1 ? POSITION_NONE : position;
    }

    public void resetExposure() {
        exposedIds.clear();
    }
}
