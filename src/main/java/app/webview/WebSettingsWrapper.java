package app.webview;

import android.webkit.WebSettings;

import com.nhn.webkit.WebSettingsBase;
import com.nhn.webkit.WebSettingsInterface;

public class WebSettingsWrapper extends WebSettingsBase implements WebSettingsInterface {

    WebSettings webSettings;
    /**
     * Defaults are no file or content access, any MIME type, and multiple selection allowed.
     */
    public boolean allowFileAccess = false;
    public boolean allowContentAccess = false;
    public String acceptType = "*/*";
    public boolean allowMultiple = true;
    public WebSettingsWrapper(WebSettings webSettings) {
        this.webSettings = webSettings;
    }

    /** * Returns the user-agent string used by the WebView. */
    @Override
    public String getUserAgentString() {
        // With null settings the getter returns an empty string and the setters do nothing.
        return webSettings != null ? webSettings.getUserAgentString() : "";
    }

    /** * Sets a flag indicating whether the WebView should show zoom and scale controls on screen. */
    @Override
    public void setBuiltInZoomControls(boolean enabled) {
        if (webSettings != null) {
            webSettings.setBuiltInZoomControls(enabled);
        }
    }

    /** * Overrides the user-agent string used by the WebView. */
    @Override
    public void setUserAgentString(String ua) {
        if (webSettings != null) {
            webSettings.setUserAgentString(ua);
        }
    }

}
