package com.naver.linewebtoon.cn.episode.viewer.model.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import ads.view.AdLoaderFactory;

/**
 * Viewer list item that holds one recycler ad loaded into ppl_image.
 */
public class PPLWidget extends CalroDorItemWidget {

    private RecyclerMixAdLoader recyclerAdLoader;

    public PPLWidget(@NonNull Context context) {
        super(context);
    }

    public PPLWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPLWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PPLWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int layoutID() {
        return R.layout.ppl_vertical;
    }

    /**
     * Loads the ad once per widget; later calls return early while a loader exists.
     */
    public void requestPPL(EpisodeViewerData data) {
        // Both literals are "release", so the production ad position string is always chosen.
        int position = TextUtils.equals("release", "release") ? R.string.mei_shu_ppl_position : R.string.mei_shu_ppl_test_position;
        if (recyclerAdLoader != null) {
            return;
        }
        try {
            // Casts the context to Activity; if the cast or the load throws, no loader is kept.
            recyclerAdLoader = AdLoaderFactory.loadViewerRecyclerAd((Activity) getContext(), this, (ImageView) findViewById(R.id.ppl_image),
                    getContext().getResources().getString(position), data, ppl -> {
                    });
        } catch (Exception ignored) {
            // On failure the item's height is set to 0, so an empty slot does not take up space;
            // errors while resizing are ignored.
            try {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) getLayoutParams();
                m.height = 0;
                setLayoutParams(m);
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Returns null until requestPPL has loaded a loader successfully.
     */
    public RecyclerMixAdLoader getRecyclerAdLoader() {
        return recyclerAdLoader;
    }
}
