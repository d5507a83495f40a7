// Stand-in for the old support library's Fragment (com.android.support:support-fragment), only so
// that calls to Ion 2.2.1 (whose with/build overloads name this type) compile. Nothing makes one.
package android.support.v4.app;

public class Fragment {
}
