package display;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Clears InputMethodManager references to views whose context is being torn down.
 */
public class InputMethodUtils {

    public static void clearInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }

        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null) {
            return;
        }

        // These private fields are read by reflection, so renamed or absent fields just throw and
        // are logged.
        String[] viewArr = {"mCurRootView", "mServedView", "mNextServedView"};
        Field filed;
        Object filedObj;
        Class<?> result = inputMethodManager.getClass();
        for (String view : viewArr) {
            try {
                filed = result.getDeclaredField(view);
                if (!filed.isAccessible()) {
                    filed.setAccessible(true);
                }
                filedObj = filed.get(inputMethodManager);

                if (filedObj != null && filedObj instanceof View) {
                    // When a field points at another context's view, the whole loop stops, so
                    // later fields are left untouched too.
                    if (((View) filedObj).getContext() != context) {
                        return;
                    } else {
                        // Nulling only views of this context drops the manager's reference without
                        // touching other windows.
                        filed.set(inputMethodManager, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
