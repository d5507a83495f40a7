package com.nhn.android.navernotice;

import java.util.List;

public class NoticeLoader extends NoticeConfig {

    public static interface LoadCallback {
        public void onComplete(Long timestamp, List<NaverNoticeData> notices);
    }


    private NoticeLoader.LoadCallback callback;
    private static NoticeLoader instance;

    /**
     * The loader is created on the first call and then reused until deliver() clears it.
     */
    public static NoticeLoader getInstance() {
        if (instance == null) {
            return create();
        } else {
            return instance;
        }
    }

    private static NoticeLoader create() {
        instance = new NoticeLoader();
        // setEnabled(false) is called on every newly created loader.
        instance.setEnabled(false);
        // use the XmlPull SAX2 driver for XML parsing
        System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
        return instance;
    }

    /**
     * Each notice is reset to false before checking, so a flag from an earlier result cannot
     * survive.
     */
    private void markValidNotices() {
        if (noticeList != null && noticeList.size() > 0) {
            for (int i = 0; i < noticeList.size(); i++) {
                NaverNoticeData notice = noticeList.get(i);
                notice.setValidNotice(false);
                if (isValid(notice)) {
                    notice.setValidNotice(true);
                }
            }
        }
    }

    /**
     * The callback fires at most once and is then cleared. Clearing instance makes the next
     * getInstance() build a fresh loader. The timestamp passed is always 0.
     */
    @Override
    protected void deliver() {
        if (callback != null) {
            callback.onComplete(Long.valueOf(0), noticeList);
            callback = null;
            instance = null;
        }
    }

    @Override
    protected String buildUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(super.buildUrl());
        // These parameters are added after the base URL, which must already hold a query string
        // because they begin with "&".
        urlBuilder.append("&archive=Y&includeBody=Y");
        return urlBuilder.toString();
    }

    /**
     * The stored list is only marked here and is not delivered. Delivery happens through
     * deliver().
     */
    @Override
    public void onResult(List<NaverNoticeData> noticeList) {
        this.noticeList = noticeList;
        markValidNotices();
    }

    public void setCallback(NoticeLoader.LoadCallback callback) {
        this.callback = callback;
    }
}
