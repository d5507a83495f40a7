package com.naver.linewebtoon.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.naver.linewebtoon.ApplicationPreparedService;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.push.SystemGuideDialogFragment;
import com.naver.linewebtoon.common.localization.ServiceRegionManager;
import com.naver.linewebtoon.common.network.NetworkChecker;
import app.session.AppPreferences;
import app.session.UserSession;
import com.naver.linewebtoon.common.web.WebViewerActivity;
import com.navercorp.nelo2.android.NeloLog;
import logging.Logger;
import com.tendcloud.tenddata.TCAgent;

public class DeveloperSettingFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener,
                                                                            Preference.OnPreferenceClickListener {

  private TestMccStore testMccStore;
  private CheckBoxPreference hourCheckBox, minuteCheckBox, monthCheckBox;
  private EditTextPreference testPageUrlPreference;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.settings_developer);
    testMccStore = new TestMccStore(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // 현재 neo id
    Preference neoId = findPreference("current_neo_id");
    neoId.setSummary(UserSession.getInstance().getNeoId());
    neoId.setOnPreferenceClickListener(this);

    // 단말기 고유 ID
    Preference deviceId = findPreference("device_id");
    deviceId.setSummary(AppPreferences.getInstance().getDeviceId());
    deviceId.setOnPreferenceClickListener(this);

    // push ID
    Preference npushId = findPreference("npush_id");
    npushId.setSummary(PushServiceFactory.getCloudPushService().getDeviceId());
    npushId.setOnPreferenceClickListener(this);

    // push 앱 실행 intent ID
    Preference pushIntent = findPreference("push_intent");
    pushIntent.setOnPreferenceClickListener(this);

    // 유저 에니애틱스 ID
    Preference talkingDataId = findPreference("talkingdata_id");
    talkingDataId.setSummary(TCAgent.getDeviceId(getActivity()));
    talkingDataId.setOnPreferenceClickListener(this);

    // 현재 mcc
    findPreference("current_mcc").setSummary(NetworkChecker.getInstance().getMcc());

    // 기기에서 가져온 mcc
    Preference deviceMcc = findPreference("device_mcc");
    try {
      TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
      String simOperator = manager.getSimOperator();
      // Only a SIM operator longer than four characters is used; shorter or missing values leave
      // the summary unset.
      if (simOperator != null && simOperator.length() > 4) {
        deviceMcc.setSummary(simOperator.substring(0, 3)); // 세번째 글자 까지가 mcc
      }
    } catch (Exception e) {
      Logger.error(e);
    }

    // 테스트 mcc 값 설정
    Preference testMcc = findPreference("test_mcc");
    testMcc.setOnPreferenceChangeListener(this);

    // 테스트를 위한 mcc 저장 값 프리퍼런스
    EditTextPreference persistence_testMcc = (EditTextPreference) findPreference("persistence_test_mcc");
    persistence_testMcc.setOnPreferenceChangeListener(this);
    persistence_testMcc.setSummary(testMccStore.getTestMcc());

    // 로컬 텝 푸시 전송 프리퍼런스
    Preference testRemindPush = findPreference("test_remind_push");
    testRemindPush.setOnPreferenceChangeListener(this);

    // 테스트 리마인드 system 푸시 값 설정 프리퍼런스

    hourCheckBox = (CheckBoxPreference)findPreference("test_system_remind_hour");
    minuteCheckBox = (CheckBoxPreference)findPreference("test_system_remind_minute");
    monthCheckBox = (CheckBoxPreference)findPreference("test_system_remind_month");

    // Only the codes 2, 11 and 12 check a box; any other remind type leaves all three unchecked.
    int remindType = SystemGuideDialogFragment.Companion.getRemindType();
    monthCheckBox.setChecked(remindType == 0x2);
    hourCheckBox.setChecked(remindType == 0xb);
    minuteCheckBox.setChecked(remindType == 0xc);

    minuteCheckBox.setOnPreferenceChangeListener(this);
    hourCheckBox.setOnPreferenceChangeListener(this);
    monthCheckBox.setOnPreferenceChangeListener(this);

    // 웹 뷰 오픈 프리퍼런스


    testPageUrlPreference = (EditTextPreference) findPreference("test_page_url");
    testPageUrlPreference.setOnPreferenceChangeListener(this);

    findPreference("webview_open").setOnPreferenceClickListener(this);

  }

  @Override
  public boolean onPreferenceClick(Preference preference) {

    if(TextUtils.equals(preference.getKey(), "current_neo_id")) {
      Logger.debug("neoId : " + UserSession.getInstance().getNeoId() +
               "\ndeviceId : " + AppPreferences.getInstance().getDeviceId() + "\nnpushId : " + PushServiceFactory.getCloudPushService().getDeviceId());
      return true;
    }

    if(TextUtils.equals(preference.getKey(), "device_id")) {
      Logger.debug("deviceId : " + AppPreferences.getInstance().getDeviceId());
      return true;
    }
    if(TextUtils.equals(preference.getKey(), "npush_id")) {

      Logger.debug("deviceId : " + PushServiceFactory.getCloudPushService().getDeviceId());
      return true;
    }

    // This branch has no early return and ends in the final return true.
    if(TextUtils.equals(preference.getKey(), "clear_session_cookie_test")) {
      LineWebtoonApplication.getInstance().clearSessionCookie();
    }

    if(TextUtils.equals(preference.getKey(), "nelo_install_id")) {
      Logger.debug("NELO INSTALL ID : " + NeloLog.getInstallId());
      return true;
    }
    if(TextUtils.equals(preference.getKey(), "push_intent")) {
      Intent testIntent = new Intent();
      testIntent.setComponent(new ComponentName("com.naver.linewebtoon.cn","com.naver.linewebtoon.cn.push.GetuiIntentActivity"));
      testIntent.putExtra("payload", " {\n" +
                                     "      \"platformCode\": \"APP_ANDROID,APP_IPHONE\",\n" +
                                     "      \"title\": \"event 13\",\n" +
                                     "      \"status\": \"RESERVATION\",\n" +
                                     "      \"imageUrl\": \"http://cdn.push.comics.example/d5c488d8-b3cd-4962-b960-aedb2d2a8f69.jpg\",\n" +
                                     "      \"androidContent\": \"event 13\",\n" +
                                     "      \"seq\": 617,\n" +
                                     "      \"sendType\": 0,\n" +
                                     "      \"sendYmdt\": \"201809281529\",\n" +
                                     "      \"androidLink\": \"dongman://episodeList/webtoon?titleNo=423\",\n" +
                                     "      \"iosLink\": \"dongman://episodeList/webtoon?titleNo=423\",\n" +
                                     "      \"iosContent\": \"event 13\",\n" +
                                     "      \"content\": \"event 13\",\n" +
                                     "      \"language\": \"TRADITIONAL_CHINESE\",\n" +
                                     "      \"pushType\": \"EVENT\",\n" +
                                     "      \"pushLogType\": 3,\n" +
                                     "      \"link\": \"dongman://episodeList/webtoon?titleNo=423\"\n" +
                                     "    } {\n" +
                                     "      \"platformCode\": \"APP_ANDROID,APP_IPHONE\",\n" +
                                     "      \"title\": \"event 13\",\n" +
                                     "      \"status\": \"RESERVATION\",\n" +
                                     "      \"imageUrl\": \"http://cdn.push.comics.example/d5c488d8-b3cd-4962-b960-aedb2d2a8f69.jpg\",\n" +
                                     "      \"androidContent\": \"event 13\",\n" +
                                     "      \"seq\": 617,\n" +
                                     "      \"sendType\": 0,\n" +
                                     "      \"sendYmdt\": \"201809281529\",\n" +
                                     "      \"androidLink\": \"dongman://episodeList/webtoon?titleNo=423\",\n" +
                                     "      \"iosLink\": \"dongman://episodeList/webtoon?titleNo=423\",\n" +
                                     "      \"iosContent\": \"event 13\",\n" +
                                     "      \"content\": \"event 13\",\n" +
                                     "      \"language\": \"TRADITIONAL_CHINESE\",\n" +
                                     "      \"pushType\": \"EVENT\",\n" +
                                     "      \"pushLogType\": 3,\n" +
                                     "      \"link\": \"dongman://episodeList/webtoon?titleNo=423\"\n" +
                                     "    }");
      testIntent.setAction("android.intent.action.oppopush.dongman");
      Logger.debug("PUSH INTENT : " + testIntent.toUri(Intent.URI_INTENT_SCHEME));
      return true;
    }

    // Opens the URL typed into the test page preference; a null or empty value is passed through
    // as is.
    if(TextUtils.equals(preference.getKey(), "webview_open")) {
      String openUrl = testPageUrlPreference.getText();
      startActivity(WebViewerActivity.createIntent(getActivity(), openUrl, "/close", false, true));
    }

    return true;
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    String key = preference.getKey();
    if("test_mcc".equals(key)) {
      ServiceRegionManager.getInstance().reload();
    }
    // The localization reload runs before the new test value is stored.
    if("persistence_test_mcc".equals(key)) {
      ServiceRegionManager.getInstance().reload();

      testMccStore.setTestMcc((String)newValue);
    }
    if("test_remind_push".equals(key)) {

      Intent intent = ApplicationPreparedService.createIntent(getActivity(), ApplicationPreparedService.PreparedTask.serviceInfo);
      getActivity().startService(intent); 
    }
    if("test_system_remind_hour".equals(key) || "test_system_remind_minute".equals(key) || "test_system_remind_month".equals(key)) {

      // Checking one box saves its code (month 2, hour 11, minute 12) and unchecks the others, so
      // they act like radio buttons.
      boolean checked = (boolean)newValue;
      if(checked) {
        int restRemindType = 2;
        if("test_system_remind_hour".equals(key)) {
          restRemindType = 11;
        } else if("test_system_remind_minute".equals(key)) {
          restRemindType = 12;
        }
        SystemGuideDialogFragment.Companion.setRemindType(restRemindType);

        hourCheckBox.setChecked("test_system_remind_hour".equals(key));
        minuteCheckBox.setChecked("test_system_remind_minute".equals(key));
        monthCheckBox.setChecked("test_system_remind_month".equals(key));
      }

      // Returning false stops the framework from persisting the box itself; the states are set by
      // hand above, and unchecking the chosen box does nothing.
      return false;
    }

    return true;
  }
}
