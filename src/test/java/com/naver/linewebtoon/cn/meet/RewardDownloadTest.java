/*
 * Writes a four-byte file, named like a reward image, into the app's files directory. It then
 * opens RewardDownloadActivity on that path with the storage permission granted and clicks the
 * download button. The checks read the public Pictures directory and expect exactly one file whose
 * bytes equal the source, followed by the downloaded toast text.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.reward.RewardDownloadActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A reward image is saved to the gallery folder with the storage permission.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDownloadTest {

    @Test
    public void savingCopiesTheRewardToThePicturesFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The bytes do not form a real PNG; the test checks only that they are copied unchanged.
        File reward = new File(app.getFilesDir(), "13_001.png");
        byte[] bytes = { 1, 2, 3, 4 };
        Files.write(reward.toPath(), bytes);
        RewardDownloadActivity activity = Robolectric.buildActivity(RewardDownloadActivity.class,
                new Intent(app, RewardDownloadActivity.class).putExtra("EXTRA_REWARD_PATH", reward.getPath())).setup().get();

        activity.findViewById(R.id.download_reward_buton).performClick();

        // listFiles returns null when the folder does not exist, so a missing folder ends the test
        // here with a NullPointerException rather than an assert failure.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is expected, so the Pictures folder must hold nothing else.
        assertEquals(1, saved.length);
        assertArrayEquals(bytes, Files.readAllBytes(saved[0].toPath()));
        assertEquals(app.getString(R.string.ar_meet_reward_downloaded), ShadowToast.getTextOfLatestToast());
    }
}
