package com.naver.linewebtoon.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.NumberPicker;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.tracking.ga.ScreenTracking;

import java.util.Locale;

/**
 * 最夜设置页面.
 */
@ScreenTracking(screenName = "SleepModeSetting")
public class SleepModeSettingActivity extends BaseActivity {

    NumberPicker startHourPicker;
    private NumberPicker startMinutePicker;
    NumberPicker startAmPmPicker;

    NumberPicker endHourPicker;
    private NumberPicker endMinutePicker;
    NumberPicker endAmPmPicker;

    private int savedStartHour = 0;
    private int savedStartMinute = 0;
    private int savedEndHour = 0;
    private int savedEndMinute = 0;

    boolean changed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sleep_mode_setting);
        if (FlavorCountry.isJapan()) {
            setTitle(R.string.preference_noti_sleep_mode_time);
        } else {
            setTitle(R.string.preference_noti_sleep_mode);
        }

        startHourPicker = (NumberPicker) findViewById(R.id.start_hour_picker);
        startMinutePicker = (NumberPicker) findViewById(R.id.start_min_picker);
        startAmPmPicker = (NumberPicker) findViewById(isAmPmOnLeft() ?
                R.id.start_ampm_picker_left : R.id.start_ampm_picker_right);
        startAmPmPicker.setVisibility(View.VISIBLE);

        endHourPicker = (NumberPicker) findViewById(R.id.end_hour_picker);
        endMinutePicker = (NumberPicker) findViewById(R.id.end_min_picker);
        endAmPmPicker = (NumberPicker) findViewById(isAmPmOnLeft() ?
                R.id.end_ampm_picker_left : R.id.end_ampm_picker_right);
        endAmPmPicker.setVisibility(View.VISIBLE);

        loadSavedTime();
        setupPickers();

        // The pickers are set in code above without raising listeners, but the flag is reset so
        // only user edits mark the setting as changed.
        changed = false;
    }

    private boolean isAmPmOnLeft() {
        // Before API 18 getBestDateTimePattern is unavailable, so the AM/PM picker always goes on
        // the right.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        String pattern = DateFormat.getBestDateTimePattern(getContentLanguage().getLocale(), "hm");
        boolean isAmPmFirst = pattern.startsWith("a");
        // The locale pattern puts "a" first when AM/PM leads; in right-to-left layouts the visual
        // sides are swapped, so the result is inverted.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? !isAmPmFirst : isAmPmFirst;
    }

    private void loadSavedTime() {
        savedStartHour = AppPreferences.getInstance().getSleepStartHour();
        savedStartMinute = AppPreferences.getInstance().getSleepStartMinute();
        savedEndHour = AppPreferences.getInstance().getSleepEndHour();
        savedEndMinute = AppPreferences.getInstance().getSleepEndMinute();
    }

    private void setupPickers() {
        // The hour picker keeps 24-hour values 0-23 and only displays them in 12-hour form, e.g.
        // value 13 shows "01" and values 0 and 12 show "12".
        String[] hours = new String[24];
        for (int index = 0; index < 24; index++) {
            if (index == 12 || index == 0) {
                hours[index] = "12"; // 00 and 12 should be 12
            } else {
                hours[index] = String.format("%02d", index % 12);
            }
        }
        // Minutes step by ten: picker value 0-5 shows 00-50, so stored minutes are value * 10.
        String[] minutes = new String[6];
        for (int index = 0; index < minutes.length; index++) {
            minutes[index] = String.format("%02d", index * 10);
        }
        String[] ampmOptions = new String[]{"AM", "PM"};

        // setup start hour
        startHourPicker.setMinValue(0);
        startHourPicker.setMaxValue(23);
        startHourPicker.setDisplayedValues(hours);
        // setup start minute
        startMinutePicker.setMinValue(0);
        startMinutePicker.setMaxValue(5);
        startMinutePicker.setDisplayedValues(minutes);
        // setup start ampm
        startAmPmPicker.setMinValue(0);
        startAmPmPicker.setMaxValue(1);
        startAmPmPicker.setDisplayedValues(ampmOptions);

        setPickerValues(startHourPicker, startMinutePicker, startAmPmPicker, savedStartHour, savedStartMinute);

        startHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                changed = true;
                // Hour values 12-23 are afternoon; moving the hour keeps the AM/PM picker in step
                // with it.
                if (newVal > 11) { // Afternoon
                    startAmPmPicker.setValue(1);
                } else if (newVal < 12) { // Morning
                    startAmPmPicker.setValue(0);
                }
                // After any start change, the end is nudged forward if both times have become
                // identical.
                advanceEndMinute();
            }
        });

        startMinutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                changed = true;
                advanceEndMinute();
            }
        });

        startAmPmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                changed = true;
                // Switching AM/PM shifts the 24-hour value by 12, e.g. 03 AM (3) becomes 03 PM
                // (15); the hour picker stays within 0-23 because the AM value is always below 12.
                if (newVal > oldVal) {
                    startHourPicker.setValue(startHourPicker.getValue() + 12);
                } else if (newVal < oldVal) {
                    startHourPicker.setValue(startHourPicker.getValue() - 12);
                }
                advanceEndMinute();
            }
        });

        // setup end hour
        endHourPicker.setMinValue(0);
        endHourPicker.setMaxValue(23);
        endHourPicker.setDisplayedValues(hours);
        endMinutePicker.setMinValue(0);
        endMinutePicker.setMaxValue(5);
        endMinutePicker.setDisplayedValues(minutes);
        endAmPmPicker.setMinValue(0);
        endAmPmPicker.setMaxValue(1);
        endAmPmPicker.setDisplayedValues(ampmOptions);
        setPickerValues(endHourPicker, endMinutePicker, endAmPmPicker, savedEndHour, savedEndMinute);

        endHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                changed = true;
                if (newVal > 11) { // Afternoon
                    endAmPmPicker.setValue(1);
                } else if (newVal < 12) { // Morning
                    endAmPmPicker.setValue(0);
                }
                // After any end change, the start is nudged forward if both times have become
                // identical.
                advanceStartMinute();
            }
        });

        endMinutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                changed = true;
                advanceStartMinute();
            }
        });

        endAmPmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                changed = true;
                if (newVal > oldVal) {
                    endHourPicker.setValue(endHourPicker.getValue() + 12);
                } else if (newVal < oldVal) {
                    endHourPicker.setValue(endHourPicker.getValue() - 12);
                }
                advanceStartMinute();
            }
        });
    }

    final void advanceStartMinute() {
        if (isStartAndEndEqual()) {
            // Moves one ten-minute step to keep start and end distinct; at value 5 this asks for
            // 6, above the picker maximum.
            startMinutePicker.setValue(startMinutePicker.getValue() + 1);
        }
    }

    final void advanceEndMinute() {
        if (isStartAndEndEqual()) {
            endMinutePicker.setValue(endMinutePicker.getValue() + 1);
        }
    }

    private void setPickerValues(NumberPicker hourPicker, NumberPicker minutePicker,
                                 NumberPicker amPmPicker, int hourValue, int minuteValue) {
        boolean isAfternoon = hourValue >= 12;
        hourPicker.setValue(hourValue);
        // Stored minutes are divided by 10 to pick a step, e.g. 30 selects index 3; minutes not on
        // a ten-minute mark fall to the lower step.
        minutePicker.setValue(minuteValue / 10);
        amPmPicker.setValue(isAfternoon ? 1 : 0);
    }

    public static String formatTime(int hour, int minute) {
        // Produces four digits HHMM, e.g. hour 7 and minute 30 give "0730"; ENGLISH locale keeps
        // the digits ASCII.
        String format = "%02d";
        return String.format(Locale.ENGLISH, format, hour)
                + String.format(Locale.ENGLISH, format, minute);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Picker values are saved on every pause, converting minute steps back to minutes.
        AppPreferences.getInstance().setSleepStartHour(startHourPicker.getValue());
        AppPreferences.getInstance().setSleepStartMinute(startMinutePicker.getValue() * 10);
        AppPreferences.getInstance().setSleepEndHour(endHourPicker.getValue());
        AppPreferences.getInstance().setSleepEndMinute(endMinutePicker.getValue() * 10);

        // The changed flag is only ever set here, never cleared, so one edit in this session is
        // enough to record it.
        if (changed) {
            AppPreferences.getInstance().setSleepModeChanged(true);
        }
    }

    public boolean isStartAndEndEqual() {
        // Hour values are 24-hour, so comparing AM/PM as well is redundant but keeps the check
        // symmetric with the pickers.
        return endHourPicker.getValue() == startHourPicker.getValue()
                && endAmPmPicker.getValue() == startAmPmPicker.getValue()
                && endMinutePicker.getValue() == startMinutePicker.getValue();
    }

}
