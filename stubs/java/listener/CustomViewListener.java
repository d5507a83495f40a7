// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls.
package listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nhn.webkit.ListUtils;

/** Shows and hides a page's full-screen (custom) view, e.g. a video. */
public interface CustomViewListener {
    boolean showCustomView(View view, ListUtils.ViewCallback callback);

    boolean showCustomViewWithOrientation(View view, ListUtils.ViewCallback callback, int requestOrientation);

    boolean onHideCustomView();

    View createLoadingView();

    Bitmap getDefaultVideoPoster();
}
