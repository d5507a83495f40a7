/*
 * Builds one challenge-home section view from a list of titles and wires its taps to the
 * ChallengeHomeListener. createView must run first: it inflates the section and sets view, which
 * addRow, setTitle and setMoreUrl all work on. A title tap passes the title number to
 * onChallengeTitleClick, and the more row passes its URL to onWebUrlClick. The tracking name is
 * only stored for callers to read back.
 */
package com.naver.linewebtoon.title.challenge.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.title.challenge.model.ChallengeTitle;

import java.util.List;

/**
 * A section of the challenge home: its title, one row per challenge title (a tap opens the title)
 * and, with a "more" URL, a row that opens it. No titles, no section.
 */
public class TitleListSection {

    protected final Activity activity;
    protected final ViewGroup container;
    protected final ChallengeHomeListener listener;
    protected View view;
    private String trackingName;

    public TitleListSection(Activity activity, ViewGroup container, ChallengeHomeListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    public View createView(List<? extends ChallengeTitle> titles) {
        // A null or empty list leaves view as it was and returns null, so the caller adds no
        // section.
        if (CollectionUtils.isEmpty(titles)) {
            return null;
        }
        // Each call inflates a fresh section and replaces view, so the setters afterwards touch
        // only the newest one.
        view = LayoutInflater.from(activity).inflate(R.layout.challenge_home_section, container, false);
        for (ChallengeTitle title : titles) {
            addRow(title.getTitleName(), v -> listener.onChallengeTitleClick(title.getTitleNo()));
        }
        return view;
    }

    protected TextView addRow(CharSequence text, View.OnClickListener onClick) {
        // Needs view set by createView, or the lookup fails; rows go into section_items in call
        // order.
        ViewGroup items = view.findViewById(R.id.section_items);
        TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.challenge_home_row, items, false);
        row.setText(text);
        row.setOnClickListener(onClick);
        items.addView(row);
        return row;
    }

    public void setTitle(String title) {
        if (view != null) {
            ((TextView) view.findViewById(R.id.section_title)).setText(title);
        }
    }

    /** The section's "more" row, which opens the URL. */
    public void setMoreUrl(final String moreUrl) {
        // Before createView, after an empty list, or with no URL, the more row stays as the layout
        // left it.
        if (view == null || moreUrl == null) {
            return;
        }
        View more = view.findViewById(R.id.section_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(v -> listener.onWebUrlClick(moreUrl, true, true));
    }

    public void setTrackingName(String trackingName) {
        this.trackingName = trackingName;
    }

    public String getTrackingName() {
        return trackingName;
    }
}
