package com.naver.linewebtoon.cn.episode.viewer.effect.meet.reward;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import display.DensityUtils;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionTimeHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import logging.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Shows the reward images for a mission, unlocking one more image for each new calendar day the
 * mission is opened, and fades in an end view before closing.
 */
public class RewardActivity extends MissionBaseActivity {
    private Animation fadeInAnimation;

    protected View missionEndView;
    protected RecyclerView recyclerView;
    private RewardAdapter adapter;
    private View tipLayout;

    private boolean closing;

    /**
     * Eight images, 13_001.jpg to 13_008.jpg, under assetPath; list position matches the unlock
     * order used by setUnlockedCount.
     */
    private List<String> getRewardImagePaths() {
        String basePath = assetPath + "/mission/13/13_";
        List<String> paths = new ArrayList<>();

        paths.add(basePath + "001.jpg");
        paths.add(basePath + "002.jpg");
        paths.add(basePath + "003.jpg");
        paths.add(basePath + "004.jpg");
        paths.add(basePath + "005.jpg");
        paths.add(basePath + "006.jpg");
        paths.add(basePath + "007.jpg");
        paths.add(basePath + "008.jpg");

        return paths;
    }

    /**
     * Both timestamps are cut to local midnight so only the calendar day counts: opening twice on
     * the same day never raises the count, while 23:59 on one day and 00:01 on the next does.
     */
    private int updateOpenCount() {
        long openedTime = MissionTimeHelper.getInstance().getCurrentTime(this);
        long missionTime = FaceWebtoonizer.getInstance().getLastOpenedTime();

        Calendar openCalendar = new GregorianCalendar();
        openCalendar.setTimeInMillis(missionTime);
        Calendar openDay = new GregorianCalendar();
        openDay.setTimeInMillis(openedTime);
        openDay.set(openDay.get(Calendar.YEAR), openDay.get(Calendar.MONTH), openDay.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        openDay.set(Calendar.MILLISECOND, 0);
        openCalendar.set(openCalendar.get(Calendar.YEAR), openCalendar.get(Calendar.MONTH), openCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        openCalendar.set(Calendar.MILLISECOND, 0);
        int count = FaceWebtoonizer.getInstance().getOpenedCount();
        // A stored count of 7 is returned as is, so the count stops there and the stored time is
        // not refreshed.
        if (count == 7) {
            return count;
        }
        Logger.debug("last opened count : %d", count);
        // The stored time and count change only when the day moves forward, so a device clock set
        // back leaves both untouched.
        if (openCalendar.before(openDay) && count < 8) {
            count++;
            FaceWebtoonizer.getInstance().setLastOpenedTime(openedTime);
            FaceWebtoonizer.getInstance().setOpenedCount(count);
        }
        return count;
    }

    /**
     * The count both unlocks images and picks the scroll target, so a count of 3 scrolls to the
     * fourth item.
     */
    private void setupRewardList(int count) {
        adapter = new RewardAdapter(this, getRewardImagePaths());
        adapter.setUnlockedCount(count);

        CenterLayoutManager layoutManager = new CenterLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RewardItemDecoration());
        recyclerView.setAdapter(adapter);
        // CenterLayoutManager turns this into a smooth scroll that centres the item instead of an
        // instant jump.
        recyclerView.scrollToPosition(count);
    }

    /**
     * The first call plays the fade-in and finishes when it ends; a second call while it runs
     * finishes at once, so a double tap does not wait for the animation.
     */
    protected void closeMission() {
        if (closing) {
            finish();
            return;
        }

        closing = true;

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
        // The end view starts the fade before it is made visible, so it does not show fully opaque
        // for one frame.
        missionEndView.startAnimation(fadeInAnimation);
        missionEndView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_reward);

        recyclerView = (RecyclerView) findViewById(R.id.reward_list);
        missionEndView = findViewById(R.id.reward_mission_end);
        tipLayout = findViewById(R.id.reward_tip_layout);
        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                tipLayout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.reward_tip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                tipLayout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.reward_mission_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeMission();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The count is read and stored before the list is built, so the unlocked images reflect
        // today's visit.
        setupRewardList(updateOpenCount());
    }

    /**
     * Every scrollToPosition call, including the one in setupRewardList, becomes a smooth scroll
     * to the centre.
     */
    public class CenterLayoutManager extends LinearLayoutManager {

        Context context;

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
            this.context = context;
        }

        @Override
        public void scrollToPosition(int position) {
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(context);
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        private class CenterSmoothScroller extends LinearSmoothScroller {

            CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                        int snapPreference) {
                // Moves the item's centre onto the list's centre, then shifts it a further 7.5dp
                // toward the start, whatever snapPreference says.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2) - DensityUtils.dpToPx(RewardActivity.this, 7.5f);
            }
        }
    }
}
