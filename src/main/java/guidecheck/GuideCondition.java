/*
 * Keeps one boolean in the private "guide" preferences: absent or false means the guide may show,
 * and onShown sets it to true for good.
 */
package guidecheck;

import android.content.Context;
import android.content.SharedPreferences;

import com.naver.linewebtoon.LineWebtoonApplication;

/** The bookshelf guide is shown until it has been closed once. */
public class GuideCondition implements GuideCheck {

    private static final String PREFERENCES = "guide";
    private static final String KEY_SHOWN = "my_webtoon_guide_shown";

    private SharedPreferences preferences() {
        return LineWebtoonApplication.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isAvailable() {
        return !preferences().getBoolean(KEY_SHOWN, false);
    }

    @Override
    public void onShown() {
        // apply writes to disk in the background, but the in-memory value changes at once, so an
        // isAvailable right after already sees true.
        preferences().edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
