package com.naver.linewebtoon.cn.episode.viewer.model.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.PPLData;
import com.naver.linewebtoon.cn.episode.viewer.model.holder.PPLHolder;
import com.naver.linewebtoon.cn.episode.viewer.model.view.PPLWidget;
import com.naver.webtoon.toonviewer.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PPLItemPresenter extends ListUtils<PPLHolder, PPLData> {
    private PPLHolder pplHolder;
    @Override
    public PPLHolder createViewHolder(@NotNull ViewGroup parent, @Nullable RecyclerView view) {
        return new PPLHolder(new PPLWidget(parent.getContext()));
    }

    @Override
    public int measureHeight(@NotNull Context context, @NotNull PPLData data) {
        // Keeps the parent's height measure as is for ad rows.
        return super.measureHeight(context, data);
    }

    @Override
    public void onBind(PPLHolder holder, @NotNull PPLData data, @Nullable RecyclerView view) {
        // Keeps only the holder bound most recently; with more than one ad row, the ad loader
        // calls below reach that holder alone.
        this.pplHolder = holder;
        holder.bind(data,view);
    }

    /**
     * Does nothing until a row has been bound, because the holder is still null then.
     */
    public void destroyAdLoader() {
        if(pplHolder!=null){
            pplHolder.destroyAdLoader();
        }
    }

    /**
     * Like destroyAdLoader, this reaches only the most recently bound holder and is skipped before
     * any bind.
     */
    public void resumeAdLoader() {
        if(pplHolder!=null){
            pplHolder.resumeAdLoader();
        }
    }
}
