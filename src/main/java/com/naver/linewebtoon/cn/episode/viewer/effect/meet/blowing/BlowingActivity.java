package com.naver.linewebtoon.cn.episode.viewer.effect.meet.blowing;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import display.DensityUtils;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.widget.TipLayout;
import com.naver.linewebtoon.common.util.BitmapUtils;
import com.naver.linewebtoon.common.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mission screen where blowing into the microphone animates the hair frames. Runs only after the
 * microphone feature and the RECORD_AUDIO permission are confirmed.
 */
public class BlowingActivity extends MissionBaseActivity implements BlowDetector.BlowListener,
    TipLayout.DismissListener {

  /**
   * Highest valid index into frames, which holds nine bitmaps (0..8).
   */
  private static final int MAX_FRAME_INDEX = 8;
  private static final int AMPLITUDE_THRESHOLD = 50;
  /**
   * A volume at or above this moves the animation forward one frame; anything below moves it back.
   */
  private static final double BLOW_VOLUME_THRESHOLD = 71.0;
  protected ViewStub permissionErrorStub;
  ImageView hairView;
  TipLayout tipLayer;
  /**
   * Frame that stepFrameForward wraps to after the last frame, so sustained blowing cycles frames
   * 3..8 instead of restarting at 0.
   */
  private static final int BLOW_FRAME_INDEX_MILD = 3;

  /**
   * After this many forward steps, input is ignored and the frames only rewind; the mission ends
   * when frame 0 is reached.
   */
  private static final int MAX_BLOW_COUNT = 16;

  private boolean finished;
  private BlowDetector blowDetector;
  private List<Bitmap> frames;
  private View permissionErrorView;

  private int frameIndex = 0;
  private int blowCount = 0;
  private Animation fadeInAnimation;
  View missionEndView;

  private void stepFrameBack() {
    // Clamps an out-of-range index back to the last frame; otherwise steps back one, never going
    // below 0.
    if (frameIndex > MAX_FRAME_INDEX) {
      frameIndex = MAX_FRAME_INDEX;
    } else if (frameIndex > 0) {
      --frameIndex;
    }
  }

  /**
   * The first call plays the fade-in of the end view and finishes when it ends. A second call
   * (finished already true) finishes at once.
   */
  private void endMission() {
    // The detector may not exist yet or may already be stopped, so stop failures are ignored.
    try{if(blowDetector != null){blowDetector.stop();}}catch (RuntimeException e){}

    // Stops the tip button from resetting frames or stopping the detector while the end animation
    // runs.
    findViewById(R.id.blowing_tip).setClickable(false);
    if (finished) {
      finish();
      return;
    }

    finished = true;

    fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.ar_meet_mission_fade_in);
    fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        finish();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    missionEndView.startAnimation(fadeInAnimation);
    missionEndView.setVisibility(View.VISIBLE);
  }

  private void stepFrameForward() {
    // Past the last frame, loop back into the later frames
    if (frameIndex >= MAX_FRAME_INDEX) {
      frameIndex = BLOW_FRAME_INDEX_MILD;
    } else {
      ++frameIndex;
    }

    // Counts forward steps even when the index wraps, so MAX_BLOW_COUNT bounds the total blowing.
    blowCount += 1;
  }

  /**
   * Order matters: list positions must match frame indices 0..8, with the 09_01 set starting at
   * BLOW_FRAME_INDEX_MILD.
   */
  private void loadFrames() {
    Bitmap frame0 = decodeFrame(assetPath + "/mission/09/09_00_000.png");
    Bitmap frame1 = decodeFrame(assetPath + "/mission/09/09_00_001.png");
    Bitmap frame2 = decodeFrame(assetPath + "/mission/09/09_00_002.png");
    Bitmap frame3 = decodeFrame(assetPath + "/mission/09/09_01_000.png");
    Bitmap frame4 = decodeFrame(assetPath + "/mission/09/09_01_001.png");
    Bitmap frame5 = decodeFrame(assetPath + "/mission/09/09_01_002.png");
    Bitmap frame6 = decodeFrame(assetPath + "/mission/09/09_01_003.png");
    Bitmap frame7 = decodeFrame(assetPath + "/mission/09/09_01_004.png");
    Bitmap frame8 = decodeFrame(assetPath + "/mission/09/09_01_005.png");

    frames = new ArrayList<>();
    frames.add(frame0);
    frames.add(frame1);
    frames.add(frame2);
    frames.add(frame3);
    frames.add(frame4);
    frames.add(frame5);
    frames.add(frame6);
    frames.add(frame7);
    frames.add(frame8);
  }

  private void startBlowing() {
    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

    // When a call is off hook, the microphone is treated as busy and the same error as a failed
    // detector start is shown.
    switch (tm.getCallState()) {
      case TelephonyManager.CALL_STATE_OFFHOOK:
        showAlreadyUsedDialog();
        break;
      case TelephonyManager.CALL_STATE_RINGING:
      case TelephonyManager.CALL_STATE_IDLE:
      default:
        blowDetectorStart();
        // Registered only on this path, so closing the tip restarts the detector only once blowing
        // has been allowed.
        tipLayer.setDismissListener(this);
    }
  }

  private void showAlreadyUsedDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getResources().getString(R.string.ar_meet_blowing_error_already_used));
    builder.setNeutralButton(R.string.ar_meet_blowing_error_close, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        endMission();
      }
    });
    // Not cancelable, so the only way out is the button, which ends the mission.
    builder.setCancelable(false);
    builder.create().show();
  }

  /**
   * Creates a new detector every time, including after each tip dismissal; the old one must
   * already be stopped.
   */
  private void blowDetectorStart() {
    blowDetector = new BlowDetector();
    blowDetector.setListener(this);
    blowDetector.setThreshold(AMPLITUDE_THRESHOLD);

    try {
      blowDetector.start();
    } catch (RuntimeException e) {
      showAlreadyUsedDialog();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_meet_blowing);
    hairView = (ImageView) findViewById(R.id.hair_ani);
    tipLayer = (TipLayout) findViewById(R.id.blowing_tip_layer);
    missionEndView = findViewById(R.id.blow_mission_end);
    permissionErrorStub = (ViewStub) findViewById(R.id.blow_stub_permisssion_error);

    findViewById(R.id.blowing_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try{if(blowDetector != null){blowDetector.stop();}}catch (RuntimeException e){}
        endMission();
      }
    });

    findViewById(R.id.blowing_tip).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(tipLayer != null && hairView != null) {
          tipLayer.setVisibility(View.VISIBLE);
          // Opening the tip resets the animation to frame 0 and pauses detection until onDismiss
          // restarts it.
          frameIndex = 0;
          hairView.setImageBitmap(frames.get(frameIndex));
          try {if (blowDetector != null) blowDetector.stop();} catch (RuntimeException e) {}
        }
      }
    });

    boolean hasMicrophone = getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    // Without a microphone, frames are never loaded. The method returns before any frames or
    // detection are set up.
    if (!hasMicrophone) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(getResources().getString(R.string.ar_meet_blowing_error_cannot_feature));
      builder.setNeutralButton(R.string.ar_meet_blowing_error_close, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          finish();
        }
      });
      builder.setCancelable(false);
      builder.create().show();
      return;
    }

    if (PermissionUtils.hasAudioPermission(this)) {
      loadFrames();
      startBlowing();
    } else {
      // The request code must match the check in the callback and in isPermanentlyDenied.
      PermissionUtils.requestPermission(this, PermissionUtils.REQUEST_AUDIO, new String[] { Manifest.permission.RECORD_AUDIO },
          new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, boolean result, String[] permissions) {
              if (requestCode == PermissionUtils.REQUEST_AUDIO) {
                if (result) {
                  loadFrames();
                  startBlowing();
                  return;
                }
              }

              // A permanent denial shows the settings view from the stub. The stub is inflated
              // only once, because a ViewStub can inflate only once, and is made visible again on
              // later calls.
              if (PermissionUtils.isPermanentlyDenied(BlowingActivity.this, PermissionUtils.REQUEST_AUDIO)) {
                if (permissionErrorView == null) {
                  permissionErrorView = permissionErrorStub.inflate();
                  Button button = (Button) permissionErrorView.findViewById(R.id.btn_permission_setting);
                  button.setText(R.string.label_setting_permission_mic);
                  button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      PermissionUtils.openAppSettings(BlowingActivity.this, getPackageName());
                    }
                  });

                  permissionErrorView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      finish();
                    }
                  });
                } else {
                  permissionErrorView.setVisibility(View.VISIBLE);
                }

                // Replaces the close listener set just above, so on every path the close button
                // calls endMission rather than finish.
                permissionErrorView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    endMission();
                  }
                });

                return;
              }

              // A plain denial, or a different request code, ends the mission.
              endMission();
            }
          });
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    try{if(blowDetector != null){blowDetector.stop();}}catch (RuntimeException e){}
  }

  @Override
  public void onDismiss() {
    tipLayer.setVisibility(View.GONE);
    blowDetectorStart();
  }

  private Bitmap decodeFrame(String path) {
    BitmapFactory.Options options = BitmapUtils.getBitmapOptions(path);
    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    // Downsample factor is the larger of the image-to-screen ratios, at least 1. Example: a
    // 2160×3840 image on a 1080×1920 screen gives 2; any image smaller than the screen gives 1.
    decodeOptions.inSampleSize = Math.max(Math.max(options.outWidth / DensityUtils.getScreenWidth(getApplicationContext()),
        options.outHeight / DensityUtils.getScreenHeight(getApplicationContext())), 1);

    return BitmapFactory.decodeFile(path, decodeOptions);
  }

  @Override
  public void onVolumeChanged(double volume) {
    // Callbacks can arrive before the views are bound; these are dropped.
    if(hairView == null) {
      return;
    }

    // NaN means the microphone could not be read
    if (Double.isNaN(volume)) {
      try{if(blowDetector != null){blowDetector.stop();}}catch (RuntimeException e){}
      showAlreadyUsedDialog();
      return;
    }

    // Once the blow limit is reached, each callback rewinds one frame regardless of volume, ending
    // at frame 0.
    if (blowCount >= MAX_BLOW_COUNT) {
      stepFrameBack();
      if (frameIndex == 0) {
        endMission();
      }
    } else if (volume >= BLOW_VOLUME_THRESHOLD) {
      stepFrameForward();
    } else {
      stepFrameBack();
    }

    hairView.setImageBitmap(frames.get(frameIndex));
  }
}
