package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click handler for the meet share bar; it reaches the fragment through the inflate listener that
 * created it.
 */
class MeetShareClickListener implements View.OnClickListener {

    final MeetShareInflateListener listener;

    MeetShareClickListener(MeetShareInflateListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Passes the parent-scoped view model, whose share URL shareMeet reads for the thumbnail
        // and image URI.
        listener.fragment.shareMeet(listener.fragment.meetServiceData);
    }
}
