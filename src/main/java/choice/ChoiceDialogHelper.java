package choice;

import android.content.Context;

public class ChoiceDialogHelper {
    /**
     * Null or empty options show nothing and never call the listener.
     */
    public static void showWithIndex(Context context, int selectedIndex, OnChoiceListener listener, String... options) {
        if (options == null || options.length == 0) {
            return;
        }
        ChoiceDialog.show2(context, listener, selectedIndex, options);
    }

    public static void showChoice(Context context, OnChoiceListener listener, String... options) {
        // -1 marks no option as preselected.
        showWithIndex(context, -1, listener, options);
    }

    public interface OnChoiceListener {
        void onSelect(int which);
    }
}
