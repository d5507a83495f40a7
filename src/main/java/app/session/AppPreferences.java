package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.auth.Ticket;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.config.ContentQuality;
import com.naver.linewebtoon.comment.TemplateId;
import com.naver.linewebtoon.common.localization.ServiceRegion;
import com.naver.linewebtoon.common.localization.ServiceRegionManager;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.util.NullChecks;
import com.naver.linewebtoon.login.IDPWLoginType;
import com.naver.linewebtoon.notice.Notice;
import com.naver.linewebtoon.setting.AlarmType;
import com.naver.linewebtoon.title.translation.TranslatedTitleSortOrder;
import app.security.CipherUtil;
import locale.LocaleManager;
import logging.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Process-wide store for settings and flags, backed by two SharedPreferences files. The default
 * file holds content language, content quality, auto BGM and disableHansNoti, and the settings
 * screen's alarm checkboxes that isSleepModeOn and isLocalRemindOn read; everything else goes
 * to "preferences_app". Most setters update the in-memory field and then write with apply(), so
 * the file write is asynchronous but getters see the new value at once.
 */
public class AppPreferences {

    /**
     * Both keys carry the current version name, so each app version starts with its own unset
     * display/stay-home flags.
     */
    private static final String displayHomeKey = "display_home_" + LineWebtoonApplication.getVersionName();
    private static final String stayHomeKey = "stay_home_" + LineWebtoonApplication.getVersionName();

    private static AppPreferences instance;

    private SharedPreferences appPreferences;
    private SharedPreferences defaultPreferences;

    private ContentLanguage contentLanguage;
    private String imageServer;

    private String showLoginSkip;
    private HashMap<String, String> loginSkipMap;

    private String webtoonNickname;

    private boolean shareLikeTo;
    private boolean visitViewer;
    private boolean visitCutViewer;
    private boolean visitFollowUp;
    private boolean hasSetFollowUp;
    private boolean visitIntro;
    private boolean visitEpisodeList;
    private boolean npushIdGeneratedByRandomUuid;
    private String installCampaign;
    private String installCampaignContent;
    private String launchCampaign;
    private String launchCampaignContent;

    private long installTimeMillis;
    private boolean shouldShowEffectViewerUpdate;

    private boolean autoBgmPlay;

    private ContentQuality contentQuality;
    private String deviceId;
    private boolean visitMyWebtoon;
    private boolean settingChanged;
    private boolean hasNewDownloadTab;

    private long lastLocalResourceDeleteTime;
    private boolean versionMigrated;

    private boolean visitTutorial;
    private String formTutorialExpVersion;

    private String homeGenreCode;
    private int systemGuideShowDate;
    private int updateMenuBadgeDate;
    private int launchTimesAll;
    private boolean needSecondLaunchDialog;
    private long updateApkTime;
    private boolean showAlreadyActivate;
    private int updateVersionCode;
    private boolean preShowToast;
    private boolean preShow;

    private int selectedMenuIndex = -1;
    private Map<String, List<String>> filteredMccList;
    private Map<String, List<String>> filteredCountryList;
    private int taskYear;
    private int taskMonth;
    private int taskDay;
    private boolean firstSignIn;
    private boolean showRecommendList;

    private int autoPaySuccessCount;
    private String likeItDialogDate;
    private boolean coldStartFlag;

    private String pendingTag;

    private boolean tutorialPending;
    private String tutorialType;
    private String tutorialLink;
    private int tutorialLinkTitleNo;
    private String tutorialLinkUrl;
    private int tutorialBannerNo;
    private String defaultContentLanguage;

    /**
     * Returns null when the key is missing or Gson cannot parse the stored JSON. Parse failures
     * are only logged.
     */
    private <T> T readJsonPreference(String key, TypeToken<T> typeToken) {
        String json = appPreferences.getString(key, null);
        T result = null;
        if (json != null) {
            try {
                result = new Gson().fromJson(json, typeToken.getType());
            } catch (Exception e) {
                Logger.warn(e);
            }
        }
        return result;
    }

    /**
     * Order matters. defaultContentLanguage must be set before loadPreferences, because
     * updateContentLanguage falls back to it. migrateVersions runs last because it reads
     * webtoonNickname and UserSession state that loadPreferences fills in.
     */
    private AppPreferences(Context context) {
        defaultContentLanguage = ServiceRegionManager.getInstance()
                                                     .getRegion()
                                                     .getDefaultContentLanguage(context);
        loadPreferences(context);
        migrateVersions();
    }

    // The China service region always uses simplified Chinese content
    private ContentLanguage localizeContentLanguage(ContentLanguage contentLanguage) {
        ContentLanguage language = contentLanguage;
        if (ServiceRegionManager.getInstance()
                                .getRegion() == ServiceRegion.CHINA) {
            language = ContentLanguage.ZH_HANS;
        }
        return language;
    }

    /**
     * LocaleManager.init() must come first: the constructor reaches LocaleManager.getInstance()
     * through updateContentLanguage. Calling initialize again replaces the instance and re-reads
     * everything from disk.
     */
    public static void initialize(Context context) {
        LocaleManager.init();
        instance = new AppPreferences(context);
    }

    /**
     * Goes through NullChecks on the instance, so initialize(Context) has to run before any caller
     * gets here.
     */
    public static AppPreferences getInstance() {
        NullChecks.checkNotNull(instance, "PreferenceManager Instance");
        return instance;
    }

    /**
     * Steps are cumulative: every step whose threshold is above the stored version runs, in order.
     * Each later putInt("version") overrides the earlier one in the same editor, so the final
     * stored value is 240500. For example, a stored 170300 runs only the 170301 and 240500 steps,
     * while a fresh install (0) runs all of them. Editor changes are applied once at the end, but
     * the UserSession calls inside the steps take effect immediately.
     */
    private void migrateVersions() {
        int versionInPrefs = appPreferences.getInt("version", 0);
        SharedPreferences.Editor editor = appPreferences.edit();
        // Stored version 0 covers both fresh installs and data written before a version number
        // existed.
        if (versionInPrefs < 1) {
            editor.putInt("version", 2);
        }
        if (versionInPrefs < 2) {
            editor.remove("fanTranslationInstallTimeMillis");
        }
        // versionMigrated is true only on the launch where the stored version was below 170300.
        // That includes fresh installs, and it is never persisted.
        if (versionInPrefs < 170300) {
            editor.putInt("version", 170300);
            versionMigrated = true;
        }
        if (versionInPrefs < 170301) {
            editor.putInt("version", 170301);

            // The null check comes first because getLoginType() may be null when nobody is logged
            // in. Only email and phone-number logins copy the nickname over.
            if (UserSession.getInstance().getLoginType() != null && (
                    UserSession.getInstance()
                               .getLoginType()
                               .equals(IDPWLoginType.EMAIL.getAuthType()
                                                          .name())
                    || UserSession.getInstance()
                                  .getLoginType()
                                  .equals(IDPWLoginType.PHONE_NUMBER
                                                  .getAuthType()
                                                  .name()))) {
                editor.putString("login_user", UserSession.getInstance()
                                                          .getNickname())
                      .putString("nickname", webtoonNickname);
            }
        }
        // These three UserSession calls run in this order, on the first launch whose stored
        // version is below 240500.
        if (versionInPrefs < 240500) {
            editor.putInt("version", 240500);

            UserSession.getInstance().clearMemberInfo();
            UserSession.getInstance().persistUserIds();
            UserSession.getInstance().restoreDecryptedFields();
        }
        editor.apply();
    }

    /**
     * Writes the tutorial values buffered by saveTutorial while tutorialPending was set. Nothing
     * is written unless both type and link are non-empty, but the pending flag is cleared either
     * way.
     */
    public void flushPendingTutorial() {
        if (!TextUtils.isEmpty(tutorialType) && !TextUtils.isEmpty(tutorialLink)) {
            appPreferences.edit()
                          .putString("tutorial_type", tutorialType)
                          .apply();
            appPreferences.edit()
                          .putString("tutorial_link", tutorialLink)
                          .apply();
            appPreferences.edit()
                          .putInt("tutorial_linkTitleNo", tutorialLinkTitleNo)
                          .apply();
            appPreferences.edit()
                          .putString("tutorial_linkUrl", tutorialLinkUrl)
                          .apply();
            appPreferences.edit()
                          .putInt("tutorial_banner_no", tutorialBannerNo)
                          .apply();
        }
        tutorialPending = false;

    }

    /**
     * On first run the region's default language is written to storage, so later launches read a
     * stable stored value. The China-region override is applied only in memory, after reading, and
     * never stored.
     */
    public void updateContentLanguage(Context context) {
        Logger.debug("update content language");
        if (defaultPreferences.contains("contentLanguage")) {
            // The getString default is never used here because contains() already confirmed the
            // key exists.
            contentLanguage = ContentLanguage.findLanguage(defaultPreferences.getString(
                    "contentLanguage",
                    defaultContentLanguage));
        } else {
            defaultPreferences.edit()
                              .putString("contentLanguage", defaultContentLanguage)
                              .apply();
            contentLanguage = ContentLanguage.findLanguage(defaultContentLanguage);
        }
        contentLanguage = localizeContentLanguage(contentLanguage);
        // contentLanguage is non-null past this point only if findLanguage always returns a value.
        // getLanguage relies on that.
        LocaleManager.getInstance().applyLocale(context, contentLanguage.getLocale());
    }

    /**
     * Also re-runnable after construction. It rebinds both preference files and reloads every
     * cached field.
     */
    public void loadPreferences(Context context) {
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        appPreferences = context.getSharedPreferences("preferences_app", Context.MODE_PRIVATE);

        updateContentLanguage(context);

        // UserSession reads its own fields from the same app preferences file. migrateVersions
        // depends on this having run.
        UserSession.getInstance().loadFromPrefs(appPreferences);

        imageServer = appPreferences.getString("image_server",
                                               context.getString(R.string.default_image_server));
        webtoonNickname = appPreferences.getString("webtoon_nick", "");
        Logger.debug("morgan: webtoonNickname = " + webtoonNickname);
        shareLikeTo = appPreferences.getBoolean("share_like_to", false);
        visitViewer = appPreferences.getBoolean("visit_viewer", false);
        visitCutViewer = appPreferences.getBoolean("visit_cut_viewer", false);
        visitFollowUp = appPreferences.getBoolean("visit_follow_up", false);
        hasSetFollowUp = appPreferences.getBoolean("has_set_follow_up", false);
        visitIntro = appPreferences.getBoolean("visit_intro", false);
        visitEpisodeList = appPreferences.getBoolean("visit_episodelist", false);
        npushIdGeneratedByRandomUuid = appPreferences.getBoolean("npush_id_generated_by_random_uuid",
                                                                 false);

        installCampaign = appPreferences.getString("install_campaign", null);
        installCampaignContent = appPreferences.getString("install_campaign_content", null);
        launchCampaign = appPreferences.getString("launch_campaign", null);
        launchCampaignContent = appPreferences.getString("launch_campaign_content", null);
        installTimeMillis = appPreferences.getLong("installTimeMillis", 0L);
        shouldShowEffectViewerUpdate = appPreferences.getBoolean("should_show_effect_viewer_update",
                                                                 true);
        visitMyWebtoon = appPreferences.getBoolean("visit_my_webtoon", false);
        // The raw JSON is kept here and parsed lazily by getLoginSkipMap.
        showLoginSkip = appPreferences.getString("show_login_skip", null);

        // A missing or unparsable value becomes an empty map, so the two filtered-list getters
        // never return null after loading.
        filteredMccList = readJsonPreference("filtered_mcc_list",
                                             new TypeToken<Map<String, List<String>>>() {});
        if (filteredMccList == null) {
            filteredMccList = new HashMap<>();
        }
        filteredCountryList = readJsonPreference("filtered_country_list",
                                                 new TypeToken<Map<String, List<String>>>() {});
        if (filteredCountryList == null) {
            filteredCountryList = new HashMap<>();
        }

        autoBgmPlay = defaultPreferences.getBoolean("auto_bgm_play", true);

        // When absent, "low" is written to storage, not just used in memory. Later launches then
        // take the else branch.
        if (!defaultPreferences.contains("contentQuality")) {
            setContentQuality(ContentQuality.low.name());
        } else {
            contentQuality = ContentQuality.findByName(defaultPreferences.getString(
                    "contentQuality",
                    ContentQuality.low.name()));
        }

        // The stored id is encrypted, and the cached deviceId holds the decrypted form. When the
        // key is absent, null is what gets passed to decrypt.
        deviceId = CipherUtil.decrypt(appPreferences.getString("device_id", null),
                                      "task_json_aes_pwd");

        settingChanged = appPreferences.getBoolean("setting_changed", false);
        hasNewDownloadTab = appPreferences.getBoolean("has_new_download_tab", false);
        lastLocalResourceDeleteTime = appPreferences.getLong("last_local_resource_delete_time", 0);
        visitTutorial = appPreferences.getBoolean("visit_tutorial", false);
        formTutorialExpVersion = appPreferences.getString("form_tutorial_exp_version", "");
        homeGenreCode = appPreferences.getString("home_genre_code", "");
        systemGuideShowDate = appPreferences.getInt("system_guide_show_date", -1);
        updateMenuBadgeDate = appPreferences.getInt("update_menu_badge_date", -1);
        launchTimesAll = appPreferences.getInt("launch_times_all", 0);
        // The key spelling must stay as written, because setNeedSecondLaunchDialog uses the same
        // string.
        needSecondLaunchDialog = appPreferences.getBoolean("need_second_lauch_dilog", true);
        updateApkTime = appPreferences.getLong("update_apk_time", 0);
        updateVersionCode = appPreferences.getInt("update_version_code", 0);
        preShowToast = appPreferences.getBoolean("pre_show_toast", false);
        preShow = appPreferences.getBoolean("pre_show", false);
        taskYear = appPreferences.getInt("task_year", 0);
        taskMonth = appPreferences.getInt("task_month", 0);
        taskDay = appPreferences.getInt("task_day", 0);
        firstSignIn = appPreferences.getBoolean("first_sign_in", false);
        showRecommendList = appPreferences.getBoolean("show_recommend_list", false);
        showAlreadyActivate = appPreferences.getBoolean("show_already_activate", false);
        autoPaySuccessCount = appPreferences.getInt("key_auto_pay_success_count", 0);
        likeItDialogDate = appPreferences.getString("key_like_it_dialog_date", null);
    }

    public void recordUpdateApkTime() {
        updateApkTime = System.currentTimeMillis();
        appPreferences.edit()
                      .putLong("update_apk_time", updateApkTime)
                      .apply();
    }

    /**
     * While tutorialPending is false, the values go straight to storage. Otherwise they are only
     * buffered in fields until flushPendingTutorial. Each value uses its own editor, so the five
     * writes are applied separately.
     */
    public void saveTutorial(String tutorialType,
                             String tutorialLink,
                             int tutorialLinkTitleNo,
                             String tutorialLinkUrl,
                             int tutorialBannerNo) {
        if (!tutorialPending) {
            appPreferences.edit()
                          .putString("tutorial_type", tutorialType)
                          .apply();
            appPreferences.edit()
                          .putString("tutorial_link", tutorialLink)
                          .apply();
            appPreferences.edit()
                          .putInt("tutorial_linkTitleNo", tutorialLinkTitleNo)
                          .apply();
            appPreferences.edit()
                          .putString("tutorial_linkUrl", tutorialLinkUrl)
                          .apply();
            appPreferences.edit()
                          .putInt("tutorial_banner_no", tutorialBannerNo)
                          .apply();
        } else {
            this.tutorialType = tutorialType;
            this.tutorialLink = tutorialLink;
            this.tutorialLinkTitleNo = tutorialLinkTitleNo;
            this.tutorialLinkUrl = tutorialLinkUrl;
            this.tutorialBannerNo = tutorialBannerNo;

        }
    }

    public void setContentQuality(String quality) {
        defaultPreferences.edit()
                          .putString("contentQuality", quality)
                          .apply();
        this.contentQuality = ContentQuality.findByName(quality);
    }

    public void setUpdateVersionCode(int updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
        appPreferences.edit()
                      .putInt("update_version_code", updateVersionCode)
                      .apply();
    }

    public int getUpdateVersionCode() {
        return updateVersionCode;
    }

    /**
     * A missing key, a null value or an unrecognised name all come back as Ticket.None.
     */
    public Ticket getAuthTicket() {
        String ticket = appPreferences.getString("auth_ticket", Ticket.None.name());
        Ticket state;
        try {
            state = Ticket.findByName(ticket);
        } catch (Exception e) {
            state = Ticket.None;
        }
        return state;
    }

    /**
     * Passing null stores a null string, which SharedPreferences treats as removing the key.
     * getAuthTicket then reports None.
     */
    public void setAuthTicket(Ticket ticket) {
        appPreferences.edit()
                      .putString("auth_ticket", ticket == null ? null : ticket.name())
                      .apply();
    }

    /**
     * Storage keeps only the encrypted form, while memory keeps the plain id that getDeviceId
     * returns.
     */
    public void setDeviceId(String id) {
        Logger.debug("morgan: deviceID = " + id);
        String encryptedId = CipherUtil.encrypt(id, "task_json_aes_pwd");
        appPreferences.edit()
                      .putString("device_id", encryptedId)
                      .apply();
        this.deviceId = id;
    }

    public void setNpushIdGeneratedByRandomUuid(boolean npushIdGeneratedByRandomUuid) {
        this.npushIdGeneratedByRandomUuid = npushIdGeneratedByRandomUuid;
        appPreferences.edit()
                      .putBoolean("npush_id_generated_by_random_uuid", npushIdGeneratedByRandomUuid)
                      .apply();
    }

    public boolean isNpushIdGeneratedByRandomUuid() {
        return npushIdGeneratedByRandomUuid;
    }

    public void setVisitCutViewer(boolean visitCutViewer) {
        this.visitCutViewer = visitCutViewer;
        appPreferences.edit()
                      .putBoolean("visit_cut_viewer", visitCutViewer)
                      .apply();
    }

    public boolean isVisitEpisodeList() {
        return visitEpisodeList;
    }

    public void setVisitEpisodeList(boolean visitEpisodeList) {
        this.visitEpisodeList = visitEpisodeList;
        appPreferences.edit()
                      .putBoolean("visit_episodelist", visitEpisodeList)
                      .apply();
    }

    public void setVisitFollowUp(boolean visitFollowUp) {
        this.visitFollowUp = visitFollowUp;
        appPreferences.edit()
                      .putBoolean("visit_follow_up", visitFollowUp)
                      .apply();
    }

    public void markFormTutorialExpVersion() {
        formTutorialExpVersion = LineWebtoonApplication.getVersionName();
        appPreferences.edit()
                      .putString("form_tutorial_exp_version", LineWebtoonApplication.getVersionName())
                      .apply();
    }

    /**
     * True on a fresh install, because the stored default is the empty string, which never equals
     * a version name.
     */
    public boolean isFormTutorialVersionChanged() {
        return !TextUtils.equals(LineWebtoonApplication.getVersionName(), formTutorialExpVersion);
    }

    public void setVisitMyWebtoon(boolean visited) {
        visitMyWebtoon = visited;
        appPreferences.edit()
                      .putBoolean("visit_my_webtoon", visited)
                      .apply();
    }

    public boolean isVisitMyWebtoon() {
        return visitMyWebtoon;
    }

    public void setVisitViewer(boolean visited) {
        visitViewer = visited;
        appPreferences.edit()
                      .putBoolean("visit_viewer", visited)
                      .apply();
    }

    public boolean isVisitViewer() {
        return visitViewer;
    }

    public void setSystemGuideShowDate(int systemGuideShowDate) {
        this.systemGuideShowDate = systemGuideShowDate;
        appPreferences.edit()
                      .putInt("system_guide_show_date", systemGuideShowDate)
                      .apply();
    }

    public int getSystemGuideShowDate() {
        return systemGuideShowDate;
    }

    public void setHasNewDownloadTab(boolean hasNewDownloadTab) {
        this.hasNewDownloadTab = hasNewDownloadTab;
        appPreferences.edit()
                      .putBoolean("has_new_download_tab", hasNewDownloadTab)
                      .apply();
    }

    /**
     * -1 means the counter has never been incremented.
     */
    public int getAppOpenCount() {
        return appPreferences.getInt("key_app_open_count", -1);
    }

    /**
     * The first call stores 0, not 1, because the unset default is -1. After three calls the count
     * is 2.
     */
    public void incrementAppOpenCount() {
        int appOpenCount = getAppOpenCount();
        appPreferences.edit()
                      .putInt("key_app_open_count", appOpenCount + 1)
                      .apply();
    }

    public boolean isHasSetFollowUp() {
        return hasSetFollowUp;
    }

    public void setHasSetFollowUp(boolean hasSetFollowUp) {
        this.hasSetFollowUp = hasSetFollowUp;
        appPreferences.edit()
                      .putBoolean("has_set_follow_up", hasSetFollowUp)
                      .apply();
    }

    public String getTeenNightAvoidResult() {
        return appPreferences.getString("key_teen_night_avoid_result", "");
    }

    public void setTeenNightAvoidResult(String currentResult) {
        appPreferences.edit()
                      .putString("key_teen_night_avoid_result", currentResult)
                      .apply();
    }

    public String getTeenDayAvoidResult() {
        return appPreferences.getString("key_teen_day_avoid_result", "");
    }

    public void setTeenDayAvoidResult(String currentResult) {
        appPreferences.edit()
                      .putString("key_teen_day_avoid_result", currentResult)
                      .apply();
    }

    public void setSubscribeGuideShown(boolean shown) {
        appPreferences.edit()
                      .putBoolean("key_subscribe_guide", shown)
                      .apply();
    }

    public boolean isSubscribeGuideShown() {
        return appPreferences.getBoolean("key_subscribe_guide", false);
    }

    public void setRecommendToggle(boolean able) {
        appPreferences.edit()
                      .putBoolean("key_recommend_toggle", able)
                      .apply();
    }

    public void setAdRecommendToggle(boolean able) {
        appPreferences.edit()
                      .putBoolean("key_ad_recommend_toggle", able)
                      .apply();
    }

    public void setSettingChanged(boolean settingChanged) {
        this.settingChanged = settingChanged;
        appPreferences.edit()
                      .putBoolean("setting_changed", settingChanged)
                      .apply();
    }

    public void setAutoBgmPlay(boolean autoBgmPlay) {
        this.autoBgmPlay = autoBgmPlay;
        defaultPreferences.edit()
                          .putBoolean("auto_bgm_play", autoBgmPlay)
                          .apply();
    }

    public String getSettingsMessage() {
        return appPreferences.getString("key_settings_message", "");
    }

    public void setSettingsMessage(String settingsMessage) {
        appPreferences.edit()
                      .putString("key_settings_message", settingsMessage)
                      .apply();
    }

    public int getStepRechargeDate() {
        return appPreferences.getInt("key_step_recharge_date", 0);
    }

    public void setStepRechargeDate(int date) {
        appPreferences.edit()
                      .putInt("key_step_recharge_date", date)
                      .apply();
    }

    public int getStepRechargeId() {
        return appPreferences.getInt("key_step_recharge_id", 0);
    }

    public void setStepRechargeId(int id) {
        appPreferences.edit()
                      .putInt("key_step_recharge_id", id)
                      .apply();
    }

    public boolean isPrivateDialogShown() {
        return appPreferences.getBoolean("private_dialog_shown", false);
    }

    public void setPrivateDialogShown(boolean shown) {
        appPreferences.edit()
                      .putBoolean("private_dialog_shown", shown)
                      .apply();
    }

    public void setPasteCode(String copiedContent) {
        appPreferences.edit()
                      .putString("key_paste_code", copiedContent)
                      .apply();
    }

    public String getPasteCode() {
        return appPreferences.getString("key_paste_code", "");
    }

    public void setPasteCodeShown(boolean isShow) {
        appPreferences.edit()
                      .putBoolean("key_paste_code_shown", isShow)
                      .apply();
    }

    public boolean isPasteCodeShown() {
        return appPreferences.getBoolean("key_paste_code_shown", false);
    }

    public void setIsNeedInitMsa(boolean state) {
        appPreferences.edit()
                      .putBoolean("key_is_need_init_msa", state)
                      .apply();
    }

    public boolean isNeedInitMsa() {
        return appPreferences.getBoolean("key_is_need_init_msa", false);
    }

    public void setIsGenerateOaid(boolean state) {
        appPreferences.edit()
                      .putBoolean("key_is_generate_oaid", state)
                      .apply();
    }

    public boolean isGenerateOaid() {
        return appPreferences.getBoolean("key_is_generate_oaid", false);
    }

    public void setShowRecommendList(boolean state) {
        showRecommendList = state;
        appPreferences.edit()
                      .putBoolean("show_recommend_list", state)
                      .apply();
    }

    public boolean isShowRecommendList() {
        return showRecommendList;
    }

    public void setOaid(String oaid) {
        appPreferences.edit()
                      .putString("key_oaid", oaid)
                      .apply();
    }

    public String getOaid() {
        return appPreferences.getString("key_oaid", "");
    }

    public void setShowAlreadyActivate(boolean state) {
        showAlreadyActivate = state;
        appPreferences.edit()
                      .putBoolean("show_already_activate", state)
                      .apply();
    }

    public boolean isShowAlreadyActivate() {
        return showAlreadyActivate;
    }

    public boolean isAutoBgmPlay() {
        return autoBgmPlay;
    }

    public int getVipMenuBadgeIconDate() {
        return appPreferences.getInt("vip_menu_badge_icon_date", -1);
    }

    public void setVipMenuBadgeIconDate(int vipMenuBadgeIconDate) {
        appPreferences.edit()
                      .putInt("vip_menu_badge_icon_date", vipMenuBadgeIconDate)
                      .apply();
    }

    public void setAppIsBackground(boolean state) {
        appPreferences.edit()
                      .putBoolean("key_app_is_background", state)
                      .apply();
    }

    public boolean isAppIsBackground() {
        return appPreferences.getBoolean("key_app_is_background", false);
    }

    public Map<String, List<String>> getFilteredMccList() {
        return filteredMccList;
    }

    public Map<String, List<String>> getFilteredCountryList() {
        return filteredCountryList;
    }

    public void setGeoipCountry(String country) {
        appPreferences.edit()
                      .putString("geoip_country", country)
                      .apply();
    }

    public String getGeoipCountry() {
        return appPreferences.getString("geoip_country", null);
    }

    public long getUpdateApkTime() {
        return updateApkTime;
    }

    public int getShowMySubscribeSortType() {
        return appPreferences.getInt("show_my_subscribe_sort_type", 0);
    }

    public void setShowMySubscribeSortType(int type) {
        appPreferences.edit()
                      .putInt("show_my_subscribe_sort_type", type)
                      .apply();
    }

    public void setNewRechargeDialogExposed(boolean exposed) {
        appPreferences.edit()
                      .putBoolean("key_new_is_exposure_recharge_dialog", exposed)
                      .apply();
    }

    public boolean isNewRechargeDialogExposed() {
        return appPreferences.getBoolean("key_new_is_exposure_recharge_dialog", false);
    }

    public void setNewRechargeBtnExposed(boolean exposed) {
        appPreferences.edit()
                      .putBoolean("key_new_is_exposure_recharge_btn", exposed)
                      .apply();
    }

    public boolean isNewRechargeBtnExposed() {
        return appPreferences.getBoolean("key_new_is_exposure_recharge_btn", false);
    }

    public void setShowTicketInViewer(boolean show) {
        appPreferences.edit()
                      .putBoolean("key_app_viewer_show_ticket", show)
                      .apply();
    }

    public boolean isShowTicketInViewer() {
        return appPreferences.getBoolean("key_app_viewer_show_ticket", false);
    }

    public void setBorrowChapterOrder(String order) {
        appPreferences.edit()
                      .putString("key_borrow_chapter_order", order)
                      .apply();
    }

    public String getBorrowChapterOrder() {
        return appPreferences.getString("key_borrow_chapter_order", "descending");
    }

    public void setVideoAdTaskCompletedTime(long time) {
        appPreferences.edit()
                      .putLong("key_video_ad_task_completed_time", time)
                      .apply();
    }

    public long getVideoAdTaskCompletedTime() {
        return appPreferences.getLong("key_video_ad_task_completed_time", 0);
    }

    public void setTutorialTimestamp(long timestamp) {
        appPreferences.edit()
                      .putLong("tutorial_timestamp", timestamp)
                      .apply();
    }

    public long getTutorialTimestamp() {
        return appPreferences.getLong("tutorial_timestamp", -1L);
    }

    public void setPreShowToast(boolean preShowToast) {
        this.preShowToast = preShowToast;
        appPreferences.edit()
                      .putBoolean("pre_show_toast", preShowToast)
                      .apply();
    }

    public boolean isPreShowToast() {
        return preShowToast;
    }

    public boolean isPreShow() {
        return preShow;
    }

    public void setTaskDate(int taskYear, int taskMonth, int taskDay) {
        this.taskYear = taskYear;
        this.taskMonth = taskMonth;
        this.taskDay = taskDay;
        appPreferences.edit()
                      .putInt("task_year", taskYear)
                      .putInt("task_month", taskMonth)
                      .putInt("task_day", taskDay)
                      .apply();
    }

    public int getTaskYear() {
        return taskYear;
    }

    public int getTaskMonth() {
        return taskMonth;
    }

    public int getTaskDay() {
        return taskDay;
    }

    public boolean isAdRecommendToggle() {
        return appPreferences.getBoolean("key_ad_recommend_toggle", true);
    }

    public boolean isSettingChanged() {
        return settingChanged;
    }

    /**
     * Writes only to storage. The cached value that isSettingChanged returns keeps its old value
     * until the next loadPreferences.
     */
    public void setSettingChangedState(boolean s) {
        appPreferences.edit()
                      .putBoolean("setting_changed", s)
                      .apply();
    }

    public void setShowPrivatePolicyNew(boolean showPrivatePolicyNew) {
        appPreferences.edit()
                      .putBoolean("show_private_policy_new", showPrivatePolicyNew)
                      .apply();
    }

    public boolean isShowPrivatePolicyNew() {
        return appPreferences.getBoolean("show_private_policy_new", false);
    }

    public void setShowAd(boolean isShowAd) {
        appPreferences.edit()
                      .putBoolean("key_is_show_ad", isShowAd)
                      .apply();
    }

    public boolean isShowAd() {
        return appPreferences.getBoolean("key_is_show_ad", false);

    }

    public void setLikeItDialogDate(String likeItDialogDate) {
        this.likeItDialogDate = likeItDialogDate;
        appPreferences.edit()
                      .putString("key_like_it_dialog_date", likeItDialogDate)
                      .apply();
    }

    public String getLikeItDialogDate() {
        return likeItDialogDate;
    }

    /**
     * An empty or null input clears the cached map and removes the stored key. Unparsable JSON
     * throws before anything is written, so the previous stored value and showLoginSkip stay, and
     * the error is only logged.
     */
    public void saveLoginSkip(String loginSkip) {
        try {
            if (TextUtils.isEmpty(loginSkip)) {
                loginSkipMap = null;
                showLoginSkip = null;
                appPreferences.edit()
                              .remove("show_login_skip")
                              .apply();
                return;
            }
            loginSkipMap = new Gson().fromJson(loginSkip,
                                               new TypeToken<HashMap<String, String>>() {}.getType());
            showLoginSkip = loginSkip;
            appPreferences.edit()
                          .putString("show_login_skip", loginSkip)
                          .apply();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Parses lazily from the raw JSON loaded at startup. Returns null when nothing was stored, or
     * when parsing fails.
     */
    public HashMap<String, String> getLoginSkipMap() {
        if (loginSkipMap != null) {
            return loginSkipMap;
        }
        if (showLoginSkip != null) {
            saveLoginSkip(showLoginSkip);
        }
        return loginSkipMap;
    }

    public int getAutoPaySuccessCount() {
        return autoPaySuccessCount;
    }

    public void setAutoPaySuccessCount(int autoPaySuccessCount) {
        this.autoPaySuccessCount = autoPaySuccessCount;
        appPreferences.edit()
                      .putInt("key_auto_pay_success_count", autoPaySuccessCount)
                      .apply();
    }

    public boolean isTeenModel() {
        return appPreferences.getBoolean("key_teen_model", false);
    }

    public void setTeenModel(boolean isTeenModel) {
        appPreferences.edit()
                      .putBoolean("key_teen_model", isTeenModel)
                      .apply();
    }

    public boolean isNightMode() {
        return appPreferences.getBoolean("night_mode", false);
    }

    public void setNightMode(boolean isNightModel) {
        appPreferences.edit()
                      .putBoolean("night_mode", isNightModel)
                      .apply();
    }

    /**
     * The caller-supplied date string is appended to the key, so each distinct date gets its own
     * entry. Old entries are never removed here.
     */
    public String getCurrentData(String date) {
        return appPreferences.getString("key_current_data" + date, "");
    }

    public void setCurrentData(String date, String currentData) {
        appPreferences.edit()
                      .putString("key_current_data" + date, currentData)
                      .apply();
    }

    /**
     * Same per-suffix keying as getCurrentData. "initial" is returned until a value has been
     * stored for that suffix.
     */
    public String getFloatAlertWay(String suffix) {
        return appPreferences.getString("key_float_alert_way" + suffix, "initial");
    }

    public void setFloatAlertWay(String suffix, String alertWay) {
        appPreferences.edit()
                      .putString("key_float_alert_way" + suffix, alertWay)
                      .apply();
    }

    public int getShowFloatActionButton(String suffix) {
        return appPreferences.getInt("show_float_action_button" + suffix, 1);
    }

    public void setShowFloatActionButton(String suffix, int value) {
        appPreferences.edit()
                      .putInt("show_float_action_button" + suffix, value)
                      .apply();
    }

    public String getHomeMenus() {
        return appPreferences.getString("home_menus_key", "");
    }

    public void setHomeMenus(String homeMenus) {
        appPreferences.edit()
                      .putString("home_menus_key", homeMenus)
                      .apply();
    }

    /**
     * Entries are wrapped in brackets so a lookup matches whole entries only: "1" does not match a
     * stored "[12]".
     */
    public boolean hasActivityTabBadge(String activityTabBadge) {
        String badgeStr = appPreferences.getString("key_activity_tab_badge", "");
        return badgeStr.contains("[" + activityTabBadge + "]");
    }

    /**
     * Appends without checking for an existing entry, so repeated calls store duplicates, e.g.
     * "[a][a]".
     */
    public void appendActivityTabBadge(String activityTabBadge) {
        String badgeStr = appPreferences.getString("key_activity_tab_badge", "");
        badgeStr += "[" + activityTabBadge + "]";
        appPreferences.edit()
                      .putString("key_activity_tab_badge", badgeStr)
                      .apply();
    }

    public void setHomeTabBarBadge(String homeTabBarBadge) {
        appPreferences.edit()
                      .putString("key_home_tab_bar_badge", homeTabBarBadge)
                      .apply();
    }

    public String getHomeTabBarBadge() {
        return appPreferences.getString("key_home_tab_bar_badge", "");
    }

    /**
     * Raw access to arbitrary keys in the app file. Keys must not collide with the named ones
     * above unless the same type is used, or typed reads of that key may fail.
     */
    public String getString2(String key, String def) {
        return appPreferences.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return appPreferences.getBoolean(key, def);
    }

    public void putBoolean2(String key, boolean def) {
        appPreferences.edit()
                      .putBoolean(key, def)
                      .apply();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDisableHansNoti(boolean disableHansNoti) {
        defaultPreferences.edit()
                          .putBoolean("disableHansNoti", disableHansNoti)
                          .apply();
    }

    public void setHideAd(boolean hideAd) {
        appPreferences.edit()
                      .putBoolean("hideAd", hideAd)
                      .apply();
    }

    public void setCachedNotice(Notice notice) {
        String noticeJson = notice == null ? null : new Gson().toJson(notice);
        appPreferences.edit()
                      .putString("cached_notice", noticeJson)
                      .apply();
    }

    public boolean isVisitIntro() {
        return visitIntro;
    }

    /**
     * Entering the intro also stamps the install time, which isWithinLastDay measures from. Both
     * values go out in one apply.
     */
    public void setVisitIntro(boolean visitIntro) {
        this.visitIntro = visitIntro;
        installTimeMillis = System.currentTimeMillis();
        appPreferences.edit()
                      .putBoolean("visit_intro", visitIntro)
                      .putLong("installTimeMillis", installTimeMillis)
                      .apply();
    }

    public boolean isVisitTutorial() {
        return visitTutorial;
    }

    public void setVisitTutorial(boolean visitTutorial) {
        this.visitTutorial = visitTutorial;
        appPreferences.edit()
                      .putBoolean("visit_tutorial", visitTutorial)
                      .apply();
    }

    public void setNeedSecondLaunchDialog(boolean needSecondLaunchDialog) {
        this.needSecondLaunchDialog = needSecondLaunchDialog;
        appPreferences.edit()
                      .putBoolean("need_second_lauch_dilog", needSecondLaunchDialog)
                      .apply();
    }

    /**
     * The dialog becomes eligible from the third counted launch: launchTimesAll must be at least
     * 3, and the flag must still be set.
     */
    public boolean shouldShowSecondLaunchDialog() {
        return needSecondLaunchDialog && launchTimesAll >= 3;
    }

    public void incrementLaunchTimes() {
        launchTimesAll++;
        appPreferences.edit()
                      .putInt("launch_times_all", launchTimesAll)
                      .apply();
    }

    /**
     * Only the day of the year is stored, not the year. The same calendar day a year later counts
     * as already marked.
     */
    public void markUpdateMenuBadgeDate() {
        updateMenuBadgeDate = Calendar.getInstance()
                                      .get(Calendar.DAY_OF_YEAR);
        appPreferences.edit()
                      .putInt("update_menu_badge_date", updateMenuBadgeDate)
                      .apply();
    }

    /**
     * With the unset value -1, this is always true, because DAY_OF_YEAR is never below 1.
     */
    public boolean isUpdateMenuBadgeStale() {
        Logger.debug("updateMenuBadgeDate : " + updateMenuBadgeDate);
        int today = Calendar.getInstance()
                            .get(Calendar.DAY_OF_YEAR);
        return updateMenuBadgeDate != today;
    }

    /**
     * Same day-of-year comparison. The -1 default means "not shown today" until marked.
     */
    public boolean isTeenPopWindowShownToday() {
        int teenWindowShowDate = appPreferences.getInt("key_teen_pop_window", -1);
        int today = Calendar.getInstance()
                            .get(Calendar.DAY_OF_YEAR);
        return teenWindowShowDate == today;
    }

    public void markTeenPopWindowShown() {
        int today = Calendar.getInstance()
                            .get(Calendar.DAY_OF_YEAR);
        appPreferences.edit()
                      .putInt("key_teen_pop_window", today)
                      .apply();
    }

    /**
     * coldStartFlag, pendingTag and selectedMenuIndex live in memory only. They reset on every
     * process start and are never written to storage.
     */
    public void setColdStartFlag(boolean coldStartFlag) {
        this.coldStartFlag = coldStartFlag;
    }

    public boolean isColdStartFlag() {
        return coldStartFlag;
    }

    public void setPendingTag(String pendingTag) {
        this.pendingTag = pendingTag;
    }

    public String getPendingTag() {
        return pendingTag;
    }

    public void setSelectedMenuIndex(int selectedMenuIndex) {
        this.selectedMenuIndex = selectedMenuIndex;
    }

    public int getSelectedMenuIndex() {
        return selectedMenuIndex;
    }

    /**
     * When encryption returns null, nothing is written and the previously saved task JSON stays.
     */
    public void saveCompleteTaskJson(String taskJson) {
        String aesJson = CipherUtil.encrypt(taskJson,"task_json_aes_pwd");
        if (aesJson != null) {
            appPreferences.edit()
                          .putString("key_complete_task_json", aesJson)
                          .apply();
        }
    }

    /**
     * An absent value, or one that fails to decrypt, is reported as the empty string rather than
     * null.
     */
    public String getCompleteTaskJson() {
        String encodedJson = getString2("key_complete_task_json", "");
        if (TextUtils.isEmpty(encodedJson)){
            return "";
        }
        encodedJson = CipherUtil.decrypt(encodedJson,"task_json_aes_pwd");
        return encodedJson != null ? encodedJson : "";
    }

    public void markActivityH5Shown() {
        int today = Calendar.getInstance()
                            .get(Calendar.DAY_OF_YEAR);
        appPreferences.edit()
                      .putInt("key_activity_h5_shown_date", today)
                      .apply();
    }

    /**
     * The default here is 0, which never equals a day of the year (1 to 366). So this is true
     * until markActivityH5Shown runs.
     */
    public boolean isActivityH5NotShownToday() {
        int activityH5ShowDate = appPreferences.getInt("key_activity_h5_shown_date", 0);
        int today = Calendar.getInstance()
                            .get(Calendar.DAY_OF_YEAR);
        return today != activityH5ShowDate;
    }

    public ContentLanguage getContentLanguage() {
        return contentLanguage;
    }

    public String getLanguage() {
        return contentLanguage.getLanguage();
    }

    public void markNewUserBenefitTabBadge() {
        appPreferences.edit()
                      .putInt("key_new_user_benefit_tab_badge",
                              Calendar.getInstance()
                                      .get(Calendar.DAY_OF_YEAR))
                      .apply();
    }

    /**
     * Same day-of-year rule as the other daily markers. The default -1 never matches.
     */
    public boolean isNewUserBenefitTabBadgeToday() {
        int date = appPreferences.getInt("key_new_user_benefit_tab_badge", -1);
        int todayDate = Calendar.getInstance()
                                .get(Calendar.DAY_OF_YEAR);
        return date == todayDate;
    }

    public void setLastLocalResourceDeleteTime(long lastLocalResourceDeleteTime) {
        this.lastLocalResourceDeleteTime = lastLocalResourceDeleteTime;
        appPreferences.edit()
                      .putLong("last_local_resource_delete_time", lastLocalResourceDeleteTime)
                      .apply();
    }

    public long getLastLocalResourceDeleteTime() {
        return lastLocalResourceDeleteTime;
    }

    public boolean isVersionMigrated() {
        return versionMigrated;
    }

    /**
     * The window is 24 h = 86,400,000 ms after installTimeMillis. With the unset default 0, this
     * is false.
     */
    public boolean isWithinLastDay() {
        return getInstance().getInstallTimeMillis() + 1000L * 60 * 60 * 24 > System.currentTimeMillis();
    }

    public String getInstallCampaign() {
        return installCampaign;
    }

    public long getInstallTimeMillis() {
        return installTimeMillis;
    }

    /**
     * An empty or unset stored value falls back to the bundled default string resource.
     * setImageServer(null) or "" therefore still yields that default.
     */
    public String getImageServer() {
        return TextUtils.isEmpty(imageServer)
                ? LineWebtoonApplication.getContext().getString(R.string.default_image_server)
                : imageServer;
    }

    public void setImageServer(String server) {
        imageServer = server;
        appPreferences.edit()
                      .putString("image_server", server)
                      .apply();
    }

    public void setShouldShowEffectViewerUpdate(boolean shouldShowEffectViewerUpdate) {
        this.shouldShowEffectViewerUpdate = shouldShowEffectViewerUpdate;
        appPreferences.edit()
                      .putBoolean("should_show_effect_viewer_update", shouldShowEffectViewerUpdate)
                      .apply();
    }

    public String getRecommendContent() {
        return appPreferences.getString("recommend_content", null);
    }

    public void setRecommendContent(String content) {
        appPreferences.edit()
                      .putString("recommend_content", content)
                      .apply();
    }

    public void setShareLikeTo(boolean shareLikeTo) {
        this.shareLikeTo = shareLikeTo;
        appPreferences.edit()
                      .putBoolean("share_like_to", shareLikeTo)
                      .apply();
    }

    /**
     * Storage is written before the field here, the reverse of most setters. The end state is the
     * same.
     */
    public void setLaunchCampaignContent(String launchCampaignContent) {
        appPreferences.edit()
                      .putString("launch_campaign_content", launchCampaignContent)
                      .apply();
        this.launchCampaignContent = launchCampaignContent;
    }

    public String getLaunchCampaign() {
        return launchCampaign;
    }

    /** The install referrer's campaign (common.tracking.InstallTrackingReceiver). */
    public void setUtmCampaign(String utmCampaign) {
        appPreferences.edit().putString("utm_campaign", utmCampaign).apply();
    }

    public void setUtmContent(String utmContent) {
        appPreferences.edit().putString("utm_content", utmContent).apply();
    }

    public void setUtmMedium(String utmMedium) {
        appPreferences.edit().putString("utm_medium", utmMedium).apply();
    }

    public void setLaunchCampaign(String launchCampaign) {
        appPreferences.edit()
                      .putString("launch_campaign", launchCampaign)
                      .apply();
        this.launchCampaign = launchCampaign;
    }

    public String getWechatPay() {
        return appPreferences.getString("wechat_pay", null);
    }

    public void setWechatPay(String wechatPay) {
        appPreferences.edit()
                      .putString("wechat_pay", wechatPay)
                      .apply();
    }

    /**
     * Marking is one-way through this class: there is no call here that resets the flag.
     */
    public void markVisitCommentViewer() {
        appPreferences.edit()
                      .putBoolean("visit_comment_viewer", true)
                      .apply();
    }

    public boolean isVisitCommentViewer() {
        return appPreferences.getBoolean("visit_comment_viewer", false);
    }

    public boolean isVisitCutViewer() {
        return visitCutViewer;
    }

    public int getSleepStartHour() {
        return appPreferences.getInt("sleep_start_hour", 0);
    }

    public void setSleepStartHour(int hour) {
        appPreferences.edit().putInt("sleep_start_hour", hour).apply();
    }

    public int getSleepStartMinute() {
        return appPreferences.getInt("sleep_start_minute", 0);
    }

    public void setSleepStartMinute(int minute) {
        appPreferences.edit().putInt("sleep_start_minute", minute).apply();
    }

    public int getSleepEndHour() {
        return appPreferences.getInt("sleep_end_hour", 0);
    }

    public void setSleepEndHour(int hour) {
        appPreferences.edit().putInt("sleep_end_hour", hour).apply();
    }

    public int getSleepEndMinute() {
        return appPreferences.getInt("sleep_end_minute", 0);
    }

    public void setSleepEndMinute(int minute) {
        appPreferences.edit().putInt("sleep_end_minute", minute).apply();
    }

    public boolean isSleepModeChanged() {
        return appPreferences.getBoolean("sleep_mode_changed", false);
    }

    public void setSleepModeChanged(boolean changed) {
        appPreferences.edit().putBoolean("sleep_mode_changed", changed).apply();
    }

    public boolean isOldUser() {
        return appPreferences.getBoolean("old_user", false);
    }

    public void setOldUser(boolean oldUser) {
        appPreferences.edit().putBoolean("old_user", oldUser).apply();
    }

    // Names other files call: the values they read or write are the ones kept above, under
    // these keys or in UserSession; the rest are plain flags of their own.

    public String getImageServerUrl() {
        return getImageServer();
    }

    public String getImageDomain() {
        return getImageServer();
    }

    public String getImageBaseUrl() {
        return getImageServer();
    }

    public String getCdnDomain() {
        return getImageServer();
    }

    public Locale getLocale() {
        return contentLanguage.getLocale();
    }

    public boolean isTeenagerModeOn() {
        return isTeenModel();
    }

    public String getBaiduBackUrl() {
        return pendingTag;
    }

    public void setHomeMenusKey(String homeMenus) {
        setHomeMenus(homeMenus);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public boolean isLikeSharingEnabled() {
        return shareLikeTo;
    }

    public void setLikeSharingEnabled(boolean enabled) {
        setShareLikeTo(enabled);
    }

    public boolean isSoundEnabled() {
        return autoBgmPlay;
    }

    public boolean isForceUpdateEnabled() {
        return shouldShowEffectViewerUpdate;
    }

    public boolean isRecommendEnabled() {
        return appPreferences.getBoolean("key_recommend_toggle", true);
    }

    public boolean isNeedUpdateDownloaded() {
        return hasNewDownloadTab;
    }

    public void setNeedUpdateDownloaded(boolean needUpdate) {
        setHasNewDownloadTab(needUpdate);
    }

    public boolean isMyTutorialShown() {
        return visitMyWebtoon;
    }

    public void setMyTutorialShown(boolean shown) {
        setVisitMyWebtoon(shown);
    }

    /**
     * The service facts the settings screen reads (getLanguage, isServiceChallengeLeague), kept here.
     */
    public AppPreferences getServiceInfo() {
        return this;
    }

    /**
     * Whether the service runs the challenge league (its update alarm shows in the settings); off
     * unless stored.
     */
    public boolean isServiceChallengeLeague() {
        return appPreferences.getBoolean("service_challenge_league", false);
    }

    public boolean shouldHideLanNotice() {
        return defaultPreferences.getBoolean("disableHansNoti", false);
    }

    public String getNickname() {
        return UserSession.getInstance().getNickname();
    }

    public void setNickname(String nickname) {
        UserSession.getInstance().setNickname(nickname);
    }

    public String getUserName() {
        return UserSession.getInstance().getLoginUser();
    }

    public String getUserNo() {
        return UserSession.getInstance().getUserId();
    }

    /** The signed-in member's login type; null once signed out (UserSession keeps it as ""). */
    public String getAuthTypeName() {
        String loginType = UserSession.getInstance().getLoginType();
        return TextUtils.isEmpty(loginType) ? null : loginType;
    }

    public String getEmail() {
        return UserSession.getInstance().getPushEmail();
    }

    public void setEmail(String email) {
        UserSession.getInstance().setPushEmail(email);
    }

    public boolean isEmailEnabled() {
        return appPreferences.getBoolean("push_email_support", false);
    }

    public void setEmailSupported(boolean supported) {
        UserSession.getInstance().setPushEmailSupport(supported);
    }

    public boolean hasPendingEmailChanges() {
        return appPreferences.getBoolean("email_pending", false);
    }

    public void setEmailPending(boolean pending) {
        appPreferences.edit().putBoolean("email_pending", pending).apply();
    }

    public boolean hasPendingAlarmChanges() {
        return appPreferences.getBoolean("alarm_pending", false);
    }

    public void setAlarmPending(boolean pending) {
        appPreferences.edit().putBoolean("alarm_pending", pending).apply();
    }

    /**
     * The alarm switches are checkboxes of the settings screen, so they live in the default file
     * under their AlarmType keys.
     */
    public boolean isSleepModeOn() {
        return defaultPreferences.getBoolean(AlarmType.SLEEP_MODE.getPreferenceKey(), false);
    }

    public boolean isLocalRemindOn() {
        return defaultPreferences.getBoolean(AlarmType.LOCAL_REMIND.getPreferenceKey(), false);
    }

    /**
     * True while sleep mode is on and the time of day lies in [start, end). A start later than the
     * end spans midnight: 23:00-07:00 holds 23:30 and 06:59, not 07:00. Equal times hold nothing.
     */
    public boolean isSleeping() {
        if (!isSleepModeOn()) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = getSleepStartHour() * 60 + getSleepStartMinute();
        int end = getSleepEndHour() * 60 + getSleepEndMinute();
        return start <= end ? start <= minute && minute < end : minute >= start || minute < end;
    }

    public String getChallengeGenre() {
        return appPreferences.getString("challenge_genre", null);
    }

    public void setChallengeGenre(String genreCode) {
        appPreferences.edit().putString("challenge_genre", genreCode).apply();
    }

    public com.naver.linewebtoon.title.challenge.ChallengeTitleSortOrder getChallengeSortOrder() {
        return com.naver.linewebtoon.title.challenge.ChallengeTitleSortOrder.findByName(appPreferences.getString("challenge_sort_order", null));
    }

    public void setChallengeSortOrder(com.naver.linewebtoon.title.challenge.ChallengeTitleSortOrder sortOrder) {
        appPreferences.edit().putString("challenge_sort_order", sortOrder.name()).apply();
    }

    public String getChallengeHomeData() {
        return appPreferences.getString("challenge_home_data", null);
    }

    public void setChallengeHomeData(String json) {
        appPreferences.edit().putString("challenge_home_data", json).apply();
    }

    public boolean isCommentDisabled() {
        return appPreferences.getBoolean("comment_disabled", false);
    }

    public void setTitleClicked(boolean clicked) {
        appPreferences.edit().putBoolean("title_clicked", clicked).apply();
    }

    public void setQuestionnaireShown(boolean shown) {
        appPreferences.edit().putBoolean("questionnaire_shown", shown).apply();
    }

    // Names the files written against AppConfig call: joined to the values kept above.

    public static Context getContext() {
        return LineWebtoonApplication.getContext();
    }

    public String getBaseUrl() {
        return UrlHelper.getServer();
    }

    public String getUserId() {
        return UserSession.getInstance().getUserId();
    }

    public AppPreferences getServiceConfig() {
        return getServiceInfo();
    }

    public boolean hasPendingPushSettings() {
        return hasPendingAlarmChanges();
    }

    public void setPendingPushSettings(boolean pending) {
        setAlarmPending(pending);
    }

    public boolean hasPendingEmailSettings() {
        return hasPendingEmailChanges();
    }

    public void setPendingEmailSettings(boolean pending) {
        setEmailPending(pending);
    }

    public boolean isViewerTutorialShown() {
        return isVisitViewer();
    }

    /**
     * The viewer brightness in percent; -1 when the user set none.
     */
    public int getViewerBrightness() {
        return appPreferences.getInt("viewer_brightness", -1);
    }

    public int getBrightness() {
        return getViewerBrightness();
    }

    public boolean isIncomingCallEnabled() {
        return appPreferences.getBoolean("incoming_call_enabled", true);
    }

    public TranslatedTitleSortOrder getSortOrder() {
        String name = appPreferences.getString("translated_title_sort_order", null);
        return name != null ? TranslatedTitleSortOrder.valueOf(name) : TranslatedTitleSortOrder.UPDATE;
    }

    public void saveSortOrder(TranslatedTitleSortOrder sortOrder) {
        appPreferences.edit().putString("translated_title_sort_order", sortOrder.name()).apply();
    }

    public void setCommentTemplateId(TemplateId templateId) {
        appPreferences.edit().putString("comment_template_id", templateId.name()).apply();
    }

    public boolean isCommentSortCoachShown() {
        return appPreferences.getBoolean("comment_sort_coach_shown", false);
    }

    public void markCommentSortCoachShown() {
        appPreferences.edit().putBoolean("comment_sort_coach_shown", true).apply();
    }
}
