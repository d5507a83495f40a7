// Stand-in for the old support library's FragmentActivity (not served by Maven Central), which
// Ion 2.2.1's classes name; the app's screens are androidx ones.
package android.support.v4.app;

/**
 * Empty body; the support library's FragmentActivity adds a fragment manager on top of Activity.
 */
public class FragmentActivity extends android.app.Activity {
}
