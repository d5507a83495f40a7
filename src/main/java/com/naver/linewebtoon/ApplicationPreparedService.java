/*
 * Background worker for startup tasks named in the intent. The only task, serviceInfo, queues a
 * ServiceInfoRequest, and when a result with service info comes back, it stores that result's
 * image server in AppPreferences.
 */
package com.naver.linewebtoon;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

import app.session.AppPreferences;
import logging.Logger;

/**
 * Runs the app's preparation tasks the intent names. serviceInfo asks the server for its service
 * facts and keeps the image server they name.
 */
public class ApplicationPreparedService extends IntentService {

    public enum PreparedTask {
        serviceInfo
    }

    private static final String EXTRA_TASK = "prepared_task";

    public ApplicationPreparedService() {
        super(ApplicationPreparedService.class.getSimpleName());
    }

    public static Intent createIntent(Context context, PreparedTask task) {
        // The task travels as its enum name in a string extra, which onHandleIntent reads back and
        // compares by name.
        return new Intent(context, ApplicationPreparedService.class).putExtra(EXTRA_TASK, task.name());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or any other task name, does nothing.
        if (intent == null || !PreparedTask.serviceInfo.name().equals(intent.getStringExtra(EXTRA_TASK))) {
            return;
        }
        // The request is only added to the queue here. Saving happens in its callback, and errors
        // go to Logger.error.
        RequestQueueManager.getInstance().add(new ServiceInfoRequest(result -> {
            if (result != null && result.getServiceInfo() != null) {
                AppPreferences.getInstance().setImageServer(result.getServiceInfo().getImageServer());
            }
        }, Logger::error));
    }
}
