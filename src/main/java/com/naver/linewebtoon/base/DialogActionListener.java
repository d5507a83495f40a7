/*
 * Implemented by whoever shows a BaseAnimationDialogFragment and registers through
 * setDialogActionListener; the tag tells which dialog is reporting.
 */
package com.naver.linewebtoon.base;

import android.app.Dialog;

/** What a dialog fragment reports about its dialog: shown, and cancelled (back or a touch outside). */
public interface DialogActionListener {

    void onDialogShown(Dialog dialog, String tag);

    void onCancel(Dialog dialog, String tag);
}
