/*
 * One instance is made when the class loads and shared by every caller. Its getter returns a URL
 * table id, not an address.
 */
package o5;

import com.naver.linewebtoon.cn.R;

/** The app's request setup: the URL keys of its settings requests (name as TimeZoneBroadcastReceiver calls it). */
public class Config {

    private static final Config INSTANCE = new Config();

    public static Config getInstance() {
        return INSTANCE;
    }

    /** The URL key of the request that reports the device's time zone. */
    public int getTimeZoneId() {
        return R.id.account_api_time_zone;
    }
}
