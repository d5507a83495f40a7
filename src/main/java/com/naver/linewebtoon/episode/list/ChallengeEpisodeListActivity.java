package com.naver.linewebtoon.episode.list;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Placeholder of branch s7-viewers only, so that the challenge viewer compiles: the real screen
 * is the first commit's pending/.../ChallengeEpisodeListActivity.java, which another part brings
 * in. On merge keep that file and drop this one.
 */
public class ChallengeEpisodeListActivity extends AppCompatActivity {

    public static void launch(Context context, int titleNo) {
        Intent intent = new Intent(context, ChallengeEpisodeListActivity.class);
        intent.putExtra("titleNo", titleNo);
        context.startActivity(intent);
    }
}
