package app.session;

import android.content.SharedPreferences;
import android.text.TextUtils;

import analytics.AnalyticsTracker;

import com.google.gson.Gson;
import com.naver.linewebtoon.login.IDPWLoginType;
import com.naver.linewebtoon.setting.model.bean.MemberInfo;
import com.naver.linewebtoon.setting.task.TaskManager;

import app.security.CipherUtil;

import java.util.HashSet;
import java.util.Set;

import logging.Logger;

import org.json.JSONObject;

/**
 * Holds the signed-in member's identity and flags in memory and mirrors them into one
 * SharedPreferences file. Most string fields are written encrypted with CipherUtil and decrypted
 * back in loadFromPrefs, but loginType, neoId and pushEmail are stored as plain values.
 */
public class UserSession {
    private String userId;
    private String neoId;
    private String loginUser;
    private String loginType;
    private String verificationPhone;
    private String pushEmail;
    private String nickname;
    private MemberInfo memberInfo;

    /**
     * 会员的所有账号（userId）
     */
    private Set<String> userIds;

    private boolean pushEmailSupport;
    private boolean newLoginUser;
    private boolean agreedToTerms;

    private int verification;

    private boolean settingsChanged;
    private boolean pageChanged;
    private boolean likeStatusChanged;
    private boolean phoneChanged;

    /**
     * Set only by loadFromPrefs; every setter and save method dereferences it, so loadFromPrefs
     * must run before any of them.
     */
    private SharedPreferences prefs;

    /**
     * Both keys are written as empty strings, not removed, so a later read returns "" rather than
     * the default.
     */
    public void clearLoginInfo() {
        loginUser = "";
        prefs.edit().putString("login_user", loginUser).apply();

        loginType = "";
        prefs.edit().putString("login_type", loginType).apply();
    }

    /**
     * Keeps the first value only: it stores loginUser just when the current login type is a
     * verification-code or phone-number type and no login user is held yet. Any later call leaves
     * the stored value unchanged.
     */
    public void saveLoginUser(String loginUser) {
        IDPWLoginType loginType = IDPWLoginType.findByAuthTypeName(this.loginType);
        if ((IDPWLoginType.isVerificationCodeType(loginType) || IDPWLoginType.isPhoneNumberType(loginType)) && TextUtils.isEmpty(this.loginUser)) {
            this.loginUser = loginUser;
            String encryptedLoginUser = CipherUtil.encrypt(loginUser, "member_info_aes_pwd");
            prefs.edit().putString("login_user", encryptedLoginUser).apply();
        }
    }

    /**
     * Save the new user information.
     */
    public void saveMemberInfo(MemberInfo memberInfo) {
        // The in-memory copy is replaced even when encryption returns null and nothing is
        // persisted, so memory and storage can then differ until the next load.
        this.memberInfo = memberInfo;
        String json = new Gson().toJson(memberInfo);
        String encryptMemberInfo = CipherUtil.encrypt(json, "member_info_aes_pwd");
        Logger.verbose("jordan: encryptMemberInfo = " + encryptMemberInfo);
        if (encryptMemberInfo != null) {
            PrefsHelper.putStringPref(prefs, "member_info_json", encryptMemberInfo);
        }
    }

    /**
     * Order matters: the preferences are written first, then the fields are assigned, then the
     * read-progress migration runs. ReadProgressTracker.loadPrefs reads getUserId() from this
     * object, so the new userId must already be in place before migrateUnknownData is called.
     */
    public void saveLogin(String loginType, String loginUser, String neoId, String userId, String nickname, boolean isAgreementOfterms, boolean newLoginUser) {
        prefs.edit().putString("login_type", loginType).putString("neoid", neoId).putBoolean("agreement_of_terms_of_use", isAgreementOfterms).putBoolean("login_user_new_status", newLoginUser).apply();

        // Each encrypted value is written only when encryption gives a non-empty result. On
        // failure the previous stored value stays while the field below still takes the new one.
        String encryptedNickName = CipherUtil.encrypt(nickname, "member_info_aes_pwd");
        if (!TextUtils.isEmpty(encryptedNickName)) {
            prefs.edit().putString("nickname", encryptedNickName).apply();
        }

        String encryptedLoginUser = CipherUtil.encrypt(loginUser, "member_info_aes_pwd");
        if (!TextUtils.isEmpty(encryptedLoginUser)) {
            prefs.edit().putString("login_user", encryptedLoginUser).apply();
        }

        String encryptedUserId = CipherUtil.encrypt(userId, "member_info_aes_pwd");
        if (!TextUtils.isEmpty(encryptedUserId)) {
            prefs.edit().putString("userId", encryptedUserId).apply();
        }

        this.loginType = loginType;
        this.loginUser = loginUser;
        this.neoId = neoId;
        this.userId = userId;
        this.nickname = nickname;
        agreedToTerms = isAgreementOfterms;
        this.newLoginUser = newLoginUser;
        // Adds the new userId to the set of all accounts and persists that set in encrypted form.
        addUserId(userId);

        // 进行 UserId 统一的各项数据迁移
        ReadProgressTracker.getInstance().migrateUnknownData();
        // Runs after the migration, so the flag is written into the preferences of the user who
        // just logged in.
        ReadProgressTracker.getInstance().markFirstLogin();
        TaskManager.getInstance().getTaskList(null);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        // A failure while tracking is ignored so that the nickname is still persisted.
        try {
            AnalyticsTracker.getInstance().track(new JSONObject().put("nickname", nickname));
        } catch (Exception ignored) {
        }
        String encrypt = CipherUtil.encrypt(nickname, "member_info_aes_pwd");
        // Unlike saveLogin, the result is written even if encryption returns null.
        PrefsHelper.putStringPref(prefs, "nickname", encrypt);
    }

    public void setPushEmail(String pushEmail) {
        this.pushEmail = pushEmail;
        PrefsHelper.putStringPref(prefs, "push_email", pushEmail);
    }

    public void setPushEmailSupport(boolean pushEmailSupport) {
        this.pushEmailSupport = pushEmailSupport;
        PrefsHelper.putBooleanPref(prefs, "push_email_support", pushEmailSupport);
    }

    public void setAgreedToTerms(boolean isAgreementOfTerms) {
        agreedToTerms = isAgreementOfTerms;
        PrefsHelper.putBooleanPref(prefs, "agreement_of_terms_of_use", isAgreementOfTerms);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        String encryptedUserId = CipherUtil.encrypt(userId, "member_info_aes_pwd");
        PrefsHelper.putStringPref(prefs, "userId", encryptedUserId);
    }

    public void setVerificationState(int state) {
        verification = state;
        PrefsHelper.putIntPref(prefs, "verification", verification);
    }

    /**
     * The verification state is saved in plain form, while the phone number is saved encrypted.
     */
    public void setVerification(int state, String phoneNumber) {
        this.verification = state;
        verificationPhone = phoneNumber;
        prefs.edit().putInt("verification", state).apply();
        String encryptedVerificationPhone = CipherUtil.encrypt(phoneNumber, "member_info_aes_pwd");
        prefs.edit().putString("verification_phone", encryptedVerificationPhone).apply();
    }

    /**
     * When userIds is still null, because loadFromPrefs has not run, the id is dropped and
     * persistUserIds does nothing.
     */
    public void addUserId(String userId) {
        if (userIds != null) {
            userIds.add(userId);
        }
        persistUserIds();
    }

    /**
     * Clears neoId, the push email, the verification state and the member info. userId, loginUser,
     * loginType and nickname are left in place.
     */
    public void logout() {
        // 清空 neoId
        neoId = "";
        prefs.edit().putString("neoid", neoId).apply();

        // 清空 push邮箱
        setPushEmail(null);
        setPushEmailSupport(false);

        // 清空 验证状态
        setVerificationState(0);

        // 清空 会员信息
        clearMemberInfo();

        // 重置 获取任务
        TaskManager.getInstance().getTaskList(null);
    }

    public void clearMemberInfo() {
        memberInfo = null;
        // Writes an empty string, which loadFromPrefs treats as meaning there is no member info.
        PrefsHelper.putStringPref(prefs, "member_info_json", "");
    }

    /**
     * Empty ids, and ids whose encryption gives an empty result, are skipped. The stored set is
     * replaced as a whole.
     */
    public void persistUserIds() {
        if (userIds != null) {
            Set<String> encryptedIds = new HashSet<>();
            for (String id : userIds) {
                Logger.verbose("jordan: id empty = " + TextUtils.isEmpty(id));
                if (!TextUtils.isEmpty(id)) {
                    String encryptedId = CipherUtil.encrypt(id, "member_info_aes_pwd");
                    if (!TextUtils.isEmpty(encryptedId)) {
                        encryptedIds.add(encryptedId);
                    }
                }
            }
            PrefsHelper.putStringSetPref(prefs, "all_user_ids", encryptedIds);
        }
    }

    /**
     * Reads the current stored values and writes them back encrypted. The fields are assigned the
     * values as read, so an already encrypted value would be encrypted a second time.
     */
    public void restoreDecryptedFields() {
        verificationPhone = prefs.getString("verification_phone", "");
        if (!TextUtils.isEmpty(verificationPhone)) {
            String encryptedPhoneNumber = CipherUtil.encrypt(verificationPhone, "member_info_aes_pwd");
            if (encryptedPhoneNumber != null) {
                prefs.edit().putString("verification_phone", encryptedPhoneNumber).apply();
            }
        }
        loginUser = prefs.getString("login_user", "");
        if (!TextUtils.isEmpty(loginUser)) {
            String encryptLoginUser = CipherUtil.encrypt(loginUser, "member_info_aes_pwd");
            if (encryptLoginUser != null) {
                prefs.edit().putString("login_user", encryptLoginUser).apply();
            }
        }
        userId = prefs.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            String encryptUserId = CipherUtil.encrypt(userId, "member_info_aes_pwd");
            if (encryptUserId != null) {
                PrefsHelper.putStringPref(prefs, "userId", encryptUserId);
            }
        }

        nickname = prefs.getString("nickname", "");
        if (!TextUtils.isEmpty(nickname)) {
            String encryptNickname = CipherUtil.encrypt(nickname, "member_info_aes_pwd");
            if (encryptNickname != null) {
                prefs.edit().putString("nickname", encryptNickname).apply();
            }
        }
    }

    /**
     * Must be called before any other instance method, because it is the only place that sets
     * prefs.
     */
    void loadFromPrefs(SharedPreferences prefs) {
        this.prefs = prefs;

        verification = prefs.getInt("verification", 0);
        verificationPhone = prefs.getString("verification_phone", "");
        if (!TextUtils.isEmpty(verificationPhone)) {
            // If decryption returns null, the field keeps the stored encrypted text.
            String phoneNumber = CipherUtil.decrypt(verificationPhone, "member_info_aes_pwd");
            Logger.verbose("jordan: decrypt verificationPhoneNumber success = " + (phoneNumber != null));
            if (phoneNumber != null) {
                verificationPhone = phoneNumber;
            }
        }
        // Defaults to null rather than "", unlike the other strings.
        loginType = prefs.getString("login_type", null);

        loginUser = prefs.getString("login_user", "");
        if (!TextUtils.isEmpty(loginUser)) {
            String decryptLoginUser = CipherUtil.decrypt(loginUser, "member_info_aes_pwd");
            Logger.verbose("jordan: decrypt loginUser success = " + (decryptLoginUser != null));
            if (decryptLoginUser != null) {
                loginUser = decryptLoginUser;
            }
        }
        neoId = prefs.getString("neoid", "");

        userId = prefs.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            String decryptUserId = CipherUtil.decrypt(userId, "member_info_aes_pwd");
            Logger.verbose("jordan: decrypt userId success = " + (decryptUserId != null));
            if (decryptUserId != null) {
                userId = decryptUserId;
            }
        }
        newLoginUser = this.prefs.getBoolean("login_user_new_status", false);

        nickname = prefs.getString("nickname", "");
        if (!TextUtils.isEmpty(nickname)) {
            String decryptNickname = CipherUtil.decrypt(nickname, "member_info_aes_pwd");
            Logger.verbose("jordan: decrypt nickname success = " + (decryptNickname != null));
            if (decryptNickname != null) {
                nickname = decryptNickname;
            }
        }
        agreedToTerms = prefs.getBoolean("agreement_of_terms_of_use", false);
        pushEmail = prefs.getString("push_email", null);
        pushEmailSupport = prefs.getBoolean("push_email_support", false);

        // 从配置文件中读取用户信息
        String encryptMemberInfos = prefs.getString("member_info_json", "");
        if (!TextUtils.isEmpty(encryptMemberInfos)) {
            String decryptMemberInfo = CipherUtil.decrypt(encryptMemberInfos, "member_info_aes_pwd");
            Logger.verbose("jordan: decrypt member info success = " + !TextUtils.isEmpty(decryptMemberInfo));
            // An empty or failed decryption leaves memberInfo unchanged; it is null on a first
            // load.
            if (!TextUtils.isEmpty(decryptMemberInfo)) {
                memberInfo = new Gson().fromJson(decryptMemberInfo, MemberInfo.class);
            }
        }

        // The set returned by getStringSet must not be modified. decryptUserIds replaces it with a
        // new HashSet, which keeps the later add calls away from the preference-owned set.
        userIds = prefs.getStringSet("all_user_ids", new HashSet<>());
        decryptUserIds();
    }

    public static UserSession getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Entries that are empty, or that decrypt to empty or null, are dropped. For example, {"a","",
     * "b"} with valid ciphertext for "a" and "b" gives two ids.
     */
    private void decryptUserIds() {
        if (userIds != null) {
            Set<String> decryptedUserIds = new HashSet<>();
            for (String userId : userIds) {
                if (!TextUtils.isEmpty(userId)) {
                    String decryptUserId = CipherUtil.decrypt(userId, "member_info_aes_pwd");
                    if (!TextUtils.isEmpty(decryptUserId)) {
                        decryptedUserIds.add(decryptUserId);
                    }
                }
            }
            userIds = decryptedUserIds;
        }
    }

    public void setSettingsChanged(boolean settingsChanged) {
        this.settingsChanged = settingsChanged;
    }

    public void setPageChanged(boolean pageChanged) {
        this.pageChanged = pageChanged;
    }

    public void setLikeStatusChanged(boolean likeStatusChanged) {
        this.likeStatusChanged = likeStatusChanged;
    }

    public String getAvatarUrl() {
        return memberInfo != null ? memberInfo.getImage() : null;
    }

    public String getBirthday() {
        return memberInfo != null ? memberInfo.getBirthday() : null;
    }

    public String getGender() {
        return memberInfo != null ? memberInfo.getGender() : null;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getLoginUser() {
        // For SNS login types the login user is hidden and null is returned.
        IDPWLoginType type = IDPWLoginType.findByAuthTypeName(loginType);
        return IDPWLoginType.isSnsLoginType(type) ? null : loginUser;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public String getNeoId() {
        return neoId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPushEmail() {
        return pushEmail;
    }

    // Names the alarm screen calls (written against UserInfoStore): the push e-mail values above.

    public boolean isEmailBound() {
        return pushEmailSupport;
    }

    public String getEmail() {
        return getPushEmail();
    }

    public void setEmail(String email) {
        setPushEmail(email);
    }

    public void setEmailSupportLanguage(boolean supported) {
        setPushEmailSupport(supported);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the live set. Callers that add to it change this session's state;
     * ReadProgressTracker.clearReadTimeData adds "unknown" to it.
     */
    public Set<String> getUserIds() {
        return userIds;
    }

    public int getVerificationState() {
        return verification;
    }

    public String getVerificationPhone() {
        return verificationPhone;
    }

    public boolean isSettingsChanged() {
        return settingsChanged;
    }

    public boolean isPageChanged() {
        return pageChanged;
    }

    public boolean isPhoneChanged() {
        return phoneChanged;
    }

    public void setPhoneChanged(boolean phoneChanged) {
        this.phoneChanged = phoneChanged;
    }

    /** The flag LoginManager.isAccountCancelled reads; cleared once its toast has shown. */
    public void setAccountCancelled(boolean accountCancelled) {
        prefs.edit().putBoolean("account_cancelled", accountCancelled).apply();
    }

    public boolean isLikeStatusChanged() {
        return likeStatusChanged;
    }

    public boolean isNewLoginUser() {
        return newLoginUser;
    }

    public boolean isAgreedToTerms() {
        return agreedToTerms;
    }

    /**
     * The holder class is initialized lazily and thread-safely on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final UserSession instance = new UserSession();
    }
}
