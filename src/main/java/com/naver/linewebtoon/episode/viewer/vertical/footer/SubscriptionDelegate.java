/*
 * Handles the title rows of the footer. It fills the title info row when that row's holder calls
 * onItemBind. It is also the favorite button's click listener, sending each tap to a controller
 * set later through setFavoriteController. loadDalvoLix asks a ViewerDalvoLixInfoViewModel, scoped
 * to the context, for the title's ticket info and hands the result to a helper's bind.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.dalvolix.viewmodel.ViewerDalvoLixInfoViewModel;
import com.naver.linewebtoon.episode.list.favorite.EpisodeListEventConstants;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerItemListener;

/**
 * The title rows of the footer: fills the title info row (title and author) and toggles the
 * title's favorite state when the favorite button is tapped; loads the title's monthly-ticket
 * entry of the favorite row.
 */
public class SubscriptionDelegate implements View.OnClickListener, ViewerItemListener {

    private final Context context;
    private final EpisodeViewerData viewerData;
    /**
     * Null until setFavoriteController is called, and while null a tap on the favorite button does
     * nothing.
     */
    private EpisodeListEventConstants favoriteController;

    public SubscriptionDelegate(Context context, TitleType titleType, EpisodeViewerData viewerData) {
        this.context = context;
        this.viewerData = viewerData;
    }

    public void setFavoriteController(EpisodeListEventConstants favoriteController) {
        this.favoriteController = favoriteController;
    }

    /**
     * The title name and the writing author's name are read from the viewer data on every bind of
     * the title info row.
     */
    @Override
    public void onItemBind(View itemView) {
        ((TextView) itemView.findViewById(R.id.viewer_title_name)).setText(viewerData.getTitleName());
        ((TextView) itemView.findViewById(R.id.viewer_title_author)).setText(viewerData.getWritingAuthorName());
    }

    /** Loads the title's monthly-ticket info into the favorite row's ticket entry. */
    public void loadDalvoLix(ViewerDalvoLixHelper helper) {
        // The context must be a ViewModelStoreOwner (such as the hosting activity), or the cast
        // throws. The provider returns the same view model for repeated calls on one owner.
        new ViewModelProvider((ViewModelStoreOwner) context).get(ViewerDalvoLixInfoViewModel.class)
                .getViewerDalvoLixInfo(viewerData.getTitleNo(), helper::bind);
    }

    /**
     * The tapped view is disabled before the toggle is sent. Nothing in this class enables it
     * again.
     */
    @Override
    public void onClick(View v) {
        if (favoriteController != null) {
            v.setEnabled(false);
            favoriteController.toggleFavorite(viewerData.getTitleNo());
        }
    }
}
