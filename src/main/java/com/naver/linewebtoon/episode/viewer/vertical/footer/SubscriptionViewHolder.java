/*
 * Builds the favorite row's views once. The ticket helper is hidden as soon as it is created, and
 * setting the favorite click listener is also what starts loading the ticket entry.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;

/**
 * The favorite row: its button shows and toggles whether the title is in the reader's favorites.
 * The row also holds the title's monthly-ticket entry (ViewerDalvoLixHelper), hidden until the
 * title's ticket info has come.
 */
public class SubscriptionViewHolder extends ViewerViewHolder {

    public final TextView favoriteButton;
    public final ViewerDalvoLixHelper dalvoLixHelper;

    public SubscriptionViewHolder(View itemView) {
        super(itemView);
        favoriteButton = itemView.findViewById(R.id.viewer_favorite_button);
        dalvoLixHelper = new ViewerDalvoLixHelper(itemView);
        // Hidden here so the entry doesn't show before loadDalvoLix hands the helper its info.
        dalvoLixHelper.hidePopViews();
    }

    /** The listener (the footer's SubscriptionDelegate) also loads the title's ticket entry into this row. */
    public void setOnFavoriteClickListener(View.OnClickListener listener) {
        // Each call replaces the button's listener and, for a SubscriptionDelegate, starts another
        // ticket load into the same helper.
        favoriteButton.setOnClickListener(listener);
        if (listener instanceof SubscriptionDelegate) {
            ((SubscriptionDelegate) listener).loadDalvoLix(dalvoLixHelper);
        }
    }
}
