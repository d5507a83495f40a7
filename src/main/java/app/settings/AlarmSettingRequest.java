package app.settings;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.AlarmType;

/**
 * Collects alarm switches and identity fields and turns them into one settings URL; Boolean
 * switches stay null until set.
 */
public class AlarmSettingRequest {
    private String baseUrl;
    private Boolean promotionAlarm;
    private Boolean updateAlarm;
    private Boolean eventAlarm;
    private Boolean bestCommentAlarm;
    private Boolean repliesAlarm;
    private Boolean signInAlarm;
    private Boolean dailyPassAlarm;
    private Boolean marketingAlarm;
    private boolean adultFlag;
    private String locale;
    private String userId;

    public AlarmSettingRequest(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Arguments go to UrlHelper by position, so their order here must match the R.id.api_set_alarm
     * template; marketing sits before the comment switches and sign-in and daily pass come last.
     */
    public String buildUrl() {
        return UrlHelper.buildUrl(R.id.api_set_alarm, baseUrl, promotionAlarm, updateAlarm, eventAlarm,
                marketingAlarm,

                bestCommentAlarm, repliesAlarm,
                adultFlag, locale, userId,
                signInAlarm, dailyPassAlarm
        );
    }

    /**
     * Types with no case here, promotion and marketing among them, change nothing; the last case
     * has no break because nothing follows it.
     */
    public void setAlarm(AlarmType alarmType, Boolean alarmSetting) {
        switch (alarmType) {
            case UPDATE:
                setUpdateAlarm(alarmSetting);
                break;
            case EVENT:
                setEventAlarm(alarmSetting);
                break;
            case BEST_COMMENT:
                setBestCommentAlarm(alarmSetting);
                break;
            case REPLIES:
                setRepliesAlarm(alarmSetting);
                break;
            case SIGN_IN:
                setSignInAlarm(alarmSetting);
                break;
            case DAILY_PASS:
                setDailyPassAlarm(alarmSetting);
        }
    }


    public AlarmSettingRequest setBestCommentAlarm(Boolean bestCommentAlarm) {
        this.bestCommentAlarm = bestCommentAlarm;
        return this;
    }

    public AlarmSettingRequest setDailyPassAlarm(Boolean dailyPassAlarm) {
        this.dailyPassAlarm = dailyPassAlarm;
        return this;
    }

    public AlarmSettingRequest setEventAlarm(Boolean eventAlarm) {
        this.eventAlarm = eventAlarm;
        return this;
    }

    public AlarmSettingRequest setUpdateAlarm(Boolean updateAlarm) {
        this.updateAlarm = updateAlarm;
        return this;
    }

    public AlarmSettingRequest setRepliesAlarm(Boolean repliesAlarm) {
        this.repliesAlarm = repliesAlarm;
        return this;
    }

    public AlarmSettingRequest setSignInAlarm(Boolean signInAlarm) {
        this.signInAlarm = signInAlarm;
        return this;
    }

    public AlarmSettingRequest setAdultFlag(boolean adultFlag) {
        this.adultFlag = adultFlag;
        return this;
    }
}
