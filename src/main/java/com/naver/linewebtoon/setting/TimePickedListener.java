/*
 * The time arrives as text with leading zeros kept, e.g. 9:05 as "0905".
 */
package com.naver.linewebtoon.setting;

import android.view.View;

/**
 * Told the time set in TimePickerDialogFragment, as four digits "HHMM".
 */
public interface TimePickedListener {
    void onTimePicked(View view, String time);
}
