/*
 * Stacks one TitleListSection per genre in a vertical layout built in code. Each section is headed
 * with its genre's tab name, and the layout is returned for the caller to add.
 */
package com.naver.linewebtoon.title.challenge.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.title.challenge.model.PopularGenre;

import java.util.List;

/** The popular titles of each genre: one titled list per genre, stacked. */
public class PopularGenreSection {

    private final Activity activity;
    private final ViewGroup container;
    private final ChallengeHomeListener listener;

    public PopularGenreSection(Activity activity, ViewGroup container, ChallengeHomeListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    public View createView(List<PopularGenre> genres) {
        if (CollectionUtils.isEmpty(genres)) {
            return null;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (PopularGenre genre : genres) {
            TitleListSection section = new TitleListSection(activity, layout, listener);
            View view = section.createView(genre.getTitleList());
            // A genre whose list builds no view is skipped along with its heading, since setTitle
            // runs only after a view exists.
            if (view != null) {
                section.setTitle(genre.getGenreTabName());
                layout.addView(view);
            }
        }
        // Returns null when the input is empty or no genre produced a view, so the caller never
        // receives an empty layout.
        return layout.getChildCount() == 0 ? null : layout;
    }
}
