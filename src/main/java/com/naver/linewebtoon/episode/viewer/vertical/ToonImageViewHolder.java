/*
 * Binds the views of one image row once, at creation. The row's content comes from a
 * ToonImageAdapter set as its binder, so bind() hands the holder to that adapter.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;
import android.widget.ImageView;

import com.naver.linewebtoon.cn.R;

import app.calrodor.ToonImageAdapter;

/**
 * One episode image of the vertical viewer: the image, the retry button shown when it failed to
 * load, and the gap shown below every fifth image. A tap on the image goes to the list's click
 * listener.
 */
public class ToonImageViewHolder extends ViewerItemViewHolder<ToonImageAdapter> {

    public final ToonImageView imageView;
    public final ImageView retryView;
    public final View intervalView;

    public ToonImageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.viewer_toon_image);
        retryView = itemView.findViewById(R.id.viewer_toon_image_retry);
        intervalView = itemView.findViewById(R.id.viewer_toon_image_interval);
        // The listener is read at tap time, so one set after construction still applies. With none
        // set, a tap does nothing.
        imageView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    public void setImageAdapter(ToonImageAdapter imageAdapter) {
        // After this, every bind() of the row calls imageAdapter.bind with this holder.
        setBinder(imageAdapter);
    }
}
