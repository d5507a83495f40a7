// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: ad slot.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.util.Map;

public class GMAdSlotFullVideo {
    public static class Builder {
        /**
         * Each setter drops its value and build returns an empty slot; the SDK's builder keeps
         * them.
         */
        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption value) {
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption value) {
            return this;
        }

        public Builder setUserID(String value) {
            return this;
        }

        public Builder setOrientation(int value) {
            return this;
        }

        public Builder setRewardName(String value) {
            return this;
        }

        public Builder setRewardAmount(int value) {
            return this;
        }

        public Builder setCustomData(Map<String, String> value) {
            return this;
        }

        public Builder setBidNotify(boolean value) {
            return this;
        }

        public GMAdSlotFullVideo build() {
            return new GMAdSlotFullVideo();
        }
    }
}
