/*
 * A plain Preference row that is adjusted each time it is bound: onBindView lets the title wrap
 * and shows or hides the summary by the summaryVisible flag.
 */
package com.naver.linewebtoon.setting;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A settings row whose title may take several lines (the e-mail address) and whose summary can be
 * hidden.
 */
public class MultiLinesPreference extends Preference {

    private boolean summaryVisible = true;

    public MultiLinesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLinesPreference(Context context) {
        super(context);
    }

    public void setSummaryVisible(boolean summaryVisible) {
        this.summaryVisible = summaryVisible;
        // notifyChanged makes the list bind the row again, so onBindView applies the new flag;
        // without it the change would show only after some later rebind.
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        TextView title = view.findViewById(android.R.id.title);
        // The null checks let a layout without a title or summary view still bind.
        if (title != null) {
            title.setSingleLine(false);
        }
        View summary = view.findViewById(android.R.id.summary);
        if (summary != null) {
            summary.setVisibility(summaryVisible ? View.VISIBLE : View.GONE);
        }
    }
}
