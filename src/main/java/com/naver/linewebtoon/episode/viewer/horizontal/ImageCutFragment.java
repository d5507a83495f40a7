package com.naver.linewebtoon.episode.viewer.horizontal;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.naver.linewebtoon.cn.R;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import com.naver.linewebtoon.episode.viewer.ViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One image cut in the horizontal viewer, which loads the image, shows a retry button on failure,
 * and maps edge taps to neighbouring cuts.
 */
public class ImageCutFragment extends Fragment {
    int episodeNo;

    int index;

    ImageInfo imageInfo;

    private ImageView cutImageView;

    ImageView clickableView;

    private PhotoViewAttacher zoomAttacher;

    /**
     * Fraction of the width on each side that counts as a tap to the neighbouring cut
     */
    float zoomThreshold = 0.2f;

    boolean animationRunning;//正在执行动画

    GifDrawable gifDrawable;

    ImageView reloadButton;//重新加载

    boolean viewerNotified = false;

    /**
     * In right-to-left reading order the next cut has the lower index; in Japan the order is
     * reversed.
     */
    boolean rightToLeft = !FlavorCountry.isJapan();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        episodeNo = args.getInt("episodeNo");
        index = args.getInt("index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewer_cut_image, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        imageInfo = ((CutViewerFragment) getParentFragment()).getImageInfo(episodeNo, index);
        if (imageInfo == null) {
            return;
        }
        try {
            // The background color is stored without "#", so one is prepended. A malformed value
            // is only logged and the default background is kept.
            int color = Color.parseColor("#" + imageInfo.getBackgroundColor());
            view.setBackgroundColor(color);
        } catch (Exception e) {
            Logger.error(e);
        }
        cutImageView = (ImageView) view.findViewById(R.id.cut_image);
        reloadButton = (ImageView) view.findViewById(R.id.reload_button);
        clickableView = (ImageView) view.findViewById(R.id.clickable_view);
        clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                ((CutViewerFragment) getParentFragment()).toggleBars();
            }
        });
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                loadImage();
                AnalyticsTracker.sendEvent("SlidetoonViewer", "Retry");
            }
        });

        loadImage();

    }

    /**
     * Starts or stops the loading animation of the reload button
     *
     * @param rotate Animation play sign
     */
    final void setLoadingAnimation(boolean rotate) {
        Drawable loadingDrawable = reloadButton.getDrawable().getCurrent();
        if (loadingDrawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingDrawable;
            if (rotate) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
        }
    }

    final void loadImage() {
        // After an earlier failure, the reload button stays visible and disabled, spinning, until
        // the retry settles.
        if (imageInfo.isExceptionOccured()) { // reload exception occurs
            // only shows the reload button and play animation
            reloadButton.setVisibility(View.VISIBLE);
            reloadButton.setEnabled(false);
            setLoadingAnimation(true);
        }

        Glide.with(getActivity())
                .load(imageInfo)//请求目标
                .listener(loadListener)//加载监听
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(cutImageView);//加载目标控件
    }

    private RequestListener<Drawable> loadListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            //loading failure
            reloadButton.setVisibility(View.VISIBLE);
            setLoadingAnimation(false);
            reloadButton.setEnabled(true);
            clickableView.setVisibility(View.VISIBLE);// handles taps while no image is shown
            imageInfo.setExceptionOccured(true);
            ((CutViewerFragment) getParentFragment()).setImageInfo(episodeNo, index, imageInfo);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                         DataSource dataSource, boolean isFirstResource) {
            //loading completed
            setLoadingAnimation(false);
            reloadButton.setVisibility(View.GONE);
            clickableView.setVisibility(View.GONE);// taps are handled by the zoom attacher

            // The activity is notified at most once per fragment instance, even when the image
            // reloads.
            if (getActivity() != null && !viewerNotified) {//loading completed
                ((ViewerActivity) getActivity()).onCutImageLoaded();
                viewerNotified = true;
            }

            gifDrawable = resource instanceof GifDrawable ? (GifDrawable) resource : null;
            if (gifDrawable != null) {
                // Whether the gif plays follows the last startAnimation or stopAnimation call,
                // which may have come before the resource loaded.
                if (animationRunning && !gifDrawable.isRunning()) {
                    gifDrawable.start();
                } else if (!animationRunning && gifDrawable.isRunning()) {
                    gifDrawable.stop();
                }
            }

            // Called on every successful load, so each reload builds a new attacher.
            setupZoom();

            return false;
        }
    };

    final void setupZoom() {
        if (cutImageView == null) {
            return;
        }

        zoomAttacher = new PhotoViewAttacher(cutImageView);
        zoomAttacher.setMinimumScale(1.0f);
        zoomAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {
                Rect rect = new Rect();
                view.getHitRect(rect);

                int width = rect.width();

                // The left edge zone is zoomThreshold of the width; for example, 0.2 of a 1000 px
                // width is 0 to 200. It is then shifted to the right edge, 800 to 1000.
                rect.right = (int) (zoomThreshold * width);
                // An index below zero means there is no cut on that side, so the tap falls through
                // to toggling the menu.
                if (nextIndex() > -1 && rect.contains((int) x, (int) y)) {
                    ((CutViewerFragment) getParentFragment()).moveToCut(
                            episodeNo, nextIndex());
                    AnalyticsTracker.sendEvent("SlidetoonViewer", "TapLeft");
                    return;
                }

                rect.offset(width - rect.width(), 0);
                if (previousIndex() > -1 && rect.contains((int) x, (int) y)) {
                    ((CutViewerFragment) getParentFragment()).moveToCut(
                            episodeNo, previousIndex());
                    AnalyticsTracker.sendEvent("SlidetoonViewer", "TapRight");
                    return;
                }

                ((CutViewerFragment) getParentFragment()).toggleBars();
            }

            private int nextIndex() {
                return index + (rightToLeft ? -1 : 1);
            }

            private int previousIndex() {
                return index + (rightToLeft ? 1 : -1);
            }
        });
        zoomAttacher.setZoomable(true);
        zoomAttacher.update();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (zoomAttacher != null) {
            zoomAttacher.cleanup();
        }
        zoomAttacher = null;
        cutImageView = null;
        gifDrawable = null;
    }

    /**
     * The flag is set only when a gif is present, so a call made before loading does not make the
     * gif start once it loads.
     */
    public void startAnimation() {
        if (gifDrawable != null) {
            animationRunning = true;
            gifDrawable.start();
        }
    }

    public void stopAnimation() {
        if (gifDrawable != null) {
            animationRunning = false;
            gifDrawable.stop();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
