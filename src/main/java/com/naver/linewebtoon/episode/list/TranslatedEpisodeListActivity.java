package com.naver.linewebtoon.episode.list;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Placeholder of branch s7-viewers only, so that the fan-translation viewer compiles: the
 * translated episode list is written nowhere in the tree; the part that brings in
 * FanTranslatedTitlesActivity (its other opener) writes the screen. On merge keep that one.
 */
public class TranslatedEpisodeListActivity extends AppCompatActivity {

    public static void start(Context context, int titleNo, String languageCode, int teamVersion) {
        Intent intent = new Intent(context, TranslatedEpisodeListActivity.class);
        intent.putExtra("titleNo", titleNo);
        intent.putExtra("languageCode", languageCode);
        intent.putExtra("teamVersion", teamVersion);
        context.startActivity(intent);
    }
}
