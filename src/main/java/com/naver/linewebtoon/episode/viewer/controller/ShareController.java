/*
 * Binds the share buttons found in a layout. On a tap it maps the button id to an SnsType, tracks
 * the tap, builds an AppShareContent from the current ShareMessage, hands it to a sender from
 * ShareSenderFactory, and then tells the item-click listener. Taps do nothing until
 * setShareMessage has run. setShareable(false) or release silences every button without unbinding
 * it.
 */
package com.naver.linewebtoon.episode.viewer.controller;

import android.app.Activity;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareMessage;
import com.naver.linewebtoon.sns.SnsType;
import com.naver.linewebtoon.sns.model.AppShareContent;
import com.naver.linewebtoon.sns.sender.ShareSenderFactory;

import analytics.AnalyticsTracker;
import kotlin.Unit;

/**
 * Joins a layout of share buttons (share_wechat, share_moment, share_weibo, share_qq_instance_msg,
 * share_qq, share_download / share_save, share_copy, share_more) to the senders: a tap sends the
 * share message's content to that target and is tracked under the screen and event names given.
 */
public class ShareController implements View.OnClickListener {

    /**
     * Each id is looked up in the bound layout and skipped when absent, so one list serves layouts
     * that show only some targets.
     */
    private static final int[] BUTTON_IDS = {R.id.share_wechat, R.id.share_moment, R.id.share_weibo,
            R.id.share_qq_instance_msg, R.id.share_qq, R.id.share_download, R.id.share_save,
            R.id.share_copy, R.id.share_more};

    private Activity activity;
    private ShareMessage shareMessage;
    private ShareItemClickListener itemClickListener;
    private String screenName;
    private String eventName;
    private boolean shareable = true;

    public ShareController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Same as calling bindShareViews after construction; bindShareViews may run for more than one
     * layout.
     */
    public ShareController(Activity activity, View layout) {
        this(activity);
        bindShareViews(layout);
    }

    /** Listens to every share button found in the layout. */
    public void bindShareViews(View layout) {
        if (layout == null) {
            return;
        }
        for (int id : BUTTON_IDS) {
            View button = layout.findViewById(id);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
    }

    public void setShareMessage(ShareMessage shareMessage) {
        this.shareMessage = shareMessage;
    }

    public ShareMessage getShareMessage() {
        return shareMessage;
    }

    public void setOnItemClickListener(ShareItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Same as setOnItemClickListener; both names set one listener.
     */
    public void setItemClickListener(ShareItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setTrackingInfo(String screenName, String eventName) {
        this.screenName = screenName;
        this.eventName = eventName;
    }

    /** Whether the content may be shared now; the share buttons do nothing while it may not. */
    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }

    /**
     * Same as setTrackingInfo.
     */
    public void setScreenInfo(String screenName, String eventName) {
        setTrackingInfo(screenName, eventName);
    }

    /**
     * Buttons keep this listener, but onClick returns early once the activity is null.
     */
    public void release() {
        activity = null;
        itemClickListener = null;
    }

    /**
     * share_download and share_save both map to DOWN_LOAD. Any id not listed, share_more among
     * them, falls through to MORE.
     */
    private static SnsType typeOf(int id) {
        if (id == R.id.share_wechat) {
            return SnsType.WECHAT;
        } else if (id == R.id.share_moment) {
            return SnsType.MOMENT;
        } else if (id == R.id.share_weibo) {
            return SnsType.WEIBO;
        } else if (id == R.id.share_qq_instance_msg) {
            return SnsType.QQ_INSTANCE;
        } else if (id == R.id.share_qq) {
            return SnsType.QQ_ZONE;
        } else if (id == R.id.share_download || id == R.id.share_save) {
            return SnsType.DOWN_LOAD;
        } else if (id == R.id.share_copy) {
            return SnsType.COPY;
        }
        return SnsType.MORE;
    }

    /**
     * Text fields come from the message's ShareContent, while the thumbnail and link url come from
     * the message itself.
     */
    private static AppShareContent contentOf(ShareMessage message) {
        ShareContent content = message.getShareContent();
        return new AppShareContent.Builder()
                .from(content.getFrom())
                .titleNo(content.getTitleNo())
                .titleName(content.getTitleName())
                .episodeTitle(content.getEpisodeTitle())
                .shareMainTitle(content.getShareMainTitle())
                .shareSubTitle(content.getShareSubTitle())
                .synopsis(content.getSynopsis())
                .thumbnail(message.getThumbnail())
                .linkUrl(message.getLinkUrl())
                .build();
    }

    @Override
    public void onClick(View view) {
        if (activity == null || shareMessage == null || !shareable) {
            return;
        }
        SnsType type = typeOf(view.getId());
        if (screenName != null && eventName != null) {
            // Both names must be set. The event name is the prefix plus the enum name: eventName
            // "Share_" and a wechat tap give "Share_WECHAT".
            AnalyticsTracker.trackEvent(screenName, eventName + type.name());
        }
        // The completion callback ignores the success flag and only returns Unit for the Kotlin
        // function type.
        ShareSenderFactory.INSTANCE.createSender(activity, type, contentOf(shareMessage), success -> Unit.INSTANCE).send();
        // The listener hears the tap after the send started, through both callbacks in turn for
        // the same view.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view);
            itemClickListener.onShareItemClick(view);
        }
    }
}
