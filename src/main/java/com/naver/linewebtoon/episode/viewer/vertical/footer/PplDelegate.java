/*
 * Loads the product placement image only once its row has been inside the list's visible range.
 * onVisibleRangeChanged watches the holder from the last bind, and bind loads again after that,
 * since a rebound holder has an empty image.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.ad.model.PplInfo;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/**
 * The episode's product placement image below the images, sized by its width and height; the
 * image is loaded once the row has come into the visible range of the list.
 */
public class PplDelegate extends FooterItemDelegate {

    private final PplInfo pplInfo;
    /**
     * The holder from the latest bind, used both to find the row's position and as the target of
     * the load.
     */
    private ViewerViewHolder holder;
    /**
     * Once true it stays true, so every later bind loads the image straight away.
     */
    private boolean shown;

    public PplDelegate(Context context, EpisodeViewerData viewerData, PplInfo pplInfo) {
        super(context, R.layout.viewer_ppl);
        this.pplInfo = pplInfo;
    }

    @Override
    public void bind(ViewerViewHolder holder) {
        this.holder = holder;
        ImageView image = holder.itemView.findViewById(R.id.viewer_ppl_image);
        // With a known positive width, the view's bounds follow the drawable's ratio. Otherwise it
        // keeps the layout's sizing.
        if (pplInfo.getWidth() > 0) {
            image.setAdjustViewBounds(true);
        }
        if (shown) {
            load();
        }
    }

    public void onVisibleRangeChanged(int first, int last) {
        // Before the first bind there is no row to test.
        if (holder == null) {
            return;
        }
        int position = holder.getAdapterPosition();
        // Example: position 42 with a visible range of 38 to 43 loads the image. A row already
        // shown is not loaded again here.
        if (!shown && position >= first && position <= last) {
            shown = true;
            load();
        }
    }

    /**
     * Glide is bound to this delegate's context, and the target is looked up again in the current
     * holder's row.
     */
    private void load() {
        Glide.with(context).load(pplInfo.getImageUrl())
                .into((ImageView) holder.itemView.findViewById(R.id.viewer_ppl_image));
    }
}
