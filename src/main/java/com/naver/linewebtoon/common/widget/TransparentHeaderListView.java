/*
 * Keeps a reference to the header it adds so callers can get it back through getHeaderView;
 * otherwise it behaves as a plain ListView.
 */
package com.naver.linewebtoon.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/** A list whose single header (a title's header on an episode list) is kept to be found again. */
public class TransparentHeaderListView extends ListView {

    private View headerView;

    public TransparentHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeaderView() {
        // Null until setHeaderView is called.
        return headerView;
    }

    /** Adds the header; call before the adapter is set. */
    public void setHeaderView(View header) {
        headerView = header;
        // Each call replaces the stored reference but adds one more header to the list.
        addHeaderView(header);
    }
}
