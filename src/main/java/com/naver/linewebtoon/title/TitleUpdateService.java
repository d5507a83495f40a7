package com.naver.linewebtoon.title;

import android.content.Intent;

import com.naver.linewebtoon.base.OrmLiteIntentService;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import logging.Logger;

/**
 * Runs one title update per received intent and broadcasts its integer result under the
 * "titleUpdate" action with the "result" extra.
 */
public class TitleUpdateService extends OrmLiteIntentService<OrmLiteOpenHelper> {

    public TitleUpdateService() {
        super("ContentUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // The result code from the update is passed on unchanged to listeners of the broadcast.
        int result = TitleUpdateManager.getInstance().updateTitles(30L, true);
        broadcastResult(result);
        Logger.debug("service completed");
    }

    private void broadcastResult(int resultCode) {
        Intent intent = new Intent("titleUpdate");
        intent.putExtra("result", resultCode);
        sendBroadcast(intent);
    }

}
