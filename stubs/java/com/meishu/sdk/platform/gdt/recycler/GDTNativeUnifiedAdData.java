// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: GDT platform feed ad (never served here).
package com.meishu.sdk.platform.gdt.recycler;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;

public abstract class GDTNativeUnifiedAdData implements RecyclerAdData {
    public abstract void resume();

    public abstract void resumeVideo();

    public abstract void pauseVideo();
}
