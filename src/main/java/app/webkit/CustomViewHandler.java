package app.webkit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import chrome.CustomViewCallback;

import com.nhn.android.searchserviceapi.R;
import com.nhn.webkit.ListUtils;

/**
 * Shows custom views in a black full-screen container added to the root view; at most one
 * container is tracked at a time.
 */
public class CustomViewHandler implements CustomViewCallback {

	ViewGroup rootView = null;
	FrameLayout customViewContainer = null;
	int reserved = 0;


	public CustomViewHandler(ViewGroup rootView) {
		this.rootView = rootView;
	}

	@Override
	public boolean showCustomView(View view, ListUtils.ViewCallback callback) {
		// The passed view is placed in the container; the callback is not attached here.
		customViewContainer = new FrameLayout(view.getContext());
		customViewContainer.setBackgroundColor(Color.BLACK);
		customViewContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		rootView.addView(customViewContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		return true;

	}

	@Override
	public View createLoadingView() {
		// Create new linear layout
		LinearLayout linearLayout = new LinearLayout(rootView.getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// Create new progress bar
		ProgressBar progressBar = new ProgressBar(rootView.getContext());
		progressBar.setIndeterminate(true);
		// Create new text view for loading label
		TextView textView = new TextView(rootView.getContext());
		// The label carries a string resource id as its tag and shows no text by itself.
		textView.setTag(R.string.u);
		// Add the progress bar view to the linear layout
		linearLayout.addView(progressBar);
		// Add the text view to the linear layout
		linearLayout.addView(textView);
		
		return linearLayout;
	}

	@Override
	public boolean onHideCustomView() {
		// Returns false when nothing is shown, so calling hide twice is harmless.
		if(customViewContainer != null) {
			rootView.removeView(customViewContainer);
			customViewContainer = null;
			return true;
		}
		return false;
	}
	
	@Override
	public Bitmap getDefaultVideoPoster() {
		return null;
	}

	@Override
	public boolean showCustomViewWithOrientation(View view,
			ListUtils.ViewCallback callback, int requestOrientation) {
		// The requested orientation is ignored; this behaves the same as showCustomView.
		showCustomView(view, callback);
		return true;
	}

	@Override
	public boolean isShowing() {
		return (customViewContainer != null);
	}


}
