package com.naver.linewebtoon.title.translation;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Placeholder of branch s7-viewers only, so that the fan-translation viewer compiles: the real
 * screen is the first commit's pending/.../FanTranslatedTitlesActivity.java, which another part
 * brings in. On merge keep that file and drop this one.
 */
public class FanTranslatedTitlesActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FanTranslatedTitlesActivity.class));
    }
}
