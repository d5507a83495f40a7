package app.callback3;

import android.content.Context;
import android.view.View;

public interface ContextViewListener {
    /**
     * One method only, so a lambda can receive the context and view.
     */
    void onView(Context context, View view);
}
