/*
 * Shows each image file of a list as a RecyclerView item that fills the list's height and takes
 * its width from the image; the item views are made in code, not inflated.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.panorama;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the panorama mission: one full-height image per file path, side by side.
 */
public class PanoramaAdapter extends RecyclerView.Adapter<PanoramaAdapter.PanoramaViewHolder> {

    private final List<String> panoramas;
    private final Context context;

    public PanoramaAdapter(List<String> panoramas, Context context) {
        this.panoramas = panoramas;
        this.context = context;
    }

    @NonNull
    @Override
    public PanoramaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // With WRAP_CONTENT width, adjustViewBounds lets the view size its width to keep the
        // image's ratio at full height, so a 2:1 image in a 500px-tall list comes out about 1000px
        // wide.
        imageView.setAdjustViewBounds(true);
        // FIT_START pins the image to the top-left when the bounds still differ from its ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PanoramaViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PanoramaViewHolder holder, int position) {
        // Decodes at full size on the main thread at every bind; an unreadable path yields null
        // and an empty item.
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(panoramas.get(position)));
    }

    @Override
    public int getItemCount() {
        return panoramas.size();
    }

    static class PanoramaViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        PanoramaViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
