package com.naver.linewebtoon.update.model;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Base for the non-cancelable privacy and teenager dialogs. Subclasses supply the layout, the view
 * setup and the data filling through the hooks below.
 */
public abstract class BasePrivacyDialog extends Dialog {

    protected static final String DEFAULT_COLOR_STRING = "#7a27fc";

    protected ConfirmListener mConfirmListener;

    protected String param;

    protected Context mContext;

    public BasePrivacyDialog(@NonNull Context context, int themeResId) {
        this(context, themeResId, "");
    }

    /**
     * param is never null after construction, because null becomes "". setContentView runs here,
     * inside the constructor, so the layout from getInflaterLayout must not depend on any subclass
     * field; those are still unset at this point. Clearing the decor background lets the layout
     * draw its own shape.
     */
    public BasePrivacyDialog(@NonNull Context context, int themeResId, String param) {
        super(context, themeResId);
        this.param = param;
        if (this.param == null) this.param = "";
        mContext = context;

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(getInflaterLayout());
        if (getWindow() != null) {
            getWindow().getDecorView().setBackground(null);
        }
    }

    protected void initView() {
    }

    protected void inflateData() {
    }

    /**
     * Subclasses must override this. The default 0 is not a valid layout id.
     */
    protected int getInflaterLayout() {
        return 0;
    }

    public boolean hideBottomMenu() {
        return false;
    }

    protected void setConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void confirm(boolean b);
    }

    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views exist by now because setContentView already ran in the constructor, so
        // initView can look them up.
        super.onCreate(savedInstanceState);
        initView();
        inflateData();
    }

    @Override
    public void show() {
        // Any failure while showing is swallowed, so the dialog just does not appear.
        try {
            if (hideBottomMenu()) {
                Window window = getWindow();
                if (window == null) return;
                // not focusable while showing, so the system bars stay hidden
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                super.show();
                // Immersive flags are set after show, while the window is still not focusable. The
                // flag is cleared only afterwards so input works again.
                fullScreenImmersive(window.getDecorView());
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } else {
                super.show();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The listener must be set before show so it exists before the first click.
     */
    public static void decorateAndShow(BasePrivacyDialog dialog, ConfirmListener listener) {
        dialog.setConfirmListener(listener);
        dialog.show();
    }
}
