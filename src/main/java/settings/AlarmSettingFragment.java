package settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.mob.pushsdk.MobPush;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.push.SystemGuideDialogFragment;
import com.naver.linewebtoon.cn.push.SystemGuideType;
import com.naver.linewebtoon.cn.statistics.model.SetPush;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.AlarmType;
import com.naver.linewebtoon.setting.SwitchAppCompatPreference;
import com.naver.linewebtoon.setting.model.bean.AlarmInfoResult;

import app.home.exposure.Analytics;
import app.session.AppPreferences;
import app.settings.AlarmSettingRequest;
import app.security.ClickThrottle;
import com.naver.linewebtoon.cn.push.PushNotificationHelper;
import logging.Logger;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

import org.json.JSONObject;

/**
 * Settings screen for push alarm switches. Switch states come from the server on every resume, and
 * local changes are sent back on pause only when the "setting changed" flag is set.
 */
public class AlarmSettingFragment extends PreferenceFragment implements
        Preference.OnPreferenceChangeListener {
    private SwitchAppCompatPreference myAlarmSwitch;
    private SwitchAppCompatPreference dailyPassSwitch;
    private SwitchAppCompatPreference eventAlarmSwitch;
    private SwitchAppCompatPreference bestCommentSwitch;
    private SwitchAppCompatPreference repliesSwitch;
    private SwitchAppCompatPreference signInSwitch;
    private AlarmInfoResult.AlarmInfo alarmInfo;

    private final String eventAlarmKey = "event_alarm";
    private final String bestCommentAlarmKey = "best_comment_alarm";
    private final String repliesAlarmKey = "replies_alarm";
    private final String emailAlarmKey = "email_alarm";

    /**
     * Login request code saved while the user was sent to log in; -1 means none. It is applied
     * once the next alarm info arrives and is then reset to -1.
     */
    private int pendingLoginRequestCode = -1;

    /**
     * Must run after addPreferencesFromResource, or findPreference returns null and the listener
     * calls throw.
     */
    private void bindPreferences() {
        myAlarmSwitch = (SwitchAppCompatPreference) findPreference("my_alarm");
        dailyPassSwitch = (SwitchAppCompatPreference) findPreference("daily_pass_alarm");
        eventAlarmSwitch = (SwitchAppCompatPreference) findPreference(eventAlarmKey);
        bestCommentSwitch = (SwitchAppCompatPreference) findPreference(bestCommentAlarmKey);
        repliesSwitch = (SwitchAppCompatPreference) findPreference(repliesAlarmKey);
        signInSwitch = (SwitchAppCompatPreference) findPreference("sign_in_alarm");

        myAlarmSwitch.setOnPreferenceChangeListener(this);
        dailyPassSwitch.setOnPreferenceChangeListener(this);
        eventAlarmSwitch.setOnPreferenceChangeListener(this);
        bestCommentSwitch.setOnPreferenceChangeListener(this);
        repliesSwitch.setOnPreferenceChangeListener(this);
        signInSwitch.setOnPreferenceChangeListener(this);
    }

    // 获取推送开关信息
    private void fetchAlarmInfo() {
        String url = UrlHelper.getUrl(R.id.api_get_alarm_info,
                AppPreferences.getInstance().getDeviceId());
        ApiGetRequest<AlarmInfoResult> request = new ApiGetRequest<AlarmInfoResult>(
                url, AlarmInfoResult.class,
                new Response.Listener<AlarmInfoResult>() {

                    @Override
                    public void onResponse(AlarmInfoResult alarmInfo) {
                        // The response can arrive after the fragment is detached, so it is dropped
                        // unless the fragment is still added.
                        if (isAdded() && null != alarmInfo) {

                            AlarmSettingFragment.this.alarmInfo = alarmInfo.getAlarmInfo();
                            // Order matters: the report uses the server values, then the pending
                            // login request may turn one alarm on, and only then are the switches
                            // redrawn from the result.
                            reportSwitchStatus();
                            applyPendingLoginRequest();
                            Logger.info("kai: " + AlarmSettingFragment.this.alarmInfo);
                            refreshSwitchStates();
                        }
                    }
                });
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * Sends the checked state of every alarm type that has a switch on this screen. Types with no
     * switch are left unset in the request.
     */
    private void pushAlarmSettings() {
        AlarmSettingRequest request = new AlarmSettingRequest(
                AppPreferences.getInstance().getDeviceId());
        AlarmType[] alarmTypes = AlarmType.values();
        for (AlarmType alarmType : alarmTypes) {
            SwitchAppCompatPreference preference = (SwitchAppCompatPreference) findPreference(alarmType
                    .getPreferenceKey());
            if (null != preference) {
                request.setAlarm(alarmType, preference.isChecked());
                updateMobPushTags(alarmType, preference.isChecked());
            }
        }
        request.setAdultFlag(false);
        Logger.info("kai: URL : " + request.buildUrl());
        ApiGetRequest<Boolean> apiGetRequest = new ApiGetRequest<Boolean>(
                request.buildUrl(), Boolean.class,
                new Response.Listener<Boolean>() {

                    @Override
                    public void onResponse(Boolean success) {
                        // The changed flag is cleared only on an explicit true, so a failed or
                        // null response leaves it set and the next pause sends the settings again.
                        if (null != success && success) {
                            AppPreferences.getInstance().setSettingChanged(false);
                        }
                    }
                });
        RequestQueueManager.getInstance().add(apiGetRequest);
    }

    /**
     * Each value is ANDed with the system notification permission, so a switch reads as on only if
     * the app may show notifications at all. The built object is not sent anywhere here.
     */
    private void reportSwitchStatus() {

        try {
            JSONObject paramsObject = new JSONObject();
            // 检查通知是否开启
            boolean isOpen = PushNotificationHelper.isPushEnabled(LineWebtoonApplication.getContext());
            // Unlike the others, this one is not ANDed with the permission.
            paramsObject.put("activitySwitch", alarmInfo.isEventAlarm());
            paramsObject.put("systemPushSwitch", isOpen);
            paramsObject.put("daily_checkin_remind_push_btn_is_on", isOpen && alarmInfo.isSignInAlarm());
            paramsObject.put("dailypass_get_remind_push_btn_is_on", isOpen && alarmInfo.isYn1());
            paramsObject.put("update_push_btn_is_on", isOpen && alarmInfo.isMyAlarm());
            paramsObject.put("popular_welfare_activity_remind_push_btn_is_on", isOpen && alarmInfo.isEventAlarm());
            paramsObject.put("comment_best_push_btn_is_on", isOpen && alarmInfo.isBestCommentAlarm());
            paramsObject.put("comment_reply_push_btn_is_on", isOpen && alarmInfo.isRepliesAlarm());

        } catch (Exception e) {
        }
    }

    /**
     * Codes 555, 556 and 557 match the login calls in onPreferenceChange for my_alarm,
     * replies_alarm and best_comment_alarm. Code 558 (daily pass) has no branch, so it is only
     * cleared.
     */
    private void applyPendingLoginRequest() {
        if (pendingLoginRequestCode != -1 && null != alarmInfo) {
            if (pendingLoginRequestCode == 555) {
                Logger.info("kai: setAlarmInfo(): ALARM_LOGIN_REQUEST_CODE_MY");
                alarmInfo.setMyAlarm(true);
                // Marking the setting changed makes the next pause push the newly enabled alarm to
                // the server.
                AppPreferences.getInstance().setSettingChanged(true);
            }
            if (pendingLoginRequestCode == 556) {
                Logger.info("kai: setAlarmInfo(): ALARM_LOGIN_REQUEST_CODE_REPLY_COMMENT");
                alarmInfo.setRepliesAlarm(true);
                AppPreferences.getInstance().setSettingChanged(true);
            }
            if (pendingLoginRequestCode == 557) {
                Logger.info("kai: setAlarmInfo(): ALARM_LOGIN_REQUEST_CODE_BEST_COMMENT");
                alarmInfo.setBestCommentAlarm(true);
                AppPreferences.getInstance().setSettingChanged(true);
            }
            pendingLoginRequestCode = -1;
        }
    }

    /**
     * mob推送标签
     */
    private void updateMobPushTags(AlarmType type, boolean value) {
        try {
            JSONObject paramsObject = new JSONObject();
            // 检查通知是否开启
            boolean isOpen = PushNotificationHelper.isPushEnabled(LineWebtoonApplication.getContext());

            paramsObject.put(getTrackingKey(type), isOpen && value);
            if (type == AlarmType.SIGN_IN) {

                if (isOpen && value) {
                    MobPush.addTags(new String[]{"sign_in_open"});
                } else {
                    MobPush.deleteTags(new String[]{"sign_in_open"});
                }
            }

            if (type == AlarmType.EVENT) {

                if (isOpen && value) {
                    MobPush.addTags(new String[]{"event_open"});
                } else {
                    MobPush.deleteTags(new String[]{"event_open"});
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Login-bound alarms (updates, best comment, replies) show as off while logged out, whatever
     * the server holds.
     */
    private void refreshSwitchStates() {
        if (alarmInfo != null) {
            // 检查通知是否开启
            boolean isOpen = PushNotificationHelper.isPushEnabled(getActivity());
            //我的更新
            myAlarmSwitch.setChecked(LoginManager.isLoggedIn() && isOpen && alarmInfo.isMyAlarm());
            //活动福利
            eventAlarmSwitch.setChecked(isOpen && alarmInfo.isEventAlarm());
            //评论best
            bestCommentSwitch.setChecked(LoginManager.isLoggedIn() && isOpen && alarmInfo.isBestCommentAlarm());
            //评论被回复
            repliesSwitch.setChecked(LoginManager.isLoggedIn() && isOpen && alarmInfo.isRepliesAlarm());
            //每日签到
            signInSwitch.setChecked(isOpen && alarmInfo.isSignInAlarm());
            //借阅卷推送
            dailyPassSwitch.setChecked(isOpen && alarmInfo.isYn1());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting_alarm);
        bindPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            ListView listView = (ListView) view.findViewById(android.R.id.list);
            listView.setPadding(0, 0, 0, 0);
            listView.setDivider(null);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onPause() {
        super.onPause();
        if (AppPreferences.getInstance().isSettingChanged()) {
            pushAlarmSettings();
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Taps within 700 ms of the last one return true with no tracking or login redirect, so
        // the switch still toggles.
        if (ClickThrottle.checkThrottle("AlarmFragment", 700)) {
            return true;
        }
        String key = preference.getKey();
        boolean newValueBoolean = ((Boolean) newValue).booleanValue();

        SetPush setPush = new SetPush();
        // "开启"|"关闭"
        if (newValueBoolean) {
            setPush.action = "开启";
        } else {
            setPush.action = "关闭";
        }

        if (TextUtils.equals(key, emailAlarmKey)) {
            // This sets a separate state flag from setSettingChanged, and no switch for this key
            // is bound here.
            AppPreferences.getInstance().setSettingChangedState(true);
        }

        if (TextUtils.equals(key, "my_alarm")) {
            if (!LoginManager.isLoggedIn()) {
                // Returning true lets the switch flip even though the user is sent to log in. The
                // request code is applied later through applyPendingLoginRequest.
                LoginManager.requestLogin(getActivity(), 555);
                return true;
            }
            AnalyticsTracker.getInstance().trackEvent("推送设置页_漫画更新推送", "my_page_push_set_page_update_push_btn");
            setPush.push_name = "漫画更新推送";
            Analytics.logObject(setPush);


        }
        if (TextUtils.equals(key, "daily_pass_alarm")) {
            if (!LoginManager.isLoggedIn()) {
                LoginManager.requestLogin(getActivity(), 558);
                return true;
            }
            AnalyticsTracker.getInstance().trackEvent("推送设置页_借阅券推送", "my_page_push_set_page_borrow_push_btn");
            setPush.push_name = "借阅券推送";
            Analytics.logObject(setPush);
        }
        if (TextUtils.equals(key, "event_alarm")) {
            AnalyticsTracker.getInstance().trackEvent("推送设置页_活动推送", "my_page_push_set_page_active_push_btn");
            setPush.push_name = "活动推送";
            Analytics.logObject(setPush);
        }

        if (TextUtils.equals(key, "best_comment_alarm")) {
            if (!LoginManager.isLoggedIn()) {
                LoginManager.requestLogin(getActivity(), 557);
                return true;
            }
            AnalyticsTracker.getInstance().trackEvent("推送设置页_评论best推送", "my_page_push_set_page_comment_best_push_btn");
            setPush.push_name = "评论best推送";
            Analytics.logObject(setPush);
        }

        if (TextUtils.equals(key, "replies_alarm")) {
            if (!LoginManager.isLoggedIn()) {
                LoginManager.requestLogin(getActivity(), 556);
                return true;
            }
            AnalyticsTracker.getInstance().trackEvent("推送设置页_评论被回复推送", "my_page_push_set_page_comment_send_back_push_btn");
            setPush.push_name = "评论被回复推送";
            Analytics.logObject(setPush);
        }
        if (TextUtils.equals(key, "sign_in_alarm")) {

            AnalyticsTracker.getInstance().trackEvent("每日签到推送", "my-page_push-set-page_daily-checkin-remind-push-btn");
            setPush.push_name = "每日签到推送";
            Analytics.logObject(setPush);
        }

        // With notifications blocked, turning a switch on is refused and a guide is shown instead.
        // Turning it off is allowed but does not set the changed flag.
        if (AlarmType.isAlarmType(key)) {
            if (PushNotificationHelper.isPushEnabled(getActivity())) {
                AppPreferences.getInstance().setSettingChanged(true);
            } else {
                if (newValueBoolean) {
                    // 优先引导开启通知
                    SystemGuideDialogFragment.Companion.show((FragmentActivity) getActivity(),
                            SystemGuideType.ALARM);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 进入推送设置页
        Analytics.logClassEvent(AlarmSettingFragment.class, "push-set-page", "推送设置页");
        // Fetched on every resume, so returning from login or system settings refreshes the
        // switches.
        fetchAlarmInfo();
    }

    /**
     * Returns an empty string for any type not listed.
     */
    private String getTrackingKey(AlarmType type) {
        String key = "";
        switch (type) {
            case SIGN_IN:
                key = "daily_checkin_remind_push_btn_is_on";
                break;
            case DAILY_PASS:
                key = "dailypass_get_remind_push_btn_is_on";
                break;
            case UPDATE:
                key = "update_push_btn_is_on";

                break;
            case EVENT:
                key = "popular_welfare_activity_remind_push_btn_is_on";
                break;
            case BEST_COMMENT:
                key = "comment_best_push_btn_is_on";
                break;
            case REPLIES:
                key = "comment_reply_push_btn_is_on";
                break;
            default:
                break;
        }

        return key;
    }

    public void setPendingLoginRequestCode(int requestCode) {
        pendingLoginRequestCode = requestCode;
    }
}
