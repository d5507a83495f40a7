/*
 * Both callbacks receive the dialog itself, so the host can dismiss it or keep it open.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.yourname;

import android.app.Dialog;

/**
 * What the host of NameConfirmDialogFragment does when the user applies or denies the name.
 */
public interface NameConfirmListener {
    void onApply(Dialog dialog);

    void onDeny(Dialog dialog);
}
