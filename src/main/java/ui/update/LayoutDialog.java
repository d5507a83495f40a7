package ui.update;

import android.app.Dialog;
import android.content.Context;

public class LayoutDialog extends Dialog {
    private int layoutId;

    /**
     * Content is set in the constructor so findViewById works right after construction. Back press
     * and outside touches cannot close it; only its own views can.
     */
    public LayoutDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        setContentView(layoutId);
        this.layoutId = layoutId;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

}
