// Stand-in for the update-check library's dialog-shown callback (AllenVersionChecker, not on Maven Central).
package dialog;

public interface DialogShowListener {
    void show();
}
