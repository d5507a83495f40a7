/*
 * Sets no layout of its own: onCreate opens the main screen and finishes at once. Unlike the
 * splash, it does not pass on its intent's extras.
 */
package com.naver.linewebtoon.splash;

import android.content.Intent;
import android.os.Bundle;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.main.MainActivity;

/** The tutorial banner screen between the splash and the main screen; it goes on to the main screen. */
public class TutorialBannerActivityCN extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
