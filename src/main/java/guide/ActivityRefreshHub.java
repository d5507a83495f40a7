/*
 * A static list of listeners: register keeps one listener per concrete class, and refresh calls
 * them all. refresh calls the listeners on a copy taken under the lock, so a listener may register
 * during a refresh without changing the list being walked.
 */
package guide;

import java.util.ArrayList;
import java.util.List;

/** Screens that redraw their guides when the app asks them to refresh. */
public class ActivityRefreshHub {

    private static final List<OnRefreshListener> listeners = new ArrayList<>();

    public interface OnRefreshListener {
        void onRefresh();

        /** Keeps the newest listener of each class only. */
        static void register(OnRefreshListener listener) {
            synchronized (listeners) {
                // Walks backwards so that removing index i doesn't shift the entries still to be
                // checked.
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    if (listeners.get(i).getClass() == listener.getClass()) {
                        listeners.remove(i);
                    }
                }
                listeners.add(listener);
            }
        }
    }

    public static void refresh() {
        List<OnRefreshListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (OnRefreshListener listener : copy) {
            listener.onRefresh();
        }
    }
}
