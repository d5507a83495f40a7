/*
 * A TitleListSection whose "more" row opens the promoted titles' in-app page; setInAppUrl only
 * takes effect after createView has built the section, and null adds nothing.
 */
package com.naver.linewebtoon.title.challenge.home;

import android.app.Activity;
import android.view.ViewGroup;

/** The promoted (精选) challenge titles; their in-app page opens from the section's "more" row. */
public class PromotedSection extends TitleListSection {

    public PromotedSection(Activity activity, ViewGroup container, ChallengeHomeListener listener) {
        super(activity, container, listener);
    }

    public void setInAppUrl(String inAppUrl) {
        setMoreUrl(inAppUrl);
    }
}
