/*
 * Sets the FaceWebtoonizer singleton to two opened rewards, with the last opening two days ago,
 * then builds RewardActivity twice with the same intent. The first build counts a new day's visit
 * and raises the count to three. Its tip and mission close buttons are then clicked, and the
 * activity must be finishing after the second close. The second build falls on the same day as the
 * opening just stored, so it must leave the count at three.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.reward.RewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reward mission unlocks one more image on a new day's visit, not on a second visit that day.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardMissionTest {

    @Test
    public void aNewDayUnlocksOneMoreRewardOnce() {
        FaceWebtoonizer meet = FaceWebtoonizer.getInstance();
        meet.setOpenedCount(2);
        // Two days back is 172,800,000 ms, which crosses a day boundary whatever hour the test
        // runs.
        meet.setLastOpenedTime(System.currentTimeMillis() - 2 * 24 * 3_600_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class)
                .putExtra("EXTRA_DATA_ASSET_PATH", RuntimeEnvironment.getApplication().getFilesDir().getPath());

        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
        assertEquals(3, meet.getOpenedCount());
        activity.findViewById(R.id.reward_tip_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.reward_tip_layout).getVisibility());
        // Close is clicked twice, and finishing is checked only after the second click.
        activity.findViewById(R.id.reward_mission_close).performClick();
        activity.findViewById(R.id.reward_mission_close).performClick();
        assertTrue(activity.isFinishing());

        // The second build is not torn down; only its effect on the count is checked.
        Robolectric.buildActivity(RewardActivity.class, intent).setup();
        assertEquals(3, meet.getOpenedCount());
    }
}
