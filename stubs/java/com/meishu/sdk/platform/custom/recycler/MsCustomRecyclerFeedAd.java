// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: native feed ad served by a custom platform.
package com.meishu.sdk.platform.custom.recycler;

public abstract class MsCustomRecyclerFeedAd extends MsCustomRecyclerAd {
    public MsCustomRecyclerFeedAd(MsCustomRecyclerAdapter adapter) {
        super(adapter);
    }

    public abstract String getPackageName();

    public abstract String getFromId();

    public abstract String getFrom();

    public abstract String getFromLogo();

    public abstract String getAppName();

    public abstract String getContent();

    public abstract String getDesc();

    public abstract String getActionText();

    public abstract String getIconTitle();

    public abstract String getVideoUrl();

    public abstract void startVideo();

    public abstract void stopVideo();

    public abstract long getDuration();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void pauseVideo();

    public abstract void resumeVideo();
}
