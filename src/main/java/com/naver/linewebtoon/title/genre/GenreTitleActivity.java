/*
 * Opens with a genre code in its Intent and adds a GenreListFragment to genre_container with
 * arguments built from it. A null extra becomes "ALL", the content language comes from
 * AppPreferences, and the forward type is always DISCOVER_GENRE, which the fragment reads back
 * from "forward_type". The back button simply finishes.
 */
package com.naver.linewebtoon.title.genre;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;

import app.session.AppPreferences;
import dagger.hilt.android.AndroidEntryPoint;

/** The genre page: hosts GenreListFragment, opened on the given genre code ("ALL" when none is given). */
@AndroidEntryPoint
public class GenreTitleActivity extends Hilt_GenreTitleActivity {

    private static final String EXTRA_GENRE = "genre";

    public static void launch(Context context, String genre) {
        Intent intent = new Intent(context, GenreTitleActivity.class);
        intent.putExtra(EXTRA_GENRE, genre);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genre_title_activity);
        findViewById(R.id.genre_back).setOnClickListener(v -> finish());
        // After recreation the fragment manager restores the fragment itself, so adding another
        // here would stack two copies.
        if (savedInstanceState == null) {
            String genre = getIntent().getStringExtra(EXTRA_GENRE);
            Bundle args = new Bundle();
            // The "genre" key is the one GenreListFragment.parseArguments reads.
            args.putString("genre", genre == null ? "ALL" : genre);
            args.putString("language", AppPreferences.getInstance().getContentLanguage().getLanguage());
            args.putSerializable("forward_type", ForwardType.DISCOVER_GENRE);
            GenreListFragment fragment = new GenreListFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.genre_container, fragment).commit();
        }
    }
}
