// Stand-in for the old support library's Fragment (not served by Maven Central), which Ion 2.2.1's
// classes name; the app's fragments are androidx ones, so Ion never gets one of these.
package android.support.v4.app;

/**
 * getActivity always gives null and isDetached always gives true, unlike the support library's
 * Fragment, where both follow the fragment's host and state.
 */
public class Fragment {

    public FragmentActivity getActivity() {
        return null;
    }

    public boolean isDetached() {
        return true;
    }
}
