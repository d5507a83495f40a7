/*
 * Builds the pages of a banner ViewPager from a list of image URLs. setImageUrls replaces the list
 * and refreshes the pager. instantiateItem makes one cropped ImageView per page, loads it through
 * Glide and wires taps to the listener, and destroyItem removes that view again. Each page's view
 * also serves as its key object.
 */
package com.naver.linewebtoon.home.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.common.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/** Pages of a banner carousel: one image per page, a tap reports its position. */
public class ImagePagerAdapter extends PagerAdapter {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final List<String> imageUrls = new ArrayList<>();
    private final OnPageClickListener listener;

    public ImagePagerAdapter(OnPageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the URLs into the adapter's own list, so later changes to the caller's list show only
     * after another call.
     */
    public void setImageUrls(List<String> urls) {
        imageUrls.clear();
        imageUrls.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Compares by identity because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(image).load(ImageUrlUtils.getFullUrl(imageUrls.get(position))).into(image);
        // With no listener, pages ignore taps. Otherwise the lambda captures this page's position.
        if (listener != null) {
            image.setOnClickListener(v -> listener.onPageClick(position));
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page count as gone on notifyDataSetChanged, so a new URL list
        // rebuilds all pages instead of keeping stale images.
        return POSITION_NONE;
    }
}
