/*
 * show remembers the root view every time, then inflates the style's layout into it. It does
 * nothing if there is no activity, a guide is already attached, or the check refuses. A tap on the
 * guide calls dismiss, which detaches it and lets the check record the showing, and refresh reuses
 * the remembered root.
 */
package guide;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import guidecheck.GuideCheck;

/**
 * Lays a guide over a screen while its check allows it; a tap closes the guide and tells the
 * check it was shown.
 */
public class GuideManager {

    private final GuideStyle style;
    private final Activity activity;
    private GuideCheck check;
    private ViewGroup root;
    private View guideView;

    public GuideManager(GuideStyle style, Activity activity) {
        this.style = style;
        this.activity = activity;
    }

    public void setCheck(GuideCheck check) {
        this.check = check;
    }

    public boolean isShowing() {
        // A dismissed guide still has guideView set but no parent, so it counts as not showing,
        // and show may add a new one.
        return guideView != null && guideView.getParent() != null;
    }

    public void show(ViewGroup rootView) {
        // Set before the checks, so refresh can later retry on this root even when nothing is
        // shown now.
        root = rootView;
        if (activity == null || isShowing() || (check != null && !check.isAvailable())) {
            return;
        }
        guideView = LayoutInflater.from(activity).inflate(style.getLayoutId(), rootView, false);
        guideView.setOnClickListener(v -> dismiss());
        rootView.addView(guideView);
    }

    public void dismiss() {
        if (isShowing()) {
            root.removeView(guideView);
            if (check != null) {
                check.onShown();
            }
        }
    }

    /** Shows the guide again on the last screen when forced and still allowed. */
    public void refresh(boolean force, RequestManager requestManager) {
        if (force && root != null) {
            show(root);
        }
    }
}
