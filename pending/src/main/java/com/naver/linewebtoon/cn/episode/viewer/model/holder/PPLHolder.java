package com.naver.linewebtoon.cn.episode.viewer.model.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.naver.linewebtoon.cn.episode.viewer.model.data.PPLData;
import com.naver.linewebtoon.cn.episode.viewer.model.view.PPLWidget;
import com.naver.linewebtoon.common.meishu.SimpleRecyclerAdListener;
import com.naver.webtoon.toonviewer.ToonViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ad row; keeps the loader from the latest bind so the host can resume or destroy it.
 */
public class PPLHolder extends ToonViewHolder<PPLData> {
    private RecyclerMixAdLoader recyclerAdLoader;

    public PPLHolder(@NotNull View itemView) {
        super(itemView);
    }

    /**
     * Calling this before any bind leaves the loader null; the catch swallows that and any other
     * failure silently.
     */
    public void destroyAdLoader() {
        try {
            recyclerAdLoader.destroy();
            ((SimpleRecyclerAdListener) recyclerAdLoader.getLoaderListener()).release();
        }catch (Exception e){

        }
    }

    /**
     * Same guard as destroy, but failures are printed instead of dropped.
     */
    public void resumeAdLoader() {
        try {
            ((SimpleRecyclerAdListener) recyclerAdLoader.getLoaderListener()).resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bind(@NotNull PPLData data, @Nullable RecyclerView parent) {
        super.bind(data, parent);
        PPLWidget pplWidget = (PPLWidget) itemView;
        // The loader is read after requestPPL, so it belongs to the request just made.
        pplWidget.requestPPL(data.getViewerData());
        recyclerAdLoader = pplWidget.getRecyclerAdLoader();
    }
}
