package com.naver.linewebtoon.cn.episode;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Shows a dismissible guide banner on the episode list, inflated from a ViewStub on first use and
 * limited to once per five days.
 */
public class GuideInflateHelper {

    private SharedPreferences preferences;
    private long lastGuideTimestamp;
    private GuideType guideType = GuideType.TYPE_REMIND_FAVORITE;
    private OnGuideTypeChangeListener listener;
    private AppCompatActivity activity;

    public GuideInflateHelper(AppCompatActivity activity) {
        this.activity = activity;
        preferences =
                activity.getSharedPreferences("preferences_app", AppCompatActivity.MODE_PRIVATE);
        // Zero means no guide was ever closed, so the first showGuide call always passes the
        // five-day check.
        lastGuideTimestamp = preferences.getLong("guide_timestamp", 0);
    }

    public void showGuide() {
        final long now = System.currentTimeMillis();
        // Elapsed milliseconds, despite the name; compared against 5 * 86400000 = 432000000 ms
        // below.
        long days = now - lastGuideTimestamp;

        //if last guide's time less 5 days ,refuse to show again
        if (days < 5 * 86400000L) {
            return;
        }

        ViewStub stub = (ViewStub) activity.findViewById(R.id.guide_stub);
        // ViewStub removes itself from the hierarchy after inflate, so on later calls the lookup
        // is null and the already inflated views are reused.
        if (stub != null) {
            stub.inflate();
        }
        final View guideContentView = activity.findViewById(R.id.episode_list_guide_content);
        final View closeBtn = activity.findViewById(R.id.button_close);
        final TextView titleView = (TextView) activity.findViewById(R.id.title_view);
        final ImageView actionBtn = (ImageView) activity.findViewById(R.id.button_action);

        guideContentView.setVisibility(View.VISIBLE);
        titleView.setText(guideType.getContentRes());
        actionBtn.setImageResource(guideType.getBtnRes());

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                guideContentView.setVisibility(View.GONE);
                // Only the close button records the time; choosing the action leaves the banner
                // eligible to show again.
                saveGuideTimestamp(now);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Subscribing needs an account, so a logged-out user is sent to login and the
                // listener is not told.
                if (guideType == GuideType.TYPE_REMIND_FAVORITE && !LoginManager.isLoggedIn()) {
                    LoginManager.requestLogin(activity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (listener != null) {
                    listener.onGuideTypeSelected(guideType);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void hideGuide() {
        ViewStub stub = (ViewStub) activity.findViewById(R.id.guide_stub);

        // A stub still present means the guide was never inflated, so the content view would be
        // missing and there is nothing to hide.
        if (stub != null) return;

        final View guideContentView = activity.findViewById(R.id.episode_list_guide_content);
        guideContentView.setVisibility(View.GONE);
    }

    private void saveGuideTimestamp(long now) {
        lastGuideTimestamp = now;
        preferences.edit().putLong("guide_timestamp", now).apply();
    }

    /**
     * Changing the type redraws text and button at once, subject to the same five-day limit.
     */
    public void setGuideType(GuideType guideType) {
        this.guideType = guideType;
        showGuide();
    }

    public void setOnGuideTypeChangeListener(OnGuideTypeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnGuideTypeChangeListener {
        void onGuideTypeSelected(GuideType guideType);
    }

    public enum GuideType {

        TYPE_REMIND_FAVORITE(1, R.string.episodelist_favorite_remind, R.drawable.btn_subscribe_and),
        TYPE_REMIND_APP_PUSH(2, R.string.episodelist_app_push_remind, R.drawable.btn_ok_and),
        TYPE_REMIND_SYS_PUSH(3, R.string.episodelist_sys_push_remind, R.drawable.btn_ok_and),
        /**
         * Carries zero resource ids; showing the guide with this type would pass invalid ids to
         * setText and setImageResource.
         */
        TYPE_UN_REMIND(0, 0, 0);

        /**
         * Setters below change these fields on the shared enum constant, affecting every user of
         * that constant.
         */
        int remindCode, contentRes, btnRes;

        GuideType(int remindCode, int contentRes, int btnRes) {
            this.remindCode = remindCode;
            this.contentRes = contentRes;
            this.btnRes = btnRes;
        }

        public int getBtnRes() {
            return btnRes;
        }

        public int getContentRes() {
            return contentRes;
        }

        public int getRemindCode() {
            return remindCode;
        }

        public void setBtnRes(int btnRes) {
            this.btnRes = btnRes;
        }

        public void setContentRes(int contentRes) {
            this.contentRes = contentRes;
        }

        public void setRemindCode(int remindCode) {
            this.remindCode = remindCode;
        }
    }


}
