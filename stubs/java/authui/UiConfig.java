// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: the auth page's look. The stand-in
// page (onekey.ui.OneKeyAuthActivity) uses the login button text, the policy names, the initial
// checkbox state and the app's custom views; the sizes and offsets are taken and not used.
package authui;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class UiConfig {

    public String loginButtonText = "";
    public boolean privacyChecked;
    public boolean dialog;
    public final List<String> policyNames = new ArrayList<>();
    public final List<View> customViews = new ArrayList<>();

    /** A custom view to show on the page; the listener (may be null) is not used by the stand-in. */
    public interface CustomViewListener {
        void onClick(android.content.Context context, View view);
    }

    public static class Builder {
        private final UiConfig config = new UiConfig();

        public Builder setDialogTheme(boolean dialog, int width, int height, int x, int y, boolean bottom) {
            config.dialog = dialog;
            return this;
        }

        public Builder setAuthBackground(Drawable drawable) { return this; }
        public Builder setNavigationHidden(boolean hidden) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumberOffsetY(int y) { return this; }

        public Builder setLoginButtonText(String text) {
            config.loginButtonText = text;
            return this;
        }

        public Builder setLoginButtonTextSize(int size) { return this; }
        public Builder setLoginButtonHeight(int height) { return this; }
        public Builder setLoginButtonWidth(int width) { return this; }
        public Builder setLoginButtonOffsetY(int y) { return this; }
        public Builder setLoginButtonOffsetBottomY(int y) { return this; }
        public Builder setLoginButtonBackground(Drawable drawable) { return this; }

        /** Whether the agreement checkbox starts checked. */
        public Builder setPrivacyState(boolean checked) {
            config.privacyChecked = checked;
            return this;
        }

        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyCenterAligned(boolean center) { return this; }
        public Builder setPrivacyColors(int base, int link) { return this; }
        public Builder setPrivacyOffsetX(int x) { return this; }
        public Builder setPrivacyOffsetY(int y) { return this; }
        public Builder setPrivacyOffsetBottomY(int y) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setBrandSloganHidden(boolean hidden) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return this; }

        public Builder setFirstPolicy(String name, String url) {
            config.policyNames.add(name);
            return this;
        }

        public Builder setSecondPolicy(String name, String url) {
            config.policyNames.add(name);
            return this;
        }

        public Builder setThirdPolicy(String name, String url) {
            config.policyNames.add(name);
            return this;
        }

        public Builder setCheckBoxMargin(int l, int t, int r, int b) { return this; }
        public Builder setCheckBoxOffset(int x, int y) { return this; }
        public Builder setCheckedImage(Drawable drawable) { return this; }
        public Builder setUncheckedImage(Drawable drawable) { return this; }
        public Builder setCheckBoxHidden(boolean hidden) { return this; }
        public Builder setPrivacyToastShown(boolean shown) { return this; }
        public Builder setDialogDimEnabled(boolean dim) { return this; }

        public Builder addCustomView(View view, boolean finishOnClick, boolean bottom, CustomViewListener listener) {
            config.customViews.add(view);
            return this;
        }

        public UiConfig build() {
            return config;
        }
    }
}
