package ui.click;

import android.view.View;

/**
 * Stores a fixed position so one callback can tell apart clicks from many views.
 */
public final class BannerClickListener implements View.OnClickListener {

    final ClickCallback callback;

    final int position;

    public BannerClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(position, view);
    }

    public interface ClickCallback {
        public void _internalCallbackOnClick(int position, View view);
    }
}
