// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: ad slot.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.util.Map;

public class GMAdSlotDraw {
    public static class Builder {
        /**
         * Setters drop their values, unlike the SDK's builder, which keeps them.
         */
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int value) {
            return this;
        }

        public Builder setBidNotify(boolean value) {
            return this;
        }

        public GMAdSlotDraw build() {
            return new GMAdSlotDraw();
        }
    }
}
