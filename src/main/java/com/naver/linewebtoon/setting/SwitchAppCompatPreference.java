/*
 * Adds nothing to SwitchPreference: both constructors pass straight to the platform class, so the
 * rows behave and keep their values exactly as a SwitchPreference does.
 */
package com.naver.linewebtoon.setting;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

/**
 * The on/off switch rows of the alarm settings screens.
 */
public class SwitchAppCompatPreference extends SwitchPreference {

    public SwitchAppCompatPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchAppCompatPreference(Context context) {
        super(context);
    }
}
