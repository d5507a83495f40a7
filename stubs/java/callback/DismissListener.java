// Stand-in for the update-check library's dialog-dismiss callback (AllenVersionChecker, not on Maven Central).
package callback;

public interface DismissListener {
    void onDismiss();
}
