package app.webkit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nhn.webkit.ZipFileSource;

import util.DisplayUtils;

/**
 * Assembles a RelativeLayout with top and bottom slots, a content area between them and optional
 * overlays.
 */
public class LayoutBuilder {

	public FrameLayout topSlot = null;
	public FrameLayout bottomSlot = null;
	public FrameLayout contentSlot = null;

	public interface ViewProvider {
		View getTopView(View baseView);
		View getBottomView(View baseView);
		View getContentView(View baseView, ZipFileSource zip);
		View getFloatingView(View baseView);
		View getToastView(View object);
		View getBreakView(View object);
		View getAdView(View object);
	}

	int spacer = 0;
	public int contentHeight = 0;

	public View buildLayout(Context context, ZipFileSource zip, ViewProvider provider) {
		RelativeLayout baseLayout = new RelativeLayout(context);

		topSlot = new FrameLayout(context);
		bottomSlot = new FrameLayout(context);

		RelativeLayout.LayoutParams params = null;

		View top_cview = provider.getTopView(topSlot);
		View bottom_cview = provider.getBottomView(bottomSlot);
		View break_cview = provider.getBreakView(null);
		View ad_layout = provider.getAdView(null);

		if (top_cview != null) {
			topSlot.addView(top_cview, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			topSlot.setVisibility(View.VISIBLE);
		} else {
			topSlot.setVisibility(View.GONE);
		}

		if (bottom_cview != null) {
			bottomSlot.addView(bottom_cview, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			bottomSlot.setVisibility(View.VISIBLE);
		} else {
			bottomSlot.setVisibility(View.GONE);
		}

		// content view

		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The content fills the space between the top and bottom slots, so these ids must match
		// the ones set on the slots.
		params.addRule(RelativeLayout.BELOW, -1879113727);
		params.addRule(RelativeLayout.ABOVE, -1879113726);

		// Ids are set after the rules are built; RelativeLayout resolves them when it lays out, so
		// this order is fine.
		topSlot.setId(-1879113727);
		bottomSlot.setId(-1879113726);

		// The provider receives the base layout; a non-null result must be a FrameLayout or this
		// cast throws.
		contentSlot = (FrameLayout) provider.getContentView(baseLayout, zip);

		if (contentSlot != null) {
			contentSlot.setId(-1879113725);
			contentSlot.setBackgroundColor(Color.WHITE);
			baseLayout.addView(contentSlot, params);
		} else {
			// Fallback content slot hosting the zip source's view; contentHeight applies only on
			// this path, and only when above zero.
			contentSlot = new FrameLayout(context);
			contentSlot.setId(-1879113725);
			contentSlot.setBackgroundColor(Color.WHITE);
			if (contentHeight > 0) {
				params.height = contentHeight;
			}
			baseLayout.addView(contentSlot, params);

			contentSlot.addView(zip.getView());
		}

		// navigator
		View floatingView = provider.getFloatingView(null);
		// A view that already has layout params keeps them; otherwise it is pinned to the
		// bottom-left corner.
		if (floatingView != null) {
			if (floatingView.getLayoutParams() == null) {
				params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				
				baseLayout.addView(floatingView, params);
			}
			else {
				baseLayout.addView(floatingView);
			}
		}

		// toast view -- error view
		View toastView = provider.getToastView(null);
		if (toastView != null) {
			if (toastView.getLayoutParams() == null) {
				// Default placement is the bottom-right corner, inset by 10dp on each side.
				params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.bottomMargin = DisplayUtils.dpToPx(10.0F);
				params.rightMargin = DisplayUtils.dpToPx(10.0F);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				baseLayout.addView(toastView, params);
			} else {
				baseLayout.addView(toastView);
			}
		}

		// top view
		{
			// The slots are added after the content, so they draw above it; a GONE slot takes no
			// space and the content stretches to that edge.
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			baseLayout.addView(topSlot, params);
		}

		// bottom view
		{
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			baseLayout.addView(bottomSlot, params);
		}


		// Added last, so the break and ad views draw over everything else at the top and bottom
		// edges.
		if (break_cview != null) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break_cview.setLayoutParams(params);
			baseLayout.addView(break_cview);
		}
		
		if(ad_layout != null) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ad_layout.setLayoutParams(params);
			baseLayout.addView(ad_layout);
			
		}

		return baseLayout;
	}
}
