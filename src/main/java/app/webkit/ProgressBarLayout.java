package app.webkit;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import util.DisplayUtils;

/**
 * A vertical layout holding a 2dp-tall horizontal progress bar that spans the full width.
 */
public class ProgressBarLayout extends LinearLayout {

	private ProgressBar progressBar = null;
	
	public ProgressBarLayout(Context context)
	{
		super(context, null);
		setOrientation(VERTICAL);
		
		progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
		// Progress is measured from 0 to 100, so callers pass a percentage.
		progressBar.setMax(100);
		addView(progressBar, LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(2.0F));		
	}
	
}
