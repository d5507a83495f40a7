// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: entry point; holds the ad config, loads no ads.
package com.meishu.sdk.core;

public class AdSdk {
    private static final AdConfig CONFIG = new AdConfig();

    public static AdConfig adConfig() {
        return CONFIG;
    }

    public static class AdConfig {
        private String userExt;
        private String userKeywords;

        public AdConfig userExt(String userExt) {
            this.userExt = userExt;
            return this;
        }

        public AdConfig userKeywords(String userKeywords) {
            this.userKeywords = userKeywords;
            return this;
        }

        public String getUserExt() {
            return userExt;
        }

        public String getUserKeywords() {
            return userKeywords;
        }
    }
}
