package com.naver.linewebtoon.cn.episode.viewer.effect.meet;

import android.os.Bundle;

import com.naver.linewebtoon.base.BaseActivity;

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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written under the same key restoreAssetPath reads, so a recreated activity gets its path
        // back from the saved bundle.
        outState.putString("EXTRA_DATA_ASSET_PATH", assetPath);
        super.onSaveInstanceState(outState);
    }
}
