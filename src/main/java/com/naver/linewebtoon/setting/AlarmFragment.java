package com.naver.linewebtoon.setting;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.push.SystemGuideDialogFragment;
import com.naver.linewebtoon.cn.push.SystemGuideType;
import com.naver.linewebtoon.cn.statistics.ClickStatistics;
import com.naver.linewebtoon.cn.statistics.model.SetPush;
import com.naver.linewebtoon.common.tracking.EventTracker;
import app.session.AppPreferences;
import app.session.UserSession;
import com.naver.linewebtoon.common.network.GsonRequest2;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.push.EmailSubscriptionBuilder;
import com.naver.linewebtoon.common.push.PushSettingsBuilder;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.cn.push.PushNotificationHelper;
import com.naver.linewebtoon.setting.model.bean.AlarmInfoResult;
import com.naver.linewebtoon.setting.model.bean.EmailAlarmInfo;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import logging.Logger;

/**
 * Settings screen for push and email alarms; switch changes are marked pending and are sent to the
 * server when the screen pauses.
 */
@NBSInstrumented
public class AlarmFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    private SwitchAppCompatPreference newTitleAlarmPreference;
    private SwitchAppCompatPreference myAlarmPreference;
    private SwitchAppCompatPreference eventAlarmPreference;
    private SwitchAppCompatPreference bestCommentAlarmPreference;
    private SwitchAppCompatPreference repliesAlarmPreference;
    private SwitchAppCompatPreference emailAlarmPreference;
    private SwitchAppCompatPreference signInAlarmPreference;

    /**
     * Set on pause so the switches are read again on resume, in case system notification
     * permission changed while the user was away.
     */
    private boolean pendingRefresh;

    /**
     * Stays null until loadAlarmInfo gets a response; refreshAlarmSwitches does nothing until
     * then.
     */
    private AlarmInfoResult.AlarmInfo alarmInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(AlarmFragment.class.getName());
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting_alarm);
        // Must run before updateEmailPreference, which adds or removes emailAlarmPreference.
        bindPreferences();
        updateEmailPreference();
        NBSFragmentSession.fragmentOnCreateEnd(AlarmFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(AlarmFragment.class.getName(), "com.naver.linewebtoon.setting.AlarmFragment");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // android.R.id.list is the ListView a PreferenceFragment inflates; the cast and calls
            // assume it is present.
            ListView listView = (ListView) view.findViewById(android.R.id.list);
            listView.setPadding(0, 0, 0, 0);
            listView.setDivider(null);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(AlarmFragment.class.getName(), container, "com.naver.linewebtoon.setting.AlarmFragment");
        return view;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(AlarmFragment.class.getName(), isVisible());
        super.onPause();
        // Set before the settings are sent so the next onResume re-reads the switch state.
        pendingRefresh = true;
        // Pending flags live in AppPreferences, so changes made here are still marked pending if the
        // request fails.
        if (AppPreferences.getInstance().hasPendingPushSettings()) {
            sendPushSettings();
        }


        if (AppPreferences.getInstance().hasPendingEmailSettings()) {
            sendEmailSubscriptions();
        }
    }

    /**
     * Returning false rejects the change and leaves the switch as it was; true lets it save.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        // Assumes every preference bound to this listener is a switch whose new value is a
        // Boolean.
        boolean isAlarmEnable = ((Boolean) newValue).booleanValue();
        SetPush push = new SetPush();
        if (isAlarmEnable) {
            // These action and push_name strings are sent to ClickStatistics as they are, so they
            // must stay unchanged for reporting.
            push.action = "开启";
        } else {
            push.action = "关闭";
        }

        if (TextUtils.equals(key, "email_alarm")) {
            // Email settings are marked pending without checking notification permission, because
            // email does not depend on it.
            AppPreferences.getInstance().setPendingEmailSettings(true);
            EventTracker.trackEvent("PushSetting", "EmailNotification");
        }

        if (TextUtils.equals(key, "new_title_alarm")) {
            EventTracker.trackEvent("PushSetting", "NewPush");
            ClickStatistics.trackClick("my_page_push_set_page", "new_push_btn");
            push.push_name = "新作推送";
            ClickStatistics.trackPush(push);
        }
        if (TextUtils.equals(key, "my_alarm")) {
            EventTracker.trackEvent("PushSetting", "FavoritePush");
            ClickStatistics.trackClick("my_page_push_set_page", "update_push_btn");
            push.push_name = "漫画更新推送";
            ClickStatistics.trackPush(push);
        }
        if (TextUtils.equals(key, "event_alarm")) {
            EventTracker.trackEvent("PushSetting", "EventPush");
            ClickStatistics.trackClick("my_page_push_set_page", "active_push_btn");
            push.push_name = "活动推送";
            ClickStatistics.trackPush(push);
        }
        if (TextUtils.equals(key, "best_comment_alarm")) {
            EventTracker.trackEvent("PushSetting", "BestCommentPush");
            ClickStatistics.trackClick("my_page_push_set_page", "comment_best_push_btn");
            push.push_name = "评论best推送";

            ClickStatistics.trackPush(push);
        }
        if (TextUtils.equals(key, "replies_alarm")) {
            EventTracker.trackEvent("PushSetting", "ReplyPush");
            ClickStatistics.trackClick("my_page_push_set_page", "comment_send_back_push_btn");
            push.push_name = "评论被回复推送";
            ClickStatistics.trackPush(push);
        }

        // The sign-in switch is the only one tracked without an EventTracker event or a click
        // record.
        if (TextUtils.equals(key, "sign_in_alarm")) {
            push.push_name = "每日签到推送";
            ClickStatistics.trackPush(push);
        }

        // Turning a switch off is always accepted. Turning one on while system notifications are
        // disabled shows a guide dialog and rejects the change. When notifications are on, only
        // the pending flag is set.
        if (AlarmType.isAlarmType(key)) {
            // When notifications are disabled, a switch-off change is saved but not marked pending
            // for upload.
            if (PushNotificationHelper.isPushEnabled(getActivity())) {
                AppPreferences.getInstance().setPendingPushSettings(true);
            } else if (isAlarmEnable) {
                // System notifications are off: guide the user to enable them instead of switching on
                SystemGuideDialogFragment.Companion.show((FragmentActivity) getActivity(), SystemGuideType.ALARM);
                return false;
            }

        }

        return true;
    }


    /**
     * Sends nothing unless the user is logged in with an email bound; in that case the pending
     * flag stays set.
     */
    private void sendEmailSubscriptions() {
        if (LoginManager.isLoggedIn() && UserSession.getInstance().isEmailBound()) {
            SwitchAppCompatPreference emailNotifications = (SwitchAppCompatPreference) findPreference("email_alarm");
            EmailSubscriptionBuilder emailSubscriptionBuilder = new EmailSubscriptionBuilder();
            // All three email categories follow the single email switch.
            emailSubscriptionBuilder.add(EmailNotification.findEmailNotificationByKey("email_subscription_updates"), Boolean.valueOf(emailNotifications.isChecked()));
            emailSubscriptionBuilder.add(EmailNotification.findEmailNotificationByKey("email_news_events"), Boolean.valueOf(emailNotifications.isChecked()));
            emailSubscriptionBuilder.add(EmailNotification.findEmailNotificationByKey("email_best_comments"), Boolean.valueOf(emailNotifications.isChecked()));
            GsonRequest2<Boolean> gsonRequest2 = new GsonRequest2<Boolean>(emailSubscriptionBuilder.build(), Boolean.class, new Response.Listener<Boolean>() {
                @Override
                public void onResponse(Boolean responseResult) {
                    if (responseResult != null && responseResult.booleanValue()) {
                        // The flag is cleared only when the server returns true; on failure or no
                        // response it stays set and the send is retried on a later pause.
                        AppPreferences.getInstance().setPendingEmailSettings(false);
                    }
                }
            });
            RequestQueueManager.getInstance().add(gsonRequest2);
        }


    }

    @Override
    public void onResume() {

        NBSFragmentSession.fragmentSessionResumeBegin(AlarmFragment.class.getName(), "com.naver.linewebtoon.setting.AlarmFragment");
        super.onResume();
        // Skipped on the first resume; the first load goes through onViewCreated instead.
        if (pendingRefresh && !AppPreferences.getInstance().hasPendingPushSettings()) {
            refreshAlarmSwitches();
        }

        NBSFragmentSession.fragmentSessionResumeEnd(AlarmFragment.class.getName(), "com.naver.linewebtoon.setting.AlarmFragment");

    }

    /**
     * Each switch shows on only when system notifications are enabled and the server value is on,
     * so the UI never claims alerts the system will block.
     */
    private void refreshAlarmSwitches() {
        boolean z = false;
        // Cleared even when alarmInfo is null, so a refresh only happens after another pause.
        pendingRefresh = false;
        if (alarmInfo != null) {
            boolean notification = PushNotificationHelper.isPushEnabled(getActivity());
            newTitleAlarmPreference.setChecked(notification && alarmInfo.isNewTitleAlarm());
            myAlarmPreference.setChecked(notification && alarmInfo.isMyAlarm());
            eventAlarmPreference.setChecked(notification && alarmInfo.isEventAlarm());
            bestCommentAlarmPreference.setChecked(notification && alarmInfo.isBestCommentAlarm());
            repliesAlarmPreference.setChecked(notification && alarmInfo.isRepliesAlarm());
            SwitchAppCompatPreference switchAppCompatPreference = signInAlarmPreference;
            if (notification && alarmInfo.isSignInAlarm()) {
                z = true;
            }
            switchAppCompatPreference.setChecked(z);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so the response callbacks can update switches that are
        // already bound.
        loadAlarmInfo();
        loadEmailAlarmInfo();
    }

    private void loadEmailAlarmInfo() {
        if (LoginManager.isLoggedIn()) {
            String url = UrlHelper.getUrl(R.id.api_get_email_alarm_info);
            GsonRequest2<EmailAlarmInfo> gsonRequest = new GsonRequest2<EmailAlarmInfo>(url, EmailAlarmInfo.class, new Response.Listener<EmailAlarmInfo>() {
                @Override
                public void onResponse(EmailAlarmInfo emailAlarmInfo) {
                    // Has no isAdded check, unlike loadAlarmInfo, so this callback can reach the
                    // preference screen after the fragment is detached.
                    boolean isSupportEmail = emailAlarmInfo.isSupportLanguage();
                    UserSession.getInstance().setEmailSupportLanguage(isSupportEmail);
                    if (emailAlarmInfo.getAlarmInfo() != null) {
                        UserSession.getInstance().setEmail(emailAlarmInfo.getAlarmInfo().getEmail());
                        AlarmFragment.this.updateEmailPreference();
                        // The single email switch is shown on if any of the three server-side
                        // email alarms is on.
                        if (!emailAlarmInfo.getAlarmInfo().isSubscriptionAlarm() && !emailAlarmInfo.getAlarmInfo().isCommentAlarm() && !emailAlarmInfo.getAlarmInfo().isEventAlarm()) {
                            emailAlarmPreference.setChecked(false);
                        } else {
                            emailAlarmPreference.setChecked(true);
                        }
                    } else {
                        // With no alarm info, the stored email is cleared, so
                        // updateEmailPreference hides the switch.
                        UserSession.getInstance().setEmail(null);
                        AlarmFragment.this.updateEmailPreference();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Logger.error(volleyError);
                }
            });
            RequestQueueManager.getInstance().add(gsonRequest);
        } else {
            AlarmFragment.this.updateEmailPreference();
        }

    }

    private void loadAlarmInfo() {
        // The alarm info is fetched for AppPreferences's user id whether or not the user is logged in.
        String url = UrlHelper.getUrl(R.id.api_get_alarm_info, new Object[]{AppPreferences.getInstance().getUserId()});
        GsonRequest2<AlarmInfoResult> gsonRequest = new GsonRequest2<AlarmInfoResult>(url, AlarmInfoResult.class, new Response.Listener<AlarmInfoResult>() {
            @Override
            public void onResponse(AlarmInfoResult response) {
                // Skips responses that arrive after the fragment is detached, because the
                // preferences would not be usable then.
                if (isAdded() && response != null) {
                    AlarmFragment.this.alarmInfo = response.getAlarmInfo();
                    Logger.debug("jordan: " + AlarmFragment.this.alarmInfo);
                    refreshAlarmSwitches();
                }

            }
        });
        RequestQueueManager.getInstance().add(gsonRequest);
    }

    /**
     * The email switch is shown only when the user is logged in, an email is bound and the stored
     * address is not empty. If the user is logged in but that fails, the stored email is also
     * cleared.
     */
    private void updateEmailPreference() {
        if (LoginManager.isLoggedIn()) {
            String str = UserSession.getInstance().getEmail();
            if (UserSession.getInstance().isEmailBound() && !TextUtils.isEmpty(str)) {
                getPreferenceScreen().addPreference(this.emailAlarmPreference);
                return;
            } else {
                UserSession.getInstance().setEmail(null);
                getPreferenceScreen().removePreference(this.emailAlarmPreference);
                return;
            }
        }
        getPreferenceScreen().removePreference(this.emailAlarmPreference);

    }

    /**
     * Every key must exist in R.xml.setting_alarm as a SwitchAppCompatPreference, or the cast or
     * the listener call fails.
     */
    private void bindPreferences() {
        newTitleAlarmPreference = (SwitchAppCompatPreference) findPreference("new_title_alarm");
        myAlarmPreference = (SwitchAppCompatPreference) findPreference("my_alarm");
        eventAlarmPreference = (SwitchAppCompatPreference) findPreference("event_alarm");
        bestCommentAlarmPreference = (SwitchAppCompatPreference) findPreference("best_comment_alarm");
        repliesAlarmPreference = (SwitchAppCompatPreference) findPreference("replies_alarm");
        emailAlarmPreference = (SwitchAppCompatPreference) findPreference("email_alarm");
        signInAlarmPreference = (SwitchAppCompatPreference) findPreference("sign_in_alarm");
        newTitleAlarmPreference.setOnPreferenceChangeListener(this);
        myAlarmPreference.setOnPreferenceChangeListener(this);
        eventAlarmPreference.setOnPreferenceChangeListener(this);
        bestCommentAlarmPreference.setOnPreferenceChangeListener(this);
        repliesAlarmPreference.setOnPreferenceChangeListener(this);
        emailAlarmPreference.setOnPreferenceChangeListener(this);
        signInAlarmPreference.setOnPreferenceChangeListener(this);
    }

    /**
     * Builds the request from the switches' current checked state, not from the values in
     * alarmInfo.
     */
    private void sendPushSettings() {
        PushSettingsBuilder pushSettingsBuilder = new PushSettingsBuilder(AppPreferences.getInstance().getUserId());
        AlarmType[] alarmTypes = AlarmType.values();
        for (AlarmType alarmType : alarmTypes) {
            // Every sent AlarmType key must match a switch on this screen, or isChecked is called
            // on null.
            SwitchAppCompatPreference alarmPreference = (SwitchAppCompatPreference) findPreference(alarmType.getPreferenceKey());
            // Local-only alarm types are not sent; challenge updates only where the challenge league is offered
            if (((alarmType != AlarmType.CHALLENGE_UPDATE) || (AppPreferences.getInstance().getServiceConfig().isServiceChallengeLeague())) && alarmType != AlarmType.LOCAL_REMIND && alarmType != AlarmType.SLEEP_MODE) {
                pushSettingsBuilder.add(alarmType, alarmPreference.isChecked());
            }
        }
        // Both build calls must return the same URL, so the logged URL matches the one sent.
        pushSettingsBuilder.setFlag(false);
        Logger.debug("URL : " + pushSettingsBuilder.build());
        GsonRequest2<Boolean> request = new GsonRequest2(pushSettingsBuilder.build(), Boolean.class, new Response.Listener<Boolean>() {
            @Override
            public void onResponse(Boolean response) {
                if ((response != null) && (response.booleanValue())) {
                    // Cleared only on a true response, so a failed upload is retried on a later
                    // pause.
                    AppPreferences.getInstance().setPendingPushSettings(false);
                    loadAlarmInfo();
                }
            }
        });
        RequestQueueManager.getInstance().add(request);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(AlarmFragment.class.getName(), "com.naver.linewebtoon.setting.AlarmFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(AlarmFragment.class.getName(), "com.naver.linewebtoon.setting.AlarmFragment");
    }

    public enum EmailNotification {
        /**
         * Only EMAIL_NOTIFICATIONS is marked isSuper; the three email categories are sent
         * individually.
         */
        EMAIL_NOTIFICATIONS("email_notifications", true),

        EMAIL_SUBSCRIPTION_UPDATES("email_subscription_updates", false),

        EMAIL_NEWS_EVENTS("email_news_events", false),

        EMAIL_BEST_COMMENTS("email_best_comments", false);


        String key;

        boolean isSuper;


        EmailNotification(String key, boolean isSuper) {
            this.key = key;
            this.isSuper = isSuper;

        }

        /**
         * Returns null for an unknown key, and that null would go straight into the email builder.
         */
        static EmailNotification findEmailNotificationByKey(String key) {
            for (EmailNotification emailNotification : EmailNotification.values()) {
                if (TextUtils.equals(emailNotification.key, key)) {
                    return emailNotification;
                }
            }
            return null;
        }
    }


}
