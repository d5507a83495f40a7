package com.naver.linewebtoon.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Exposes the protected scroll computations so callers can read the list's scroll position.
 */
public class ScrollGettableExpandableListView extends ExpandableListView {

	public ScrollGettableExpandableListView(Context context) {
		super(context);
	}

	public ScrollGettableExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollGettableExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getVerticalScrollOffset() {
		return super.computeVerticalScrollOffset();
	}

	/**
	 * Returns the largest offset the list can reach, which is range minus extent. For example, a
	 * range of 1000 and an extent of 400 gives 600, and 0 means the list cannot scroll.
	 */
	public int getVerticalScrollRangeExcludingExtent() {
        return super.computeVerticalScrollRange() - computeVerticalScrollExtent();
	}
}
