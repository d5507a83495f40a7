package com.naver.linewebtoon.cn.episode.viewer.effect.meet.reward;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.PermissionUtils;
import com.naver.linewebtoon.common.util.StorageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows one reward image and copies it to the image save folder once storage permission is
 * granted.
 */
public class RewardDownloadActivity extends BaseActivity {

    protected ImageView rewardImage;
    protected ViewStub permissionStub;

    private String rewardPath;
    private RequestManager imageLoader;
    private View permissionView;

    private void saveReward() {
        copyFile(rewardPath, StorageUtils.getImageSavePath());
        Toast.makeText(this, R.string.ar_meet_reward_downloaded, Toast.LENGTH_SHORT).show();
    }

    /**
     * With no reward path there is nothing to copy, so no permission is requested.
     */
    private void requestStoragePermission() {
        if (TextUtils.isEmpty(rewardPath)) {
            return;
        }

        PermissionUtils.requestStorage(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, boolean havePermission, String[] permissions) {
                // Only REQUEST_STORAGE with permission granted saves; every other result falls
                // through to the denied handling.
                if (requestCode == PermissionUtils.REQUEST_STORAGE && havePermission) {
                    saveReward();
                } else {
                    if (PermissionUtils.isPermanentlyDenied(RewardDownloadActivity.this, PermissionUtils.REQUEST_STORAGE)) {
                        // The stub can be inflated only once, so later denials only show the view
                        // that already exists.
                        if (permissionView == null) {
                            permissionView = permissionStub.inflate();
                            ((Button) permissionView.findViewById(R.id.btn_permission_setting)).setText(R.string.label_setting_permission_storage);
                            ((Button) permissionView.findViewById(R.id.btn_permission_setting)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    PermissionUtils.openAppSettings(RewardDownloadActivity.this, getPackageName());
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                            permissionView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    finish();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                            // This listener replaces the one set just above, so the close button
                            // hides the permission view and does not finish the activity.
                            permissionView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    permissionView.setVisibility(View.GONE);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        } else {
                            permissionView.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_reward_download);

        rewardImage = (ImageView) findViewById(R.id.download_reward_image);
        permissionStub = (ViewStub) findViewById(R.id.download_stub_permisssion_error);
        findViewById(R.id.reward_download_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.download_reward_buton).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                requestStoragePermission();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The saved state comes first so the path survives a restart of the activity; an empty
        // path leaves the image blank and the download button does nothing.
        rewardPath = savedInstanceState != null ? savedInstanceState.getString("EXTRA_REWARD_PATH")
                : getIntent().getStringExtra("EXTRA_REWARD_PATH");

        if (TextUtils.isEmpty(rewardPath)) {
            return;
        }

        imageLoader = Glide.with(this);
        imageLoader.load(rewardPath).into(rewardImage);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("EXTRA_REWARD_PATH", rewardPath);
    }

    /**
     * Returns false on an IO error after logging it; the streams are then left open. On success
     * the media scanner is asked to index the new file so it shows in the gallery.
     */
    private boolean copyFile(String fromPath, String toPath) {
        try {
            File source = new File(fromPath);
            File target = new File(toPath);

            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(target);

            // Copy the bits from instream to outstream
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which stops the loop; each write copies
            // only the len bytes just read.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            in.close();
            out.close();

            MediaScannerConnection.scanFile(this, new String[]{toPath}, new String[]{"image/*"}, null);
            return true;
        } catch (IOException e) {
            Logger.error(e, e.toString());
            return false;
        }
    }
}
