/*
 * OrmLite row of the LocalPushHistory table, whose id the database assigns when the row is
 * inserted.
 */
package com.naver.linewebtoon.common.push.local.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One local push the app has shown: its type and when it was shown.
 */
@DatabaseTable(tableName = "LocalPushHistory")
public class LocalPushHistory {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String pushType;
    @DatabaseField
    private long pushTime;

    /**
     * OrmLite needs the no-argument constructor to build rows when it reads them back.
     */
    public LocalPushHistory() {
    }

    public LocalPushHistory(String pushType, long pushTime) {
        this.pushType = pushType;
        // Times are epoch milliseconds, since LocalPushBroadcastReceiver passes
        // System.currentTimeMillis().
        this.pushTime = pushTime;
    }

    public String getPushType() {
        return pushType;
    }

    public long getPushTime() {
        return pushTime;
    }
}
