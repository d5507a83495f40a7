package app.view;

import android.view.View;

/**
 * Callback for a view's scroll position changes, given as the new x and y offsets.
 */
public interface OnScrollChangedListener {
  void onScrolled(View view, int scrollX, int scrollY);
}
