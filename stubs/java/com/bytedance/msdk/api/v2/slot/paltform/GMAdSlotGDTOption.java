// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: GDT network slot options.
package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

public class GMAdSlotGDTOption {
    public static class Builder {
        /**
         * Drops the params, unlike the SDK's builder.
         */
        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams params) {
            return this;
        }

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
