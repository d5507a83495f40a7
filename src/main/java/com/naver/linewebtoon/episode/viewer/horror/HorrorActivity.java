package com.naver.linewebtoon.episode.viewer.horror;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.util.ToastUtils;
import com.naver.linewebtoon.episode.viewer.horror.type2.HorrorType2Fragment;
import com.naver.linewebtoon.episode.viewer.horror.type3.HorrorType3Fragment;
import com.naver.linewebtoon.episode.viewer.horror.type4.HorrorType4Fragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Hosts the fragment of a horror episode chosen by its horror type.
 */
@NBSInstrumented
public class HorrorActivity extends BaseActivity {

    /**
     * Key of a per-type flag in the "horror" preferences; the same string picks the fragment in
     * initHorrorFragment.
     */
    private String horrorType;
    private boolean soundOn;

    protected ImageView closeButton;
    private SharedPreferences preferences;

    /*
    Fragments
     */
    private HorrorFragment horrorFragment;

    private void updateCloseButton() {
        // The close button shows only once the "horror" preferences hold true under this type's
        // key; an unknown or null type gives false and the button stays hidden.
        if (preferences.getBoolean(horrorType, false)) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    private void initHorrorFragment() {
        // Only these three type strings get a fragment; any other type returns early, leaving
        // horrorFragment null and the container empty.
        if ("POGO".equals(horrorType)) {
            horrorFragment = new HorrorType2Fragment();
        } else if ("HORANG".equals(horrorType)) {
            horrorFragment = new HorrorType3Fragment();
        } else if ("NAVERWEBTOON".equals(horrorType)) {
            horrorFragment = new HorrorType4Fragment();
        } else {
            return;
        }
        // Sound must be set before the fragment is committed so it has the value when it starts.
        horrorFragment.setSoundOn(soundOn);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.horror_fragment_container, horrorFragment);
        transaction.commit();
    }

    private void readExtras(Bundle savedInstanceState) {
        // After recreation the saved state replaces the launch extras, so whatever
        // onSaveInstanceState wrote is what gets read here.
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;

        horrorType = bundle.getString("EXTRA_HORROR_TYPE");
        // Sound is written in onSaveInstanceState too, so it survives recreation.
        soundOn = bundle.getBoolean("EXTRA_SOUND_ON_OFF", false);
    }


    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume back; only when it returns false does the
        // activity close.
        if (horrorFragment != null && horrorFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(HorrorActivity.class.getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_horror);

        closeButton = (ImageView) findViewById(R.id.horror_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // -1 means no saved brightness; otherwise the value is a percentage, e.g. 40 becomes a
        // window brightness of 0.4f.
        int brightness = AppPreferences.getInstance().getBrightness();
        if (brightness != -1 && FlavorCountry.isChina()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = brightness / 100.0f;
            getWindow().setAttributes(lp);
        }

        preferences = getSharedPreferences("horror", MODE_PRIVATE);

        // Preferences must be opened before updateCloseButton reads them, and the extras must be
        // read first so horrorType is set.
        readExtras(savedInstanceState);

        updateCloseButton();

        initHorrorFragment();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied camera request shows a toast for 3000 ms and closes the activity.
        if (grantResults.length == 1 && TextUtils.equals(permissions[0], Manifest.permission.CAMERA) && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show(this, getString(R.string.need_permission_camera), 3000);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The type and sound flag are kept across recreation; readExtras then reads them from this bundle.
        outState.putString("EXTRA_HORROR_TYPE", horrorType);
        outState.putBoolean("EXTRA_SOUND_ON_OFF", soundOn);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, HorrorActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(HorrorActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(HorrorActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(HorrorActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(HorrorActivity.class.getName());
        super.onStop();
    }

}
