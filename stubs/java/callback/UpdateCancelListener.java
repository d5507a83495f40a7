// Stand-in for the update-check library's cancel callback (AllenVersionChecker, not on Maven Central).
package callback;

public interface UpdateCancelListener {
    void onCancel();
}
