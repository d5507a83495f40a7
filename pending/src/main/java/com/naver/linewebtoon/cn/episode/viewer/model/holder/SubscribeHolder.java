package com.naver.linewebtoon.cn.episode.viewer.model.holder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.FavoriteNotifier;
import app.favorite.StateEvent;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.episode.viewer.model.data.SubscribeData;
import com.naver.linewebtoon.cn.episode.viewer.model.view.SubscribeAndShareWidget;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.vertical.footer.FooterPraiseHandler;
import com.naver.webtoon.toonviewer.ToonViewHolder;

import java.util.Observable;
import java.util.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subscribe/share footer; it listens to FavoriteNotifier under TAG to keep the follow button in
 * sync.
 */
public class SubscribeHolder extends ToonViewHolder<SubscribeData> implements Observer {
    public static final String TAG = "SubscribeHolder";
    private FooterPraiseHandler praiseHandler;
    private TextView targetTextView;
    private ImageView targetImageView;

    public SubscribeHolder(@NotNull View itemView) {
        super(itemView);
        // Registered for the life of the holder; no unregister appears in this class.
        FavoriteNotifier.getInstance().registerObserver(this, TAG);
        setUI(itemView);
    }

    private void handleBean(StateEvent bean) {
        if (bean == null) {
            return;
        }
        if (targetTextView != null) {
            // Logged out always shows "not followed" first, and a matching event type below can
            // overwrite that.
            if (!LoginManager.isLoggedIn()) {
                viewState(targetTextView, targetImageView, false);
            }
            if ("TYPE_STATE".equals(bean.type) || "TYPE_SUBSCRIBE".equals(bean.type)) {
                viewState(targetTextView, targetImageView, bean.value);
            }
            // For an unsubscribe event value is inverted, so value true (succeeded) shows "not
            // followed".
            if ("TYPE_UNSUBSCRIBE".equals(bean.type)) {
                viewState(targetTextView, targetImageView, !bean.value);
            }
        }
    }

    /**
     * Last state shown; the click listener reads it to choose between subscribe and unsubscribe.
     */
    private boolean subscribeState;

    private void viewState(TextView targetText, ImageView targetImage, boolean value) {
        if (targetText == null) {
            return;
        }
        // targetImage is not null-checked; it is set alongside targetText in bind.
        subscribeState = value;
        targetImage.setSelected(subscribeState);
        targetText.setText(subscribeState ? "已关注" : "关注");
        targetText.setTextColor(Color.parseColor(subscribeState ? "#7a27fc" : "#353535"));
    }

    @Override
    public void update(Observable observable, Object o) {
        // Events that arrive before the first bind are dropped because the target views are still
        // null.
        if (targetTextView != null && o instanceof StateEvent) {
            handleBean((StateEvent) o);
        }
    }

    @Override
    public void bind(@NotNull SubscribeData data, @Nullable RecyclerView parent) {
        super.bind(data, parent);
        if (parent != null && parent.getContext() != null) {
            SubscribeAndShareWidget subscribeAndShareWidget = (SubscribeAndShareWidget) itemView;

            // A new handler is made on every bind; freshData uses the one from the latest bind.
            praiseHandler = new FooterPraiseHandler(itemView, data.getViewerData(), parent.getContext(), "moonBottomPraise_");

            targetTextView = subscribeAndShareWidget.getTargetTextView();
            targetImageView = subscribeAndShareWidget.getTargetImageView();

            subscribeAndShareWidget.getTargetClickView().setOnClickListener(view -> {
                if (LoginManager.isLoggedIn()) {
                    if (subscribeState) {
                        FavoriteNotifier.getInstance().unsubscribe(data.getViewerData().getTitleNo());
                    } else {
                        FavoriteNotifier.getInstance().subscribe(data.getViewerData().getTitleNo());
                    }
                } else {
                    // Logged-out taps open login with request code 340 and do not subscribe.
                    LoginManager.requestLogin((Activity) parent.getContext(), 340);
                }
            });

            if (LoginManager.isLoggedIn()) {
                // Only logged-in users query; the answer comes back through update() as a
                // StateEvent.
                FavoriteNotifier.getInstance().queryState(data.getViewerData().getTitleNo());
            }
        }
    }

    private void setUI(View view) {
        ConstraintLayout.LayoutParams rootParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(rootParams);
    }

    /**
     * Throws if called before a bind that had a parent, since praiseHandler is still null then.
     */
    public void freshData(EpisodeViewerData viewerData) {
        praiseHandler.updateData(viewerData);
    }
}
