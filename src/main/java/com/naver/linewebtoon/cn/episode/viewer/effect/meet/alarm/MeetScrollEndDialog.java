package com.naver.linewebtoon.cn.episode.viewer.effect.meet.alarm;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.preference.AppSettingsManager;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.util.PermissionUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.setting.AlarmType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import app.session.AppPreferences;
import app.settings.AlarmSettingRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import logging.Logger;

/**
 * Prompt shown at the end of a meet episode; what OK does depends on settingType.
 */
public class MeetScrollEndDialog extends DialogFragment {
    private OnConfirmListener listener;
    private int imageRes;
    private int messageRes;
    private int subMessageRes;
    private SettingType settingType = SettingType.FAVORITE;
    ImageView imageView;
    TextView messageView;
    TextView subMessageView;

    /**
     * Can be called before or after the view exists: the value is kept for onCreateView and
     * applied now if the view is already built.
     */
    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
        if (imageView != null) {
            imageView.setImageResource(this.imageRes);
        }
    }

    public void setMessageRes(int messageRes) {
        this.messageRes = messageRes;
        if (messageView != null) {
            messageView.setText(this.messageRes);
        }
    }

    public void setSubMessageRes(int subMessageRes) {
        this.subMessageRes = subMessageRes;
        if (subMessageView != null) {
            subMessageView.setText(this.subMessageRes);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.meet_dialog);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside does not close the dialog, so the user must press later or OK and one
        // of them is always tracked.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_meet_scroll_end_dialog, container, false);
        imageView = view.findViewById(R.id.meet_dialog_image);
        messageView = view.findViewById(R.id.meet_dialog_message);
        subMessageView = view.findViewById(R.id.meet_dialog_sub_message);
        imageView.setImageResource(imageRes);
        messageView.setText(messageRes);
        subMessageView.setText(subMessageRes);

        view.findViewById(R.id.meet_dialog_later).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleLaterClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.meet_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleOkClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }

    protected void handleLaterClick() {
        Logger.info("need logging?");
        // Event name is the screen name with the code appended, e.g. "Meet_FollowRemind" and code
        // 1 give "Meet_FollowRemind1".
        EventTracker.trackEvent(settingType.getScreenNameAndCode(), "NO");
        dismiss();
    }

    protected void handleOkClick() {
        if (settingType == SettingType.FAVORITE) {
            notifyConfirmListener();
        } else if (settingType == SettingType.WEBTOONFAVORITEALARM) {
            enableMyAlarm();
        } else if (settingType == SettingType.DEVICEALARM) {
            // Opens the system notification settings; nothing else is recorded locally for this
            // type.
            PermissionUtils.openNotificationSettings(getContext(), (String) null);
        }

        EventTracker.trackEvent(settingType.getScreenNameAndCode(), "OK");
        // Dismisses right after starting any request, so the response arrives with the dialog
        // already gone.
        dismiss();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    private void enableMyAlarm() {
        SharedPreferences pref =
                PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Only acts when the master switch is off, so repeated OK taps send no further requests
        // once it is set.
        boolean isAlarmOn = pref.getBoolean("my_alarm", false);
        if (!isAlarmOn) {
            pref.edit().putBoolean("my_alarm", true).apply();
            AlarmSettingRequest alarmSettings = new AlarmSettingRequest(
                    AppPreferences.getInstance().getDeviceId());
            for (AlarmType type : AlarmType.values()) {
                boolean isOn = pref.getBoolean(type.getPreferenceKey(), false);
                // Challenge alarms are left out of the request in countries without the challenge
                // league.
                if (type == AlarmType.CHALLENGE_UPDATE && !AppSettingsManager.getInstance().getServiceCountry().isServiceChallengeLeague()) {
                    continue;
                }

                // These two types are never sent to the server.
                if (type == AlarmType.LOCAL_REMIND || type == AlarmType.SLEEP_MODE) {
                    continue;
                }

                // Each sent type keeps its stored value, defaulting to off when never set.
                alarmSettings.setAlarm(type, isOn);
            }
            alarmSettings.setUpdateAlarm(true);
            Logger.debug("URL : " + alarmSettings.buildUrl());
            GsonRequest request = new GsonRequest<>(
                    alarmSettings.buildUrl(), Boolean.class,
                    new Response.Listener<Boolean>() {
                        @Override
                        public void onResponse(Boolean result) {
                            // Guards against a null body; only a true result clears the pending
                            // setting flag, and failure leaves it set.
                            if (result != null && result) {
                                AppSettingsManager.getInstance().setAlarmSettingRequired(false);
                            }
                        }
                    });
            RequestQueueManager.getInstance().add(request);
        }
    }

    private void notifyConfirmListener() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setSettingType(SettingType settingType) {
        this.settingType = settingType;
    }

    public enum SettingType {
        FAVORITE("Meet_FollowRemind"),
        WEBTOONFAVORITEALARM("Meet_FollowAlarm"),
        DEVICEALARM("Meet_SystemAlarm");
        /**
         * Stray extra semicolon after the constants; harmless in Java.
         */
        ;

        private String screenName;
        /**
         * Shared per constant; setCode changes the event name for every dialog using that type.
         */
        private int code = 1;

        SettingType(String screenName) {
            this.screenName = screenName;
        }

        public String getScreenNameAndCode() {
            return screenName + code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
