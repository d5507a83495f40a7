package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/** The favorite row: its button shows and toggles whether the title is in the reader's favorites. */
public class SubscriptionViewHolder extends ViewerViewHolder {

    public final TextView favoriteButton;

    public SubscriptionViewHolder(View itemView) {
        super(itemView);
        favoriteButton = itemView.findViewById(R.id.viewer_favorite_button);
    }

    public void setOnFavoriteClickListener(View.OnClickListener listener) {
        favoriteButton.setOnClickListener(listener);
    }
}
