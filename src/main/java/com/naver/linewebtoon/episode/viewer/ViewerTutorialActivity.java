/*
 * The visit flag is set in onCreate, before any tap, so leaving by the back key or by a tap both
 * count as seen. The closing tap is caught on the viewer_tutorial view.
 */
package com.naver.linewebtoon.episode.viewer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.linewebtoon.R;

import app.session.AppPreferences;

/**
 * How to read in the viewer (extra "viewerType"), shown over the viewer on its first visit; a tap
 * closes it. Once shown it counts as seen.
 */
public class ViewerTutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer_tutorial);
        AppPreferences.getInstance().setVisitViewer(true);
        findViewById(R.id.viewer_tutorial).setOnClickListener(v -> finish());
    }
}
