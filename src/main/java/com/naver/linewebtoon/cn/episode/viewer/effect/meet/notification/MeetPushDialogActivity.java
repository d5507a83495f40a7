package com.naver.linewebtoon.cn.episode.viewer.effect.meet.notification;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 前台弹框
 */

public class MeetPushDialogActivity extends BaseActivity {

    protected TextView contentView;
    protected TextView senderView;

    private int titleNo;
    private int episodeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_notify);
        contentView = (TextView) findViewById(R.id.meet_notify_content);
        senderView = findViewById(R.id.meet_notify_sender_name);

        String content = getIntent().getStringExtra("EXTRA_NOTIFY_CONTENT");
        titleNo = getIntent().getIntExtra("EXTRA_NOTIFY_TITLE_ID", 1);
        episodeNo = getIntent().getIntExtra("EXTRA_NOTIFY_NO", 1);
        // The text is rendered as HTML, as in the notification; a missing extra gives null here.
        contentView.setText(Html.fromHtml(content));
        senderView
                .setText(episodeNo <= 2 ? R.string.ar_meet_notify_sender_unknown : R.string.ar_meet_notify_sender);

        findViewById(R.id.meet_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Same rule as the notification: more than one episode beyond the last read goes
                // to the list, otherwise straight to the viewer.
                if (episodeNo > FaceWebtoonizer.getInstance().getLastReadEpisodeNo() + 1) {
                    EpisodeDetailActivity.launch(MeetPushDialogActivity.this, titleNo);
                    finish();
                } else {

                    // 直接进入阅读页面
                    WebtoonViewerActivity.launch(MeetPushDialogActivity.this,
                            titleNo,
                            episodeNo,
                            false,
                            ForwardType.PUSH);
                    // Only the viewer path sends this event, with the episode number in the event
                    // name.
                    EventTracker.sendEvent("InAppPush_Meet_" + episodeNo, "Go");
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.meet_dialog_later).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
