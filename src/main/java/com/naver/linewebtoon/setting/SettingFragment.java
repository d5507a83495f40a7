package com.naver.linewebtoon.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.auth.AuthType;
import com.naver.linewebtoon.auth.LoginAccountActivity;
import com.naver.linewebtoon.cn.R;
import app.home.exposure.Analytics;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import com.naver.linewebtoon.common.localization.ServiceRegionManager;
import com.naver.linewebtoon.common.localization.ServiceRegion;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.push.AlarmSettingsUrl;
import com.naver.linewebtoon.common.push.EmailNotificationRequest;
import com.naver.linewebtoon.common.push.SleepTimeConverter;
import com.naver.linewebtoon.common.util.CacheUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.login.EmailResetActivity;
import com.naver.linewebtoon.login.PNResetActivity;
import com.naver.linewebtoon.notice.NoticeNavigator;
import com.naver.linewebtoon.setting.model.AlarmInfoResult;
import com.naver.linewebtoon.setting.model.EmailAlarmInfo;
import com.naver.linewebtoon.setting.model.bean.MemberInfo;
import logging.Logger;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdTokenState;
import com.nhncorp.nstatlog.ace.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.naver.common.android.notice.NoticeCallback;
import jp.naver.common.android.notice.NoticeManager;
import jp.naver.common.android.notice.board.model.NoticeBoardItem;
import jp.naver.common.android.notice.model.NoticeResult;

/**
 * Settings screen for account, push alarms, email notifications and app info. Alarm and email
 * checkbox changes are only marked pending while the screen is open. They are sent to the server
 * in onPause, and the pending flag is cleared only when the server answers true. A failed or false
 * answer leaves the flag set, so the next pause sends the settings again.
 */
public class SettingFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * onDestroy cancels requests under this tag. None of the requests built here set it, so they
     * are not cancelled by it; the member info request uses the tag 257.
     */
    private static final Object alarmRequestTag = "setAlarm";
    private final String userInfoKey = "userInfo";
    private final String nicknameKey = "webtoonNickname";
    ListView listView;

    private PreferenceCategory accountCategory;
    private PreferenceCategory emailCategory;
    private PreferenceCategory nickCategory;

    private Preference userInfoPreference;
    Preference removeCachePreference;
    private Preference sharingTimeLinePreference;
    private Preference resetPasswordEmailPreference;
    private Preference resetPasswordPnPreference;
    Preference nicknamePreference;

    CheckBoxPreference newTitleAlarmPreference;
    CheckBoxPreference updateAlarmPreference;
    CheckBoxPreference eventAlarmPreference;
    CheckBoxPreference challengeAlarmPreference;
    CheckBoxPreference bestCommentAlarmPreference;
    CheckBoxPreference repliesAlarmPreference;
    CheckBoxPreference sleepModePreference;

    private CheckBoxPreference localRemindPreference;

    private Preference sleepModeTimePreference;
    Preference noticePreference;
    private Preference helpPagePreference;

    private String sleepTimeSummary;

    private MultiLinesPreference emailPreference;
    BindCheckBoxPreference emailNotificationsPreference;
    private Map<String, CheckBoxPreference> emailPreferences;

    private AuthType authType;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        ServiceRegion serviceRegion = ServiceRegionManager.getInstance().getRegion();
        PreferenceCategory aboutCategory = (PreferenceCategory) getPreferenceScreen().findPreference("category_about");
        if (serviceRegion == ServiceRegion.CHINA || FlavorCountry.isChina() || FlavorCountry.isJapan()) {
            // The notice entry is hidden only when the region is China but the build flavor is
            // not, and the stored flag asks for it to be hidden. Later code must therefore treat
            // noticePreference as possibly null.
            if (serviceRegion == ServiceRegion.CHINA && !FlavorCountry.isChina()
                    && AppPreferences.getInstance().shouldHideLanNotice()) {
                // remove the notice menu
                aboutCategory.removePreference(aboutCategory.findPreference("lan_notice"));
            }
            PreferenceCategory preferenceCategory = (PreferenceCategory) getPreferenceScreen().findPreference("category_option");
            getPreferenceScreen().removePreference(preferenceCategory);
        }
        aboutCategory.removePreference(findPreference("developer_mode"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super view may be null, in which case no ListView styling is applied.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (root != null) {
            // Remove the ListView padding
            listView = (ListView) root.findViewById(android.R.id.list);
            listView.setPadding(0, 0, 0, 0);
            listView.setDivider(null);
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Preferences are wired here rather than in onCreate, because several listeners and
        // summaries use getActivity().
        initPreferences();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Looks up and wires every preference, fills local values, then starts the alarm info request.
     * The email section must be set up before updateEmailSection runs at the end. Apart from
     * remove_cache and lan_notice, every key looked up is expected in the XML; a missing one
     * throws a NullPointerException.
     */
    private void initPreferences() {
        accountCategory = (PreferenceCategory) findPreference("category_account");
        userInfoPreference = findPreference(userInfoKey);
        removeCachePreference = findPreference("remove_cache");
        // When the XML lacks the cache entry, one is built in code. It is ordered directly after
        // the app version entry, so lan_app_version must exist in category_about.
        if (removeCachePreference == null) {
            removeCachePreference = new Preference(getActivity());
            removeCachePreference.setLayoutResource(R.layout.text_summary_preference);
            removeCachePreference.setTitle(R.string.preference_cache_title);
            removeCachePreference.setKey("remove_cache");
            removeCachePreference.setOrder(findPreference("lan_app_version").getOrder() + 1);
            PreferenceCategory aboutCategory = (PreferenceCategory) getPreferenceScreen()
                    .findPreference("category_about");
            aboutCategory.addPreference(removeCachePreference);
        }
        removeCachePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                clearCache();
                Analytics.logEvent("Settings", "ClearCache");
                return true;
            }
        });
        // The summary shows the current cache size as a readable string, for example 1536000 bytes
        // as about 1.5 MB. It is computed once here, not refreshed in onResume.
        removeCachePreference.setSummary(Formatter.formatFileSize(getActivity(), CacheUtils
                .getCacheSize(getActivity())));
        sharingTimeLinePreference = findPreference("sharingTimeLine");
        resetPasswordEmailPreference = findPreference("resetPasswordEmail");
        resetPasswordEmailPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getActivity(), EmailResetActivity.class);
                startActivity(intent);
                Analytics.logEvent("Settings", "EmailReset");
                return true;
            }
        });

        resetPasswordPnPreference = findPreference("resetPasswordPN");
        resetPasswordPnPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getActivity(), PNResetActivity.class);
                startActivity(intent);
                Analytics.logEvent("set.pnrstpass", "");
                return true;
            }
        });
        nickCategory = (PreferenceCategory) findPreference("category_nick");
        nicknamePreference = findPreference(nicknameKey);
        // Lets the nickname row look disabled while no nickname is known. updateUserInfoPreference
        // toggles the enabled state.
        nicknamePreference.setShouldDisableView(true);
        nicknamePreference.setOnPreferenceClickListener(this);
        Preference appVersionPreference = findPreference("lan_app_version");
        appVersionPreference.setTitle(getString(R.string.preference_version));
        appVersionPreference.setOnPreferenceClickListener(this);
        noticePreference = findPreference("lan_notice");
        if (noticePreference != null) {
            noticePreference.setOnPreferenceClickListener(this);
        }

        newTitleAlarmPreference = (CheckBoxPreference) findPreference(AlarmType.NEW_TITLE.getPreferenceKey());
        newTitleAlarmPreference.setOnPreferenceChangeListener(this);
        updateAlarmPreference = (CheckBoxPreference) findPreference(AlarmType.UPDATE.getPreferenceKey());
        updateAlarmPreference.setOnPreferenceChangeListener(this);
        eventAlarmPreference = (CheckBoxPreference) findPreference(AlarmType.EVENT.getPreferenceKey());
        eventAlarmPreference.setOnPreferenceChangeListener(this);
        sleepModePreference = (CheckBoxPreference) findPreference(AlarmType.SLEEP_MODE.getPreferenceKey());
        sleepModePreference.setOnPreferenceChangeListener(this);
        challengeAlarmPreference = (CheckBoxPreference) findPreference(AlarmType.CHALLENGE_UPDATE.getPreferenceKey());
        // When the challenge league service is off, the checkbox is removed and the field is set
        // to null. Every later use must null-check challengeAlarmPreference. sendAlarmSettings
        // looks it up again by key and skips it by the same service check.
        if (!AppPreferences.getInstance().getServiceInfo().isServiceChallengeLeague()) {
            PreferenceCategory notificationCategory = (PreferenceCategory) findPreference("category_notification");
            notificationCategory.removePreference(challengeAlarmPreference);
            challengeAlarmPreference = null;
        } else {
            challengeAlarmPreference.setOnPreferenceChangeListener(this);
        }
        bestCommentAlarmPreference = (CheckBoxPreference) findPreference(AlarmType.BEST_COMMENT.getPreferenceKey());
        bestCommentAlarmPreference.setOnPreferenceChangeListener(this);
        repliesAlarmPreference = (CheckBoxPreference) findPreference(AlarmType.REPLIES.getPreferenceKey());
        repliesAlarmPreference.setOnPreferenceChangeListener(this);

        localRemindPreference = (CheckBoxPreference) findPreference(AlarmType.LOCAL_REMIND.getPreferenceKey());
        // Local remind is the only alarm read from local preferences. The other alarm boxes come
        // from the server in requestAlarmInfo.
        localRemindPreference.setChecked(AppPreferences.getInstance().isLocalRemindOn());
        localRemindPreference.setOnPreferenceChangeListener(this);

        sleepModeTimePreference = findPreference("sleep_mode_time");
        sleepModeTimePreference.setOnPreferenceClickListener(this);
        sleepModeTimePreference.setOnPreferenceChangeListener(this);

        helpPagePreference = findPreference("help_page");
        helpPagePreference.setOnPreferenceClickListener(this);

        emailPreference = (MultiLinesPreference) findPreference("email");
        emailPreference.setOnPreferenceClickListener(this);
        String email = AppPreferences.getInstance().getEmail();
        // An empty stored email is handled the same as null: the title is cleared and a
        // placeholder summary is shown.
        if (!TextUtils.isEmpty(email)) {
            setEmailAddress(email);
        } else {
            setEmailAddress(null);
        }
        emailNotificationsPreference = (BindCheckBoxPreference) findPreference("email_notifications");
        emailNotificationsPreference.setOnPreferenceChangeListener(this);

        // A LinkedHashMap keeps insertion order, so child checkboxes are iterated and sent in the
        // order put here. Its keys must match the EmailNotification keys that are not super, or
        // lookups by those keys return null.
        emailPreferences = new LinkedHashMap<>();
        CheckBoxPreference emailSubscriptionUpdatesPreference = (CheckBoxPreference) findPreference("email_subscription_updates");
        emailSubscriptionUpdatesPreference.setOnPreferenceChangeListener(this);
        emailPreferences.put("email_subscription_updates", emailSubscriptionUpdatesPreference);
        CheckBoxPreference newsEventsPreference = (CheckBoxPreference) findPreference("email_news_events");
        newsEventsPreference.setOnPreferenceChangeListener(this);
        emailPreferences.put("email_news_events", newsEventsPreference);
        CheckBoxPreference emailBestCommentsPreference = (CheckBoxPreference) findPreference("email_best_comments");
        emailBestCommentsPreference.setOnPreferenceChangeListener(this);
        emailPreferences.put("email_best_comments", emailBestCommentsPreference);
        emailCategory = (PreferenceCategory) findPreference("category_email");
        // The master email checkbox gets the category and its children, and its getSubPreferences
        // is read from then on.
        emailNotificationsPreference.bindCategories(emailCategory, emailPreferences);

        findPreference("opensource_license").setOnPreferenceClickListener(this);
        findPreference("termsOfUse").setOnPreferenceClickListener(this);
        updateEmailSection();
        requestAlarmInfo();
    }

    /**
     * Fetches the nickname only when logged in and none is stored yet, so a known nickname is
     * never refreshed from the server. On error the nickname row is disabled.
     */
    private void requestMemberInfo() {
        if (LoginManager.isLoggedIn() && TextUtils.isEmpty(AppPreferences.getInstance().getNickname())) {
            ApiRequest request = new MemberInfoRequest<>(
                    UrlHelper.buildUrl(R.id.api_get_member_info),
                    MemberInfo.class,
                    new Response.Listener<MemberInfo>() {
                        @Override
                        public void onResponse(MemberInfo response) {
                            // The response can arrive after the fragment is detached, so isAdded
                            // guards the UI update. An empty nickname is ignored and not stored.
                            if (isAdded() && !TextUtils.isEmpty(response.getNickname())) {
                                AppPreferences.getInstance().setNickname(response.getNickname());
                                updateUserInfoPreference();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            nicknamePreference.setEnabled(false);
                        }
                    }
            );
            request.setTag(257);
            RequestQueueManager.getInstance().add(request);
        }
    }

    /**
     * Rebuilds the sleep time summary from stored local times, or clears it when sleep mode is
     * off. For example, 23:30 to 07:00 gives "11:30 PM - 07:00 AM".
     */
    private void updateSleepTimeSummary(boolean sleepModeEnabled) {
        int sleepStartHour = AppPreferences.getInstance().getSleepStartHour();
        int sleepStartMin = AppPreferences.getInstance().getSleepStartMinute();
        int sleepEndHour = AppPreferences.getInstance().getSleepEndHour();
        int sleepEndMin = AppPreferences.getInstance().getSleepEndMinute();

        String startTime = formatSleepTime(sleepStartHour, sleepStartMin);
        String endTime = formatSleepTime(sleepEndHour, sleepEndMin);

        String sleepSummary = sleepModeEnabled ? startTime + " - " + endTime : "";
        if (!TextUtils.equals(sleepTimeSummary, sleepSummary)) {
            sleepTimeSummary = sleepSummary;
        }
        sleepModeTimePreference.setSummary(sleepSummary);
    }

    /**
     * Converts a 24-hour time to 12-hour form with AM or PM. Noon and midnight stay as 00, so
     * 12:05 becomes "00:05 PM" and 0:05 becomes "00:05 AM". The colon is inserted at index 2,
     * which assumes formatTime returns at least two characters, such as "1130" for 11:30.
     */
    private String formatSleepTime(int hour, int min) {
        String am_pm = "AM";
        if (hour >= 12) {
            hour -= 12;
            am_pm = "PM";
        }
        String rawTime = SleepModeSettingActivity.formatTime(hour, min);
        return new StringBuilder(rawTime).insert(2, ":").toString() + " " + am_pm;
    }

    /**
     * Loads server alarm flags into the checkboxes. setChecked from code does not call
     * onPreferenceChange, so loading the values does not mark alarms pending. Sleep times are
     * applied only when sleep is on. No error listener is given, and on failure the XML or
     * persisted values stay.
     */
    private void requestAlarmInfo() {
        ApiRequest request = new ApiRequest<>(
                UrlHelper.buildUrl(R.id.api_get_alarm_info, AppPreferences.getInstance().getUserNo()),
                AlarmInfoResult.class,
                new Response.Listener<AlarmInfoResult>() {
                    @Override
                    public void onResponse(AlarmInfoResult response) {
                        if (!isAdded() || response == null) {
                            return;
                        }
                        AlarmInfoResult.AlarmInfo alarmInfo = response.getAlarmInfo();
                        if (alarmInfo != null) {
                            newTitleAlarmPreference.setChecked(alarmInfo.isNewTitleAlarm());
                            updateAlarmPreference.setChecked(alarmInfo.isMyAlarm());
                            eventAlarmPreference.setChecked(alarmInfo.isEventAlarm());
                            if (challengeAlarmPreference != null) {
                                challengeAlarmPreference.setChecked(alarmInfo.isChallengeAlarm());
                            }
                            sleepModePreference.setChecked(alarmInfo.isSleep());
                            bestCommentAlarmPreference.setChecked(alarmInfo.isBestCommentAlarm());
                            repliesAlarmPreference.setChecked(alarmInfo.isRepliesAlarm());
                            // Sleep start and end are applied only when sleep is on. When it is
                            // off, the stored local times and summary are left as they were.
                            if (alarmInfo.isSleep()) {
                                applyAlarmInfo(alarmInfo);
                            }
                        }
                    }
                }
        );
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * When logged in, refreshes the email address, the child checkboxes and the server's language
     * support flag, then rebuilds the email section. When logged out, only the section is rebuilt
     * from local state.
     */
    private void requestEmailAlarmInfo() {
        if (LoginManager.isLoggedIn()) {
            ApiRequest request = new ApiRequest<>(
                    UrlHelper.buildUrl(R.id.api_get_email_alarm_info),
                    EmailAlarmInfo.class,
                    new Response.Listener<EmailAlarmInfo>() {
                        @Override
                        public void onResponse(EmailAlarmInfo response) {
                            boolean isSupportLanguage = response.isSupportLanguage();
                            AppPreferences.getInstance().setEmailSupported(isSupportLanguage);
                            // No alarm info means no registered email. The stored email is
                            // cleared, so updateEmailSection collapses and hides the notification
                            // checkboxes.
                            if (response.getAlarmInfo() != null) {
                                AppPreferences.getInstance().setEmail(response.getAlarmInfo().getEmail());
                                // These lookups use the EmailNotification keys, which must match
                                // the keys put into emailPreferences in initPreferences.
                                CheckBoxPreference checkBoxPreference = emailNotificationsPreference.getSubPreferences().get(EmailNotification.EMAIL_SUBSCRIPTION_UPDATES.key);
                                checkBoxPreference.setChecked(response.getAlarmInfo().isSubscriptionAlarm());
                                checkBoxPreference = emailNotificationsPreference.getSubPreferences().get(EmailNotification.EMAIL_BEST_COMMENTS.key);
                                checkBoxPreference.setChecked(response.getAlarmInfo().isCommentAlarm());
                                checkBoxPreference = emailNotificationsPreference.getSubPreferences().get(EmailNotification.EMAIL_NEWS_EVENTS.key);
                                checkBoxPreference.setChecked(response.getAlarmInfo().isEventAlarm());
                                syncSuperEmailCheckbox();
                            } else {
                                AppPreferences.getInstance().setEmail(null);
                            }
                            updateEmailSection();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.error(error);
                        }
                    }
            );
            RequestQueueManager.getInstance().add(request);
        } else {
            updateEmailSection();
        }
    }

    /**
     * The server sends sleep times as one number with minutes in the last two digits, so % 100
     * gives the minutes; for example 2330 gives 30. The hour goes through SleepTimeConverter to
     * convert it from the server's time to local time.
     */
    private void applyAlarmInfo(AlarmInfoResult.AlarmInfo alarmInfo) {
        int startTime = alarmInfo.getSleepStart();
        int endTime = alarmInfo.getSleepEnd();
        AppPreferences.getInstance().setSleepStartHour(SleepTimeConverter.toLocalHour(startTime));
        AppPreferences.getInstance().setSleepStartMinute(startTime % 100);
        AppPreferences.getInstance().setSleepEndHour(SleepTimeConverter.toLocalHour(endTime));
        AppPreferences.getInstance().setSleepEndMinute(endTime % 100);
        updateSleepTimeSummary(alarmInfo.isSleep());
    }

    /**
     * Returns an empty string if the package cannot be found.
     */
    public String getAppVersionName() {
        Context activity = getActivity();
        String appVerionName = "";
        try {
            appVerionName = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
        }
        return appVerionName;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSettings();
        Tracker.getInstance().setScreenName("Settings");
        Logger.debug("is Sleep : " + (AppPreferences.getInstance().isSleeping() ? "true" : "false"));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppPreferences.getInstance().hasPendingAlarmChanges()) {
            sendAlarmSettings();
        }
        if (AppPreferences.getInstance().hasPendingEmailChanges()) {
            sendEmailSettings();
        }
    }

    /**
     * Runs on every resume so changes made in login, nickname or email screens show up on return.
     * The auth type is parsed from its stored name; valueOf throws if the name matches no AuthType
     * constant. If no name is stored, the previous authType is kept.
     */
    private void refreshSettings() {
        String authTypeName = AppPreferences.getInstance().getAuthTypeName();
        if (authTypeName != null) {
            authType = AuthType.valueOf(authTypeName);
        }
        updateUserInfoPreference();
        updateAccountCategories();
        requestMemberInfo();
        requestEmailAlarmInfo();
        NoticeManager.requestNewCount("notice", new NoticeCallback<NoticeBoardItem>() {
            @Override
            public void onResult(boolean isResult, NoticeResult<NoticeBoardItem> noticeResult) {
                if (noticePreference != null && isResult) {
                    // Shows the new badge only when the notice board reports unread items.
                    // Otherwise a transparent icon keeps the row spacing.
                    noticePreference.setIcon(noticeResult.getData().getNewCount() != 0 ? R.drawable.new_notice : R.drawable.transparent);
                }
            }
        });
        updateSleepTimeSummary(AppPreferences.getInstance().isSleepModeOn());
    }

    /**
     * Shows the matching password reset entry for email or phone login and hides timeline sharing.
     * Email login also hides the email address row. All other cases, including logged out, show
     * timeline sharing and the email row with no reset entries.
     */
    private void updateAccountCategories() {
        if (LoginManager.isLoggedIn()) {
            // This switch throws a NullPointerException if logged in while authType is still null,
            // meaning no auth type name was ever stored.
            switch (authType) {
                case email:
                    accountCategory.addPreference(resetPasswordEmailPreference);
                    accountCategory.removePreference(resetPasswordPnPreference);
                    accountCategory.removePreference(sharingTimeLinePreference);
                    emailCategory.removePreference(emailPreference);
                    return;
                case phone:
                    accountCategory.addPreference(resetPasswordPnPreference);
                    accountCategory.removePreference(resetPasswordEmailPreference);
                    accountCategory.removePreference(sharingTimeLinePreference);
                    emailCategory.addPreference(emailPreference);
                    return;
                default:
                    break;
            }
        }
        accountCategory.removePreference(resetPasswordPnPreference);
        accountCategory.removePreference(resetPasswordEmailPreference);
        accountCategory.addPreference(sharingTimeLinePreference);
        emailCategory.addPreference(emailPreference);
    }

    /**
     * The login state here comes from the NeoId token state, not from LoginManager. When signed in,
     * the row shows the user name and opens the account screen, and the nickname category is added
     * once. When signed out, the row starts login and the nickname category is removed.
     */
    final void updateUserInfoPreference() {
        if (NeoIdSdkManager.getState() == NeoIdTokenState.OK) {
            if (authType != null) {
                userInfoPreference.setIcon(ContextCompat.getDrawable(getActivity(), authType.getIconDrawable()));
            }
            userInfoPreference.setTitle(AppPreferences.getInstance().getUserName());
            userInfoPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(getActivity(), LoginAccountActivity.class);
                    startActivity(intent);
                    return true;
                }
            });
            // The check by key avoids adding the same category twice across resumes.
            if (getPreferenceScreen().findPreference("category_nick") == null) {
                getPreferenceScreen().addPreference(nickCategory);
            }
            String nickname = AppPreferences.getInstance().getNickname();
            nicknamePreference.setEnabled(!TextUtils.isEmpty(nickname));
            nicknamePreference.setTitle(nickname);
        } else {
            userInfoPreference.setTitle(R.string.login);
            userInfoPreference.setIcon(null);
            userInfoPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    LoginManager.requestLogin(getActivity());
                    Analytics.logEvent("Settings", "LoginMenu");
                    return true;
                }
            });
            if (getPreferenceScreen().findPreference("category_nick") != null) {
                getPreferenceScreen().removePreference(nickCategory);
            }
            String nickname = AppPreferences.getInstance().getNickname();
            nicknamePreference.setEnabled(false);
            nicknamePreference.setTitle(nickname);
        }
    }

    /**
     * The email category appears only with a valid token and when email is enabled. When email is
     * disabled, the stored email is also cleared. Without an email address, the notification
     * checkboxes are collapsed and removed, leaving only the address row.
     */
    final void updateEmailSection() {
        if (NeoIdSdkManager.getState() == NeoIdTokenState.OK) {
            String email = AppPreferences.getInstance().getEmail();
            if (!AppPreferences.getInstance().isEmailEnabled()) {
                AppPreferences.getInstance().setEmail(null);
                getPreferenceScreen().removePreference(emailCategory);
            } else {
                getPreferenceScreen().addPreference(emailCategory);
                if (TextUtils.isEmpty(email)) {
                    emailNotificationsPreference.collapse();
                    emailCategory.removePreference(emailNotificationsPreference);
                    setEmailAddress(null);
                } else {
                    emailNotificationsPreference.expand();
                    emailCategory.addPreference(emailNotificationsPreference);
                    setEmailAddress(email);
                }
            }
        } else {
            getPreferenceScreen().removePreference(emailCategory);
        }
    }

    /**
     * Always returns true so the new value is persisted. The alarm pending flag is set for every
     * AlarmType key, and sleep mode also refreshes the summary using the incoming value, because
     * the checkbox has not changed yet. Every change is then passed to the email handler, which
     * ignores keys that are not email keys.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object object) {
        String preferenceKey = preference.getKey();
        if (AlarmType.isAlarmType(preferenceKey)) {
            AppPreferences.getInstance().setAlarmPending(true);
            if (TextUtils.equals(preferenceKey, AlarmType.SLEEP_MODE.getPreferenceKey())) {
                boolean sleepModeEnabled = (Boolean) object;
                updateSleepTimeSummary(sleepModeEnabled);
                Analytics.logEvent("Settings", sleepModeEnabled ? "SleepModeOn" : "SleepModeOff");
            }
        }
        updateEmailNotifications(preference, object);
        return true;
    }

    /**
     * The master box sets all children to its value; a child box sets only itself. The master
     * state is then recomputed from the children, and email changes are marked pending. object is
     * cast to Boolean before the key is checked, so any preference whose value is not a Boolean
     * would throw here, sleep_mode_time included.
     */
    public void updateEmailNotifications(Preference preference, Object object) {
        String preferenceKey = preference.getKey();
        EmailNotification notification = EmailNotification.findEmailNotificationByKey(preferenceKey);
        Boolean isChecked = (Boolean) object;
        if (notification != null) {
            if (notification.isSuper) {
                for (String key : emailNotificationsPreference.getSubPreferences().keySet()) {
                    CheckBoxPreference checkBoxPreference = emailNotificationsPreference.getSubPreferences().get(key);
                    checkBoxPreference.setChecked(isChecked);
                }
            } else {
                CheckBoxPreference checkBoxPreference = emailNotificationsPreference.getSubPreferences().get(preferenceKey);
                checkBoxPreference.setChecked(isChecked);
            }
            syncSuperEmailCheckbox();
            AppPreferences.getInstance().setEmailPending(true);
        }
    }

    /**
     * The master box is checked only when every child is checked. For example, 2 of 3 checked
     * leaves it unchecked. The list stays expanded while at least one child is checked and
     * collapses when none are.
     */
    final void syncSuperEmailCheckbox() {
        int count = 0;
        for (String key : emailNotificationsPreference.getSubPreferences().keySet()) {
            CheckBoxPreference checkBoxPreference = emailNotificationsPreference.getSubPreferences().get(key);
            if (checkBoxPreference.isChecked()) {
                count++;
            }
        }

        if (count < emailNotificationsPreference.getSubPreferences().size()) {
            emailNotificationsPreference.setChecked(false);
        } else if (count == emailNotificationsPreference.getSubPreferences().size()) {
            emailNotificationsPreference.setChecked(true);
        }
        if (count > 0 || emailNotificationsPreference.isChecked()) {
            emailNotificationsPreference.expand();
        } else {
            emailNotificationsPreference.collapse();
        }
    }

    /**
     * Builds one URL with every alarm flag and both sleep times in server time. The challenge flag
     * is left out when that service is off, since its checkbox was removed. Sleep times are always
     * sent, even when sleep mode is off.
     */
    private void sendAlarmSettings() {
        AlarmSettingsUrl alarmSettingsUrl = new AlarmSettingsUrl(AppPreferences.getInstance().getUserNo());
        for (AlarmType type : AlarmType.values()) {
            CheckBoxPreference preference = (CheckBoxPreference) findPreference(type.getPreferenceKey());
            if (type != AlarmType.CHALLENGE_UPDATE || AppPreferences.getInstance().getServiceInfo().isServiceChallengeLeague()) {
                if (type == AlarmType.SLEEP_MODE) {
                    alarmSettingsUrl.putSleepMode(preference.isChecked());
                } else {
                    alarmSettingsUrl.putAlarm(type, preference.isChecked());
                }
            }
        }
        alarmSettingsUrl
                .putSleepStart(getSleepTimeText(true))
                .putSleepEnd(getSleepTimeText(false));
        Logger.debug("URL : " + alarmSettingsUrl.build());

        ApiRequest request = new ApiRequest<>(
                alarmSettingsUrl.build(),
                Boolean.class,
                new Response.Listener<Boolean>() {
                    @Override
                    public void onResponse(Boolean booleanResult) {
                        if (booleanResult != null && booleanResult) {
                            AppPreferences.getInstance().setAlarmPending(false);
                        }
                    }
                }
        );
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * Sends only when logged in with email enabled. Otherwise nothing is sent and the email
     * pending flag stays set.
     */
    private void sendEmailSettings() {
        if (LoginManager.isLoggedIn() && AppPreferences.getInstance().isEmailEnabled()) {
            EmailNotificationRequest emailNotificationRequest = new EmailNotificationRequest();
            for (String key : emailNotificationsPreference.getSubPreferences().keySet()) {
                CheckBoxPreference checkBoxPreference = emailNotificationsPreference.getSubPreferences().get(key);
                // Each child's key is mapped back to its EmailNotification. A key not in the enum
                // would pass null to addNotification.
                emailNotificationRequest.addNotification(EmailNotification.findEmailNotificationByKey(key), checkBoxPreference.isChecked());
            }
            ApiRequest request = new ApiRequest<>(
                    emailNotificationRequest.build(),
                    Boolean.class,
                    new Response.Listener<Boolean>() {
                        @Override
                        public void onResponse(Boolean booleanResult) {
                            if (booleanResult != null && booleanResult) {
                                AppPreferences.getInstance().setEmailPending(false);
                            }
                        }
                    }
            );
            RequestQueueManager.getInstance().add(request);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (preference.getKey()) {
            case "lan_notice":
                NoticeNavigator.getInstance().open(getActivity());
                Analytics.logEvent("Settings", "NoticeMenu");
                Tracker.getInstance().setScreenName("Notice");
                break;
            case "lan_app_version":
                Intent intent = new Intent(getActivity(), AppVersionActivity.class);
                intent.putExtra("versionName", getAppVersionName());
                startActivity(intent);
                Analytics.logEvent("Settings", "AppVersionMenu");
                break;
            case "help_page": {
                Intent helpIntent = new Intent(getActivity(), SettingWebViewActivity.class);
                helpIntent.putExtra("label", SettingWebViewActivity.SettingWebViewItems.HELP.name());
                helpIntent.putExtra("url",
                        UrlHelper.buildLocalizedUrl(R.id.setting_help, AppPreferences.getInstance().getServiceInfo().getLanguage()));
                Analytics.logEvent("Settings", "HelpMenu");
                startActivity(helpIntent);
                break;
            }
            case "sleep_mode_time":
                startActivity(new Intent(getActivity(), SleepModeSettingActivity.class));
                Analytics.logEvent("Settings", "SleepModeTimeSet");
                break;
            case "webtoonNickname": {
                Intent editIntent = new Intent(getActivity(), EditNicknameActivity.class);
                startActivity(editIntent);
                Analytics.logEvent("Settings", "Nickname");
                break;
            }
            case "email": {
                Intent editIntent = new Intent(getActivity(), EmailSettingActivity.class);
                startActivity(editIntent);
                Analytics.logEvent("Settings", "EmailNotification");
                break;
            }
            case "opensource_license": {
                Analytics.logEvent("Settings", "OpenSourceMenu");
                break;
            }
            case "termsOfUse":
                SettingWebViewActivity.openTermsOfService(getActivity());
                Analytics.logEvent("Settings", "Terms");
                break;
        }
        // Returning false leaves any default click handling in place, such as an intent declared
        // in the XML.
        return false;
    }

    /**
     * Returns the stored local sleep time converted to the server format. The UTC offset is added
     * to the local hour before toServerHour is applied. Minutes pass through unchanged.
     */
    public static String getSleepTimeText(boolean isStartTime) {
        int rawHour = 0;
        int rawMin = 0;
        if (isStartTime) {
            rawHour = AppPreferences.getInstance().getSleepStartHour();
            rawMin = AppPreferences.getInstance().getSleepStartMinute();
        } else {
            rawHour = AppPreferences.getInstance().getSleepEndHour();
            rawMin = AppPreferences.getInstance().getSleepEndMinute();
        }
        String formattedTime = SleepModeSettingActivity.formatTime(SleepTimeConverter.toServerHour(rawHour
                + SleepTimeConverter.getUtcOffset()), rawMin);
        return formattedTime;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestQueueManager.getInstance().cancelAll(alarmRequestTag);
    }

    /**
     * With an address, it becomes the title and an empty summary is shown. Without one, the title
     * is cleared and the placeholder summary is set but hidden.
     */
    private void setEmailAddress(String email) {
        if (!TextUtils.isEmpty(email)) {
            emailPreference.setTitle(email);
            emailPreference.setSummary("");
            emailPreference.setSummaryVisible(true);
        } else {
            emailPreference.setTitle("");
            emailPreference.setSummary(R.string.email_holder);
            emailPreference.setSummaryVisible(false);
        }
    }

    /**
     * Keys of the master email checkbox and its children. isSuper marks the master, whose change
     * sets all children. The keys must match the XML keys and the emailPreferences map.
     */
    public enum EmailNotification {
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
         * Linear search over the few constants. Returns null for keys that are not email keys,
         * which callers use to ignore other preferences.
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

    final void clearCache() {
        // Clearing the cache runs in a separate task.
        new CacheClearTask(this).execute();
    }
}
