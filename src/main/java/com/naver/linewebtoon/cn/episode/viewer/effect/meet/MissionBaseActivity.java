package com.naver.linewebtoon.cn.episode.viewer.effect.meet;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.webtoon.device.camera.CameraConfig;
import com.naver.webtoon.device.camera.CameraSourcePreview;
import com.naver.webtoon.device.camera.PreviewSize;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import logging.Logger;

public class MissionBaseActivity extends BaseActivity {
    protected String assetPath;

    private void restoreAssetPath(Bundle savedInstanceState) {
        Bundle args = savedInstanceState;
        if (args == null) {
            args = getIntent().getExtras();
        }
        if (args == null) {
            return;
        }
        // A saved state takes precedence over the launch intent, so a path changed before
        // recreation survives it; a missing key leaves assetPath null.
        assetPath = args.getString("EXTRA_DATA_ASSET_PATH", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreAssetPath(savedInstanceState);
    }

    /** Writes a camera mission's preview frame (NV21, of its camera preview's size) as a JPEG. */
    protected void saveFrame(String path, ByteBuffer frame) {
        CameraSourcePreview preview = (CameraSourcePreview) findViewById(R.id.camera_preview);
        CameraConfig camera = preview == null ? null : preview.getCamera();
        PreviewSize size = camera == null ? null : camera.getPreviewSize();
        if (size == null) {
            return;
        }
        YuvImage image = new YuvImage(frame.array(), ImageFormat.NV21, size.getWidth(), size.getHeight(), null);
        try (OutputStream out = new FileOutputStream(path)) {
            image.compressToJpeg(new Rect(0, 0, size.getWidth(), size.getHeight()), 90, out);
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written under the same key restoreAssetPath reads, so a recreated activity gets its path
        // back from the saved bundle.
        outState.putString("EXTRA_DATA_ASSET_PATH", assetPath);
        super.onSaveInstanceState(outState);
    }
}
