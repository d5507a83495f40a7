/*
 * Static fields hold the setup shared by every instance, while an instance holds the last notice
 * list it received. setNotices stores the list through onResult and then calls deliver, which does
 * nothing here, so a subclass overrides it to pass the list on.
 */
package com.nhn.android.navernotice;

import java.util.List;

/**
 * The notice board's setup (server, app name, the user agent and referer its requests carry, the
 * click-log track id) and the base of what receives a loaded notice list: NoticeXmlHandler hands
 * the parsed list to setNotices, which keeps it (onResult) and passes it on (deliver).
 */
public class NoticeConfig {

    public static String serverDomain;
    public static int intentHostDomain;
    public static String appName;
    public static String userAgent;
    public static String referer;
    public static String trackId;
    public static boolean isTest;

    protected List<NaverNoticeData> noticeList;
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The notice list of the app on the notice server. */
    protected String buildUrl() {
        StringBuilder url = new StringBuilder();
        // appName is appended without encoding; a null serverDomain appends the text "null".
        url.append(serverDomain).append("/moaNotice/moa/list.xml?os=android&app=").append(appName);
        if (isTest) {
            // With isTest set, the query ends in "...&app=" + appName + "&br=test".
            url.append("&br=test");
        }
        return url.toString();
    }

    /** A notice is shown while now lies in its exposure window. */
    protected boolean isValid(NaverNoticeData notice) {
        // Decides by NoticeUtils.isNoticeActive alone.
        return NoticeUtils.isNoticeActive(notice);
    }

    public void setNotices(List<NaverNoticeData> notices) {
        // The list is stored before deliver runs, so deliver sees the new list.
        onResult(notices);
        deliver();
    }

    public void onResult(List<NaverNoticeData> notices) {
        this.noticeList = notices;
    }

    protected void deliver() {
    }
}
