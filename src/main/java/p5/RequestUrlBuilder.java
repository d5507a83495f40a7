/*
 * Construct it with a URL table key, optionally chain setAuthRequired, then call build. build asks
 * UrlHelper for the key's address, with the time zone ID as its argument.
 */
package p5;

import com.naver.linewebtoon.common.network.UrlHelper;

import java.util.TimeZone;

/**
 * Builds the URL of a request from its key in the URL table, filled with the device's time zone
 * (name as TimeZoneBroadcastReceiver calls it). A request that needs no sign-in (setAuthRequired
 * false) is sent also when nobody is signed in; the session itself travels with the app's requests.
 */
public class RequestUrlBuilder {

    private final int key;
    private boolean authRequired = true;

    public RequestUrlBuilder(int key) {
        this.key = key;
    }

    public RequestUrlBuilder setAuthRequired(boolean authRequired) {
        this.authRequired = authRequired;
        return this;
    }

    public String build() {
        // The zone is read on every build. A device set to Shanghai, for example, passes
        // "Asia/Shanghai".
        return UrlHelper.getUrl(key, TimeZone.getDefault().getID());
    }
}
