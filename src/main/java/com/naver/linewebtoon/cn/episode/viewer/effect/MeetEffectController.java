/*
 * Connects the effect engine's callbacks to the viewer, with each engine event arriving as a call
 * to one of the handle methods. Only one mission is tracked at a time, through returnPosition.
 * handleTrigger sets it and handleActivityResult clears it after scrolling. After release,
 * triggers are ignored and results only save a returned name.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect;

import android.app.Activity;
import android.content.Intent;

import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.TriggerType;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.blowing.BlowingActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.dusttouch.DustTouchActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.grab.GrabHandActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.icecream.MissionIcecreamActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.kiss.KissActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.panorama.PanoramaActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.realworld.RealworldYoungHeeActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.reward.RewardActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.SearchGirlActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.space.SpaceActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.FaceWebtoonizerGuideActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.yourname.InputNameActivity;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;

import com.renravik.webtoon.lib.BaseEffectToonFragment;

import logging.Logger;

/**
 * What the effect viewer does with the meet story's engine events: a mission trigger layer
 * starts its mission screen (with the episode's share folder as asset path) and, once the
 * mission returns, the engine scrolls on from the trigger's return position; a read trigger
 * records the episode as the last one read of the meet title.
 */
public class MeetEffectController {

    /**
     * Request code shared by handleTrigger's startActivityForResult and the check in
     * handleActivityResult. Results with any other code are ignored here.
     */
    static final int REQUEST_MISSION = 0x3e7;

    private WebtoonViewerActivity activity;
    /**
     * release clears this field, so every use checks it for null first.
     */
    private BaseEffectToonFragment fragment;
    /** Return position of the running mission's trigger; -1 when none runs. */
    private int returnPosition = -1;

    public MeetEffectController(WebtoonViewerActivity activity, BaseEffectToonFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** Mission screen of a trigger layer (layers are numbered episode_mission); null for none here. */
    static Class<? extends Activity> missionOf(TriggerType type) {
        switch (type) {
            case TRIGGER_LAYER_MISSION_0_0:
                return InputNameActivity.class;
            case TRIGGER_LAYER_MISSION_0_1:
                return FaceWebtoonizerGuideActivity.class;
            case TRIGGER_LAYER_MISSION_2_0:
                return PanoramaActivity.class;
            case TRIGGER_LAYER_MISSION_2_1:
                return DustTouchActivity.class;
            case TRIGGER_LAYER_MISSION_3_0:
                return KissActivity.class;
            case TRIGGER_LAYER_MISSION_4_0:
                return MissionIcecreamActivity.class;
            case TRIGGER_LAYER_MISSION_4_1:
                return GrabHandActivity.class;
            case TRIGGER_LAYER_MISSION_4_2:
                return SearchGirlActivity.class;
            case TRIGGER_LAYER_MISSION_4_3:
                return BlowingActivity.class;
            case TRIGGER_LAYER_MISSION_5_0:
                return RealworldYoungHeeActivity.class;
            case TRIGGER_LAYER_MISSION_6_0:
                return SpaceActivity.class;
            case TRIGGER_LAYER_MISSION_7_0:
                return RewardActivity.class;
            // Every type not listed here lands in this branch, including the read triggers that
            // handleTrigger filters out earlier.
            default:
                return null;
        }
    }

    /** The engine asks for an image; the meet story serves none itself, the viewer loads it. */
    public boolean handleImageResource(int tag, int imageId, String url, boolean assets) {
        return false;
    }

    public void handleTrigger(String layerId, int returnPosition, String assetPath) {
        // Nothing happens after release or while the fragment is detached, because starting an
        // activity from a fragment needs it to be added.
        if (activity == null || fragment == null || !fragment.isAdded()) {
            return;
        }
        TriggerType type = TriggerType.findByLayerId(layerId);
        // Trigger types are matched by name prefix, so every TRIGGER_LAYER_READ_ constant counts
        // as a read trigger whatever its number.
        if (type.name().startsWith("TRIGGER_LAYER_READ_")) {
            // The title and the episode are written by two separate apply calls, not as one unit.
            FaceWebtoonizer.getInstance().setTitleNo(activity.getTitleNo());
            FaceWebtoonizer.getInstance().setLastReadEpisodeNo(activity.getEpisodeNo());
            return;
        }
        Class<? extends Activity> mission = missionOf(type);
        // A type without a mission screen is only logged, and returnPosition keeps its old value.
        if (mission == null) {
            Logger.debug("[Meet] no mission for %s", layerId);
            return;
        }
        // Saved before launching so handleActivityResult knows where to scroll. A second trigger
        // before the result arrives overwrites it.
        this.returnPosition = returnPosition;
        Intent intent = new Intent(activity, mission);
        intent.putExtra("EXTRA_DATA_ASSET_PATH", assetPath);
        // The mission is started from the fragment rather than the activity, so its result is
        // delivered to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, REQUEST_MISSION);
    }

    /** The engine set a mutable image (the reader's name or face) of a motion. */
    public void handleMutableImage(String motionName, String assetId) {
        Logger.debug("[Meet] mutable image %s %s", motionName, assetId);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_MISSION) {
            return;
        }
        // Only a successful mission that returned first_name updates the saved name. A cancelled
        // mission still scrolls on below.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("first_name")) {
            FaceWebtoonizer.getInstance().setSavedFirstName(data.getStringExtra("first_name"));
        }
        // For example, a trigger with return position 42 scrolls the engine to 42 when the mission
        // closes, whether or not the mission succeeded.
        if (returnPosition >= 0 && fragment != null) {
            fragment.setScrollPosition(returnPosition, 1);
        }
        // Reset to -1 so a second result does not scroll again.
        returnPosition = -1;
    }

    /** Back on the viewer (from a mission or elsewhere): the engine keeps its own state. */
    public void resume() {
        Logger.debug("[Meet] resume, mission running: %s", returnPosition >= 0);
    }

    /**
     * Drops both references so the controller no longer holds the activity or the fragment. Later
     * triggers then return early and results skip the scroll.
     */
    public void release() {
        activity = null;
        fragment = null;
    }
}
